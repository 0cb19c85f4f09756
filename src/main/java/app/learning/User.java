/*
 * Represents an account that moves three ways. Gson maps it to and from JSON through the annotated
 * keys. Room stores it as an entity keyed by userId, with StringListConverter turning the
 * achievements list into a column. Parcelable lets it pass between Android components.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same types, because a parcel is read by position, not by field name. UserJsonConverter uses this
 * class to turn whole lists of users into one JSON string.
 */
package app.learning;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galleto.database.converter.StringListConverter;

import java.util.List;

@Entity
public class User implements Parcelable {

    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("number")
    private int number;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("point")
    private int point;

    @Expose
    @SerializedName("register_date")
    private String registerDate;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * Room cannot store a List directly, so StringListConverter turns it into a single column
     * value and back; Gson reads the JSON "achievement" array into it.
     */
    @Expose
    @SerializedName("achievement")
    @TypeConverters(StringListConverter.class)
    private List<String> achievements;

    @Expose
    @SerializedName("type_device")
    private int typeDevice;

    @Expose
    @SerializedName("account_number")
    private String accountNumber;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("type_account")
    private int typeAccount;

    /**
     * Both lng and lat are doubles that default to 0.0 when the JSON omits them, which looks the
     * same as a real coordinate at zero.
     */
    @Expose
    @SerializedName("lng")
    private double longitude;

    @Expose
    @SerializedName("lat")
    private double latitude;


    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("ggid")
    private String ggid;

    @Expose
    @SerializedName("fbid")
    private String fbid;

    @Expose
    @SerializedName("rf_code")
    private String rfCode;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("department_id")
    private String departmentId;

    @Expose
    @SerializedName("coso")
    private String facility;

    @Expose
    @SerializedName("gender")
    private int gender;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @NonNull
    @PrimaryKey
    @SerializedName("id")
    private String userId;

    /**
     * Room and Gson can create instances through this empty constructor, which leaves every field
     * at its default of null, 0 or 0.0.
     */
    public User() {
    }

    public int getActive() {
        return active;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCode() {
        return code;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getFacility() {
        return facility;
    }

    public String getEmail() {
        return email;
    }

    public String getFbid() {
        return fbid;
    }

    public int getGender() {
        return gender;
    }

    public String getGgid() {
        return ggid;
    }

    public List<String> getAchievements() {
        return achievements;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public int getPoint() {
        return point;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getRfCode() {
        return rfCode;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public int getTypeAccount() {
        return typeAccount;
    }

    public int getTypeDevice() {
        return typeDevice;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }


    public void setActive(int active) {
        this.active = active;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAchievements(List<String> achievements) {
        this.achievements = achievements;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setTypeAccount(int typeAccount) {
        this.typeAccount = typeAccount;
    }

    public void setTypeDevice(int typeDevice) {
        this.typeDevice = typeDevice;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public void setGgid(String ggid) {
        this.ggid = ggid;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setRfCode(String rfCode) {
        this.rfCode = rfCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    //PARCELABLE

    public static final Creator<User> CREATOR = new Creator<User>() {
        // createFromParcel passes to the protected Parcel constructor, which reads fields back in
        // the order writeToParcel wrote them.
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        // Allocates a typed array of nulls that the caller fills with createFromParcel results.
        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor must mirror exactly. A new
     * field has to be added at the same position in both places; otherwise later reads shift and
     * pick up the wrong values or types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(active);
        dest.writeInt(number);
        dest.writeString(type);
        dest.writeInt(point);
        dest.writeString(registerDate);
        dest.writeString(avatar);
        // writeStringList accepts a null list, and createStringArrayList returns null for it on
        // the read side, so a null list survives the round trip.
        dest.writeStringList(achievements);
        dest.writeInt(typeDevice);
        dest.writeString(accountNumber);
        dest.writeString(token);
        dest.writeInt(typeAccount);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(password);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(name);
        dest.writeString(ggid);
        dest.writeString(fbid);
        dest.writeString(rfCode);
        dest.writeString(code);
        dest.writeString(departmentId);
        // userId is written between departmentId and facility, not at the end, so the read side
        // must take it from this same slot.
        dest.writeString(userId);
        dest.writeString(facility);
        dest.writeInt(gender);
        dest.writeString(birthday);
    }

    /**
     * Reads fields back in exactly the sequence writeToParcel used. Each read call must match the
     * type of its write call, for example readDouble for longitude, or the stream position drifts.
     */
    protected User(Parcel in) {
        active = in.readInt();
        number = in.readInt();
        type = in.readString();
        point = in.readInt();
        registerDate = in.readString();
        avatar = in.readString();
        // createStringArrayList builds a new ArrayList, so the restored object does not share its
        // list with the original.
        achievements = in.createStringArrayList();
        typeDevice = in.readInt();
        accountNumber = in.readString();
        token = in.readString();
        typeAccount = in.readInt();
        longitude = in.readDouble();
        latitude = in.readDouble();
        password = in.readString();
        phone = in.readString();
        address = in.readString();
        email = in.readString();
        name = in.readString();
        ggid = in.readString();
        fbid = in.readString();
        rfCode = in.readString();
        code = in.readString();
        departmentId = in.readString();
        // Read from the same slot it was written to; if the parcel held null, this non-null key
        // comes back null.
        userId = in.readString();
        facility = in.readString();
        gender = in.readInt();
        birthday = in.readString();
    }


}
