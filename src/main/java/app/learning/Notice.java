/*
 * Carries one notice from JSON and passes it between Android components in a Parcel. Fields are
 * written and read back in declaration order, title first and type last, so writeToParcel and the
 * Parcel constructor must change together.
 */
package app.learning;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Notice implements Parcelable {
    @SerializedName("title") String title;
    /**
     * noticeId is text bound to the id key, unlike the int id used by Course.
     */
    @SerializedName("id") String noticeId;
    @SerializedName("content") String content;
    @SerializedName("date") String date;
    /**
     * userRead is an int read flag; setUserReadFlag and getUserReadFlag act on this same field as
     * setUserRead and getUserRead, so each pair sees the other's writes.
     */
    @SerializedName("user_read") int userRead;
    @SerializedName("type") int type;

    public Notice(){}

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUserRead(int userRead) {
        this.userRead = userRead;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public int getUserRead() {
        return userRead;
    }

    public int getType() {
        return type;
    }

    public void setUserReadFlag(int userRead) {
        this.userRead = userRead;
    }

    public int getUserReadFlag() {
        return userRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.noticeId);
        dest.writeString(this.content);
        dest.writeString(this.date);
        dest.writeInt(this.userRead);
        dest.writeInt(this.type);
    }

    /**
     * Protected constructor called by CREATOR; reading out of order would shift every later field
     * onto the wrong value.
     */
    protected Notice(Parcel in) {
        this.title = in.readString();
        this.noticeId = in.readString();
        this.content = in.readString();
        this.date = in.readString();
        this.userRead = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android looks up this field by name to rebuild a Notice; newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
