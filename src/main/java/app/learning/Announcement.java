/*
 * Holds one announcement as four strings that Gson maps to and from JSON keys; the getters and
 * setters only read and write the fields, with no conversion or checks.
 */
package app.learning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Announcement {

    /**
     * The JSON key "active" maps to status and is held as a String rather than as a number or
     * flag.
     */
    @Expose
    @SerializedName("active")
    private String status;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("id")
    private String announcementId;

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }
}
