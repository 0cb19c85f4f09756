/*
 * Splits Review lists into five groups, one per JSON key (general, image, conversation, video,
 * test), so one response object can be read group by group through the matching getter.
 */
package app.learning;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentGroups {

    @SerializedName("general")
    List<Review> generalItems;

    @SerializedName("image")
    List<Review> imageItems;
    @SerializedName("conversation")
    List<Review> conversationItems;
    @SerializedName("video")
    List<Review> videoItems;
    @SerializedName("test")
    List<Review> testItems;

    public List<Review> getConversationItems() {
        return conversationItems;
    }

    public List<Review> getImageItems() {
        return imageItems;
    }

    public List<Review> getGeneralItems() {
        return generalItems;
    }

    public List<Review> getTestItems() {
        return testItems;
    }

    public List<Review> getVideoItems() {
        return videoItems;
    }

    /**
     * Each setter stores the caller's list reference as given.
     */
    public void setConversationItems(List<Review> conversationItems) {
        this.conversationItems = conversationItems;
    }

    public void setImageItems(List<Review> imageItems) {
        this.imageItems = imageItems;
    }

    public void setGeneralItems(List<Review> generalItems) {
        this.generalItems = generalItems;
    }

    public void setTestItems(List<Review> testItems) {
        this.testItems = testItems;
    }

    public void setVideoItems(List<Review> videoItems) {
        this.videoItems = videoItems;
    }
}
