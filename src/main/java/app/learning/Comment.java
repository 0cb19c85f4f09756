/*
 * Holds one comment entry parsed by Gson; each field is bound to a JSON key of the same name, and
 * plain setters and getters give read and write access to it.
 */
package app.learning;

import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("name") String name;
    @SerializedName("avatar") String avatar;
    @SerializedName("content") String content;
    @SerializedName("date") String date;
    /**
     * A fractional rating; because the field is a primitive, a missing star key leaves it at 0.0
     * rather than null.
     */
    @SerializedName("star") double star;

    public Comment(){}

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public double getStar() {
        return star;
    }
}
