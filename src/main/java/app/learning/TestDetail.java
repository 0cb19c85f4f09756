/*
 * Holds one test as Gson reads it from a server answer, with each field tied to its JSON key by
 * @SerializedName and exposed only through getters. A key missing from the JSON leaves numbers at
 * 0 and lists or text at null. ApiClient's converter uses a default Gson, which ignores @Expose,
 * so those annotations matter only to a Gson set up to require them.
 */
package app.learning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One candidate's test as the card, scoring, history and re-marking screens read it: the card,
 * the candidate, the score sheets, both examiners' points and the uploaded photo.
 */
public class TestDetail {
    @Expose @SerializedName("id") private int id;
    @Expose @SerializedName("card_id") private int cardId;
    @Expose @SerializedName("schedule_id") private int scheduleId;
    /**
     * Kept as text, unlike the numeric ids above.
     */
    @Expose @SerializedName("test_id") private String testId;
    /**
     * The test's code, read through both getCode and getTestCode.
     */
    @Expose @SerializedName("code") private String code;
    @Expose @SerializedName("ability") private String ability;
    @Expose @SerializedName("position") private String position;
    @Expose @SerializedName("duration") private int duration;
    @Expose @SerializedName("content") private String content;
    @Expose @SerializedName("student_id") private String studentId;
    @Expose @SerializedName("candidate_id") private String candidateId;
    @Expose @SerializedName("candidate_name") private String candidateName;
    /**
     * myScore, otherScore and score arrive as separate values; no total is computed here, so score
     * is whatever the server sent.
     */
    @Expose @SerializedName("my_score") private double myScore;
    @Expose @SerializedName("other_score") private double otherScore;
    @Expose @SerializedName("score") private double score;
    /**
     * point1 and point2 stay 0 when absent, which reads the same as a real zero.
     */
    @Expose @SerializedName("point_1") private double point1;
    @Expose @SerializedName("point_2") private double point2;
    /**
     * 3 finished, 2 in progress, otherwise registered; after a submit, 1 means the test is done.
     */
    @Expose @SerializedName("status") private int status;
    /**
     * The date stays as the server's text; no parsing or time zone handling happens in this class.
     */
    @Expose @SerializedName("test_date") private String testDate;
    @Expose @SerializedName("photo_url") private String photoUrl;
    /**
     * Null when the answer has no score_sheets key, so callers need a null check before looping.
     */
    @Expose @SerializedName("score_sheets") private List<ScoreSheet> scoreSheets;

    public int getId() {
        return id;
    }

    public int getCardId() {
        return cardId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public String getTestId() {
        return testId;
    }

    public String getCode() {
        return code;
    }

    public String getTestCode() {
        return code;
    }

    public String getAbility() {
        return ability;
    }

    public String getPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    public String getContent() {
        return content;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getCandidateId() {
        return candidateId;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public double getMyScore() {
        return myScore;
    }

    public double getOtherScore() {
        return otherScore;
    }

    public double getScore() {
        return score;
    }

    public double getPoint1() {
        return point1;
    }

    public double getPoint2() {
        return point2;
    }

    public int getStatus() {
        return status;
    }

    public String getTestDate() {
        return testDate;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<ScoreSheet> getScoreSheets() {
        return scoreSheets;
    }
}
