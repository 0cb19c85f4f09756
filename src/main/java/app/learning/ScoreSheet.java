/*
 * Models a score sheet. Its header fields use the same keys as ScoreItem, and Gson parses the
 * "detail" array into a list of ScoreItem rows that getDetails returns. Unlike ScoreItem, the id
 * comes only from the "id" key, and the class keeps no per-item state.
 */
package app.learning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreSheet {

    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * max_point is parsed into a float, so large or finely fractional values lose precision
     * compared with a double.
     */
    @Expose
    @SerializedName("max_point")
    private float maxPoint;

    @Expose
    @SerializedName("number_id")
    private int numberId;

    @Expose
    @SerializedName("phieucham_id")
    private int phieuchamId;

    /**
     * Maps "id" to sheetId with no alternate key; a missing id leaves the int at 0.
     */
    @Expose
    @SerializedName("id")
    private int sheetId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Stays null when the "detail" key is missing, and setDetails stores the caller's reference as
     * given.
     */
    @Expose
    @SerializedName("detail")
    private java.util.List<ScoreItem> details;

    public void setDetails(java.util.List<ScoreItem> details) {
        this.details = details;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }



    /**
     * Callers should null-check the result before iterating, because no empty list is substituted.
     */
    public java.util.List<ScoreItem> getDetails() {
        return details;
    }

    public int getSheetId() {
        return sheetId;
    }

    public float getMaxPoint() {
        return maxPoint;
    }

    public String getName() {
        return name;
    }

    public int getNumberId() {
        return numberId;
    }

    public int getPhieuchamId() {
        return phieuchamId;
    }

    public String getTitle() {
        return title;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public void setNumberId(int numberId) {
        this.numberId = numberId;
    }

    public void setPhieuchamId(int phieuchamId) {
        this.phieuchamId = phieuchamId;
    }

    public void setMaxPoint(float maxPoint) {
        this.maxPoint = maxPoint;
    }
}
