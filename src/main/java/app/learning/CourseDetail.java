/*
 * Extends the course record with its lesson list and a position, and adds both to the same Room,
 * Gson and Parcel paths that Course uses. The parcel layout is every Course field first, then
 * lessons, then position, so the reading constructor must call super before reading its own
 * fields.
 */
package app.learning;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galleto.database.converter.LessonListConverter;

import java.util.List;

@Entity
public class CourseDetail extends Course {
    /**
     * Room stores the list through LessonListConverter, because a column cannot hold a List
     * directly.
     */
    @SerializedName("lesson") @TypeConverters(LessonListConverter.class)List<Review> lessons;
    @SerializedName("position") int position;

    public CourseDetail(){}

    public void setLessons(List<Review> lessons) {
        this.lessons = lessons;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<Review> getLessons() {
        return lessons;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and comes back from createTypedArrayList as null, not
        // as an empty list.
        dest.writeTypedList(this.lessons);
        dest.writeInt(this.position);
    }

    protected CourseDetail(Parcel in) {
        super(in);
        this.lessons = in.createTypedArrayList(Review.CREATOR);
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<CourseDetail> CREATOR = new Parcelable.Creator<CourseDetail>() {
        @Override
        public CourseDetail createFromParcel(Parcel source) {
            return new CourseDetail(source);
        }

        @Override
        public CourseDetail[] newArray(int size) {
            return new CourseDetail[size];
        }
    };
}
