/*
 * Carries three string identifiers that Gson reads from and writes to snake_case JSON keys; the
 * accessors only get and set them.
 */
package app.learning;

import com.google.gson.annotations.SerializedName;

public class CandidateRegistration {

    @SerializedName("candidate_id")
    private String candidateId;

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("register_id")
    private String registerId;

    public String getCandidateId() {
        return candidateId;
    }

    public String getCardId() {
        return cardId;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setCandidateId(String candidateId) {
        this.candidateId = candidateId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }
}
