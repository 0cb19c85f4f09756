/*
 * Models one scored criterion. Gson fills the exposed fields from JSON, while point, note and
 * selected hold per-item state that is changed through setters and read back through getters.
 * ScoreSheet holds a list of these under its "detail" key.
 */
package app.learning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreItem {

    @Expose
    @SerializedName("active")
    private int active;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * max_point is a float while point is a double, so comparing them widens maxPoint to double.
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
     * Accepts either "title_id" or "id" on input, so one class parses both payload shapes; on
     * output Gson writes only "title_id".
     */
    @Expose
    @SerializedName(value = "title_id",alternate = "id")
    private int titleId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("date")
    private String date;


    @SerializedName("point")
    private double point;

    /**
     * selected has no JSON key and starts as false on each new instance.
     */
    private boolean selected;

    /**
     * Starts as an empty string, so getNote returns non-null unless the JSON carries an explicit
     * null or setNote is passed null; the initializer runs because the class has a no-argument
     * constructor.
     */
    @SerializedName("note")
    private String note = "";

    public int getActive() {
        return active;
    }
    public void setActive(int active) {
        this.active = active;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }


    public void setNote(String note) {
        this.note = note;
    }

    public float getMaxPoint() {
        return maxPoint;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getNumberId() {
        return numberId;
    }

    public int getPhieuchamId() {
        return phieuchamId;
    }

    public double getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public void setPhieuchamId(int phieuchamId) {
        this.phieuchamId = phieuchamId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMaxPoint(float maxPoint) {
        this.maxPoint = maxPoint;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void setNumberId(int numberId) {
        this.numberId = numberId;
    }

    public int getTitleId() {
        return titleId;
    }
}
