/*
 * Holds the two text values of a feedback submission, the content and a photo string, each with a
 * getter and setter; both stay null until set.
 */
package com.obvotix.aquatic.main.module.mine.bean.request;

public class FeedBackReq {

    private String feedbackContent;
    private String photo;

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
