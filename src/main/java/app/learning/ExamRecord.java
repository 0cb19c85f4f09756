/*
 * Holds one exam result record parsed by Gson, with no Parcel or Room support. Most fields are
 * bound to JSON keys that differ from their Java names, so the @SerializedName value, not the
 * field name, is what must match the server data. summary and note have no @Expose, so a Gson set
 * to require that annotation neither reads nor writes them.
 */
package app.learning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamRecord {
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("dotthi_id") private int examSessionId;
    @Expose @SerializedName("cbnv_id") private int staffId;
    @Expose @SerializedName("nangluc_id") private int competencyId;
    @Expose @SerializedName("phieucham_id") private int scoreSheetId;
    /**
     * point1 and point2 are doubles, so fractional scores keep their decimals; an absent key gives
     * 0.0.
     */
    @Expose @SerializedName("point_1") private double point1;
    @Expose @SerializedName("point_2") private double point2;
    /**
     * registerId is kept as a String while the other ids are ints, so any comparison with those
     * int ids needs a conversion first.
     */
    @Expose @SerializedName("register_id") private String registerId;
    @Expose @SerializedName("date") private String date;
    /**
     * The two examiner ids sit in fixed slots; as with every int here, 0 means the key was absent
     * from the JSON.
     */
    @Expose @SerializedName("tdv_id_1") private int examinerId1;
    @Expose @SerializedName("tdv_id_2") private int examinerId2;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("time_test") private String timeTest;
    @Expose @SerializedName("date_test") private String dateTest;
    /**
     * The img1 and img2 keys fill image1 and image2, which hold whatever text the server sends;
     * this class does no checking of it.
     */
    @Expose @SerializedName("code") private String code;
    @Expose @SerializedName("img1") private String image1;
    @Expose @SerializedName("img2") private String image2;
    @Expose @SerializedName("type") private int type;
    /**
     * status is read from the active key, so the JSON name and the Java name differ; getStatus and
     * setStatus both reach this field.
     */
    @Expose @SerializedName("active") private int status;
    private String summary;
    private String note;

    /**
     * Gson builds instances through this constructor; all ids and points start at 0 until parsing
     * or the setters fill them.
     */
    public ExamRecord(){}

    public void setId(int id) {
        this.id = id;
    }

    public void setExamSessionId(int examSessionId) {
        this.examSessionId = examSessionId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setCompetencyId(int competencyId) {
        this.competencyId = competencyId;
    }

    public void setScoreSheetId(int scoreSheetId) {
        this.scoreSheetId = scoreSheetId;
    }

    public int getStatus() {
        return status;
    }

    public void setPoint1(double point1) {
        this.point1 = point1;
    }

    public void setPoint2(double point2) {
        this.point2 = point2;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExaminerId1(int examinerId1) {
        this.examinerId1 = examinerId1;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeTest(String timeTest) {
        this.timeTest = timeTest;
    }

    public void setDateTest(String dateTest) {
        this.dateTest = dateTest;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setExaminerId2(int examinerId2) {
        this.examinerId2 = examinerId2;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getId() {
        return id;
    }

    public int getExamSessionId() {
        return examSessionId;
    }

    public int getStaffId() {
        return staffId;
    }

    public int getCompetencyId() {
        return competencyId;
    }

    public int getScoreSheetId() {
        return scoreSheetId;
    }

    public double getPoint1() {
        return point1;
    }

    public double getPoint2() {
        return point2;
    }

    public String getRegisterId() {
        return registerId;
    }

    public String getDate() {
        return date;
    }

    public int getExaminerId1() {
        return examinerId1;
    }

    public String getName() {
        return name;
    }

    public String getTimeTest() {
        return timeTest;
    }

    public String getDateTest() {
        return dateTest;
    }

    public String getCode() {
        return code;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public int getExaminerId2() {
        return examinerId2;
    }

    public int getType() {
        return type;
    }

    public String getSummary() {
        return summary;
    }

    public String getNote() {
        return note;
    }
}
