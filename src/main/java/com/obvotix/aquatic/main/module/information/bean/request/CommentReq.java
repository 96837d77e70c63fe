/*
 * The request body for posting a comment, filled through two setters. It has no getters, so its
 * values leave the object only through whatever serializes it.
 */
package com.obvotix.aquatic.main.module.information.bean.request;

/**
 * 发表资讯评论
 */
public class CommentReq {

    private String topicId;
    private String commentContent;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
