/*
 * Describes one course as it arrives from JSON, is stored by Room and is passed between Android
 * components in a Parcel. Gson fills the annotated fields and Room keys each row on id. tag,
 * score, progress and the level label and colour carry no @Expose, so a Gson built to require that
 * annotation skips them. writeToParcel and the Parcel constructor must keep the same field order,
 * since a Parcel is read back by position; CourseDetail extends this class and appends its own
 * fields after these.
 */
package app.learning;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Room makes a column of every field here, including tag, score, progress, levelString and
 * colorLevel, because none is marked to be ignored.
 */
@Entity
public class Course implements Parcelable {

    /**
     * id is the row key, so a second row with the same id conflicts with the first; being a
     * primitive, an absent JSON id leaves it at 0.
     */
    @PrimaryKey
    @Expose @SerializedName("id") @NonNull private int id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("description") private String description;
    @Expose @SerializedName("avatar") private String avatar;
    @Expose @SerializedName("required") private String required;
    /**
     * departmentId and department arrive under separate keys, and nothing in this class keeps the
     * number and the name in step.
     */
    @Expose @SerializedName("department_id") private int departmentId;
    @Expose @SerializedName("department") private String department;
    @Expose @SerializedName("star") private double star;
    @Expose @SerializedName("number_vote") private int numberVote;
    @Expose @SerializedName("number_lesson") private int numberLesson;
    @Expose @SerializedName("time_learning") private String timeLearning;
    @Expose @SerializedName("date_release") private String dateRelease;
    @Expose @SerializedName("date_added") private String dateAdded;
    @Expose @SerializedName("active") private String active;
    @Expose @SerializedName("level") private int level;
    /**
     * courseCondition, favourite and register are ints taken as-is from the JSON; favourite is
     * read from the is_favourite key, not from a key of its own name.
     */
    @Expose @SerializedName("course_condition") private int courseCondition;
    @Expose @SerializedName("is_favourite") private int favourite;
    @Expose @SerializedName("register") private int register;
    private String tag;
    @SerializedName("progress") private int progress;
    private int score;
    // The level as a label and as a colour.
    private String levelString;
    private int colorLevel;

    /**
     * No-argument constructor for Room and Gson; every field starts at null, 0 or 0.0 until it is
     * set.
     */
    public Course() {}

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public void setNumberVote(int numberVote) {
        this.numberVote = numberVote;
    }

    public void setNumberLesson(int numberLesson) {
        this.numberLesson = numberLesson;
    }

    public void setTimeLearning(String timeLearning) {
        this.timeLearning = timeLearning;
    }

    public void setDateRelease(String dateRelease) {
        this.dateRelease = dateRelease;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCourseCondition(int courseCondition) {
        this.courseCondition = courseCondition;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getId () {
        return id;
    }

    public int getProgress() { return progress; }

    public void setProgress(int progress) { this.progress = progress; }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRequired() {
        return required;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartment() {
        return department;
    }

    public double getStar() {
        return star;
    }

    public int getNumberVote() { return numberVote; }

    public int getNumberLesson() { return numberLesson; }

    public String getTimeLearning() {
        return timeLearning;
    }

    public String getDateRelease() {
        return dateRelease;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getActive() {
        return active;
    }

    public int getLevel() { return level; }

    public String getLevelString() { return levelString; }

    public void setLevelString(String levelString) { this.levelString = levelString; }

    public int getColorLevel() { return colorLevel; }

    public void setColorLevel(int colorLevel) { this.colorLevel = colorLevel; }

    public int getCourseCondition() {
        return courseCondition;
    }

    public int getRegister() { return register; }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public int getFavourite() {
        return favourite;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes each field in a fixed order, active first and id last, and the Parcel constructor
     * reads them back in that same order, so a field added or moved here must be mirrored there.
     * levelString and colorLevel are not written, so a copy rebuilt from a Parcel has them as null
     * and 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.active);
        dest.writeInt(this.level);
        dest.writeString(this.tag);
        dest.writeInt(this.score);
        dest.writeInt(this.progress);
        dest.writeString(this.description);
        dest.writeInt(this.numberLesson);
        dest.writeInt(this.courseCondition);
        dest.writeInt(this.numberVote);
        dest.writeDouble(this.star);
        dest.writeString(this.avatar);
        dest.writeString(this.timeLearning);
        dest.writeString(this.dateRelease);
        dest.writeString(this.dateAdded);
        dest.writeString(this.name);
        dest.writeString(this.required);
        dest.writeInt(this.departmentId);
        dest.writeInt(this.register);
        dest.writeInt(this.favourite);
        dest.writeString(this.department);
        dest.writeInt(this.id);
    }
    /**
     * Reads fields by position. If the sixth value read here were not the description string
     * written sixth, every later read would shift onto the wrong data. Being protected, it is
     * reachable from CourseDetail, which calls it before reading its own fields.
     */
    protected Course(Parcel in) {
        this.active = in.readString();
        this.level = in.readInt();
        this.tag = in.readString();
        this.score = in.readInt();
        this.progress = in.readInt();
        this.description = in.readString();
        this.numberLesson = in.readInt();
        this.courseCondition = in.readInt();
        this.numberVote = in.readInt();
        this.star = in.readDouble();
        this.avatar = in.readString();
        this.timeLearning = in.readString();
        this.dateRelease = in.readString();
        this.dateAdded = in.readString();
        this.name = in.readString();
        this.required = in.readString();
        this.departmentId = in.readInt();
        this.register = in.readInt();
        this.favourite = in.readInt();
        this.department = in.readString();
        this.id = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild a Course; newArray only allocates, so every slot
     * it returns is null.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
