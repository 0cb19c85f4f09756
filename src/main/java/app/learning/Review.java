/*
 * Models one entry tied to a course by courseId, holding a list of Content entries and a list of
 * User entries, and shared by Gson parsing, Room storage and Parcel transfer. Gson fills the
 * fields from the named keys. Room keys rows on id and turns the two lists into storable columns
 * through ContentConverter and UserJsonConverter. CourseDetail carries a list of these inside its
 * own parcel. writeToParcel and the Parcel constructor must walk the fields in the same order,
 * which here is neither declaration nor alphabetical order.
 */
package app.learning;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import app.learning.model.Content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * As a Room entity, every field below becomes a column; the two lists need their converters,
 * because Room cannot store a List column on its own.
 */
@Entity
public class Review implements Parcelable {

    @Expose @SerializedName("id")
    @PrimaryKey private int id;
    @Expose @SerializedName("course_id") private int courseId;
    /**
     * avatar is separate from the numbered avatar1 to avatar4 and nameUser1 to nameUser4 fields.
     * Those are four fixed slots rather than a list, so a fifth value has nowhere to go.
     */
    @Expose @SerializedName("avatar") private String avatar;
    @Expose @SerializedName("avatar1") private String avatar1;
    @Expose @SerializedName("avatar2") private String avatar2;
    @Expose @SerializedName("avatar3") private String avatar3;
    @Expose @SerializedName("avatar4") private String avatar4;
    @Expose @SerializedName("name_user1") private String nameUser1;
    @Expose @SerializedName("name_user2") private String nameUser2;
    @Expose @SerializedName("name_user3") private String nameUser3;
    @Expose @SerializedName("name_user4") private String nameUser4;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("description") private String description;
    /**
     * contents goes to Room through ContentConverter and to a Parcel through Content.CREATOR, so
     * Content must stay Parcelable for writeToParcel to compile.
     */
    @Expose @SerializedName("content") @TypeConverters(ContentConverter.class) private List<Content> contents;
    /**
     * numberVote, totalStar, numberQuestion, numberUser and departmentId are Strings, unlike type,
     * courseId and id. Arithmetic on them needs parsing first, and Room stores them as text.
     */
    @Expose @SerializedName("number_vote") private String numberVote;
    @Expose @SerializedName("total_star") private String totalStar;
    @Expose @SerializedName("number_question") private String numberQuestion;
    @Expose @SerializedName("date") private String date;
    @Expose @SerializedName("type") private int type;
    @Expose @SerializedName("number_user") private String numberUser;
    @Expose @SerializedName("department_id") private String departmentId;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("active") private String active;
    /**
     * updatedAt is read from the updated key and requirement from the required key, so the Java
     * names differ from the JSON names.
     */
    @Expose @SerializedName("updated") private String updatedAt;
    @Expose @SerializedName("required") private String requirement;
    /**
     * userInfo uses UserJsonConverter for Room and User.CREATOR for the Parcel, matching how
     * contents is handled.
     */
    @Expose @SerializedName("user_info") @TypeConverters(UserJsonConverter.class) private List<User> userInfo;

    /**
     * No-argument constructor for Room and Gson; the lists start null, not empty, until they are
     * parsed or set.
     */
    public Review(){}

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar1(String avatar1) {
        this.avatar1 = avatar1;
    }

    public void setAvatar2(String avatar2) {
        this.avatar2 = avatar2;
    }

    public void setAvatar3(String avatar3) {
        this.avatar3 = avatar3;
    }

    public void setAvatar4(String avatar4) {
        this.avatar4 = avatar4;
    }

    public void setNameUser1(String nameUser1) {
        this.nameUser1 = nameUser1;
    }

    public void setNameUser2(String nameUser2) {
        this.nameUser2 = nameUser2;
    }

    public void setNameUser3(String nameUser3) {
        this.nameUser3 = nameUser3;
    }

    public void setNameUser4(String nameUser4) {
        this.nameUser4 = nameUser4;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public void setNumberVote(String numberVote) {
        this.numberVote = numberVote;
    }

    public void setTotalStar(String totalStar) {
        this.totalStar = totalStar;
    }

    public void setNumberQuestion(String numberQuestion) {
        this.numberQuestion = numberQuestion;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNumberUser(String numberUser) {
        this.numberUser = numberUser;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setUserInfo(List<User> userInfo) {
        this.userInfo = userInfo;
    }

    public int getId() {
        return id;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar1() {
        return avatar1;
    }

    public String getAvatar2() {
        return avatar2;
    }

    public String getAvatar3() {
        return avatar3;
    }

    public String getAvatar4() {
        return avatar4;
    }

    public String getNameUser1() {
        return nameUser1;
    }

    public String getNameUser2() {
        return nameUser2;
    }

    public String getNameUser3() {
        return nameUser3;
    }

    public String getNameUser4() {
        return nameUser4;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<Content> getContents() {
        return contents;
    }

    public String getNumberVote() {
        return numberVote;
    }

    public String getTotalStar() {
        return totalStar;
    }

    public String getNumberQuestion() {
        return numberQuestion;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public String getNumberUser() {
        return numberUser;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getName() {
        return name;
    }

    public String getActive() {
        return active;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getRequirement() {
        return requirement;
    }

    public List<User> getUserInfo() {
        return userInfo;
    }

    /**
     * Returns 0 because nothing here holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes requirement first and avatar last, with the two lists in positions seven and eight
     * and the ints near the end; the Parcel constructor must follow this exact sequence. Each list
     * is written with a length prefix, or a marker when it is null, so a null list survives the
     * round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requirement);
        dest.writeString(this.updatedAt);
        dest.writeString(this.active);
        dest.writeString(this.totalStar);
        dest.writeString(this.numberVote);
        dest.writeString(this.date);
        dest.writeTypedList(this.contents);
        dest.writeTypedList(this.userInfo);
        dest.writeString(this.avatar4);
        dest.writeString(this.avatar3);
        dest.writeString(this.avatar2);
        dest.writeString(this.avatar1);
        dest.writeString(this.nameUser4);
        dest.writeString(this.nameUser3);
        dest.writeString(this.nameUser2);
        dest.writeString(this.nameUser1);
        dest.writeString(this.numberQuestion);
        dest.writeString(this.numberUser);
        dest.writeString(this.name);
        dest.writeString(this.departmentId);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeInt(this.courseId);
        dest.writeInt(this.id);
        dest.writeString(this.avatar);
    }
    /**
     * Mirrors writeToParcel step by step: avatar4 is read before avatar1 because that is the order
     * they were written, and id is read just before the final avatar string.
     */
    protected Review(Parcel in) {
        this.requirement = in.readString();
        this.updatedAt = in.readString();
        this.active = in.readString();
        this.totalStar = in.readString();
        this.numberVote = in.readString();
        this.date = in.readString();
        // createTypedArrayList rebuilds each Content through Content.CREATOR, so each Content must
        // read back exactly what it wrote, or every later field here is misaligned.
        this.contents = in.createTypedArrayList(Content.CREATOR);
        this.userInfo = in.createTypedArrayList(User.CREATOR);
        this.avatar4 = in.readString();
        this.avatar3 = in.readString();
        this.avatar2 = in.readString();
        this.avatar1 = in.readString();
        this.nameUser4 = in.readString();
        this.nameUser3 = in.readString();
        this.nameUser2 = in.readString();
        this.nameUser1 = in.readString();
        this.numberQuestion = in.readString();
        this.numberUser = in.readString();
        this.name = in.readString();
        this.departmentId = in.readString();
        this.description = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.courseId = in.readInt();
        this.id = in.readInt();
        this.avatar = in.readString();
    }

    /**
     * Android finds this field by name to rebuild a Review, including inside CourseDetail's lesson
     * list; newArray returns slots that are all null.
     */
    public static final Parcelable.Creator<Review> CREATOR = new Parcelable.Creator<Review>() {
        @Override
        public Review createFromParcel(Parcel source) {
            return new Review(source);
        }

        @Override
        public Review[] newArray(int size) {
            return new Review[size];
        }
    };
}
