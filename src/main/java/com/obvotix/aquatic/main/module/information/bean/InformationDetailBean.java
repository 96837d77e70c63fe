/*
 * One information item as the detail request returns it, with text, video URL, cover and category,
 * plus its comments. All values are read-only strings or lists.
 */
package com.obvotix.aquatic.main.module.information.bean;

import java.util.List;

/**
 * 资讯详情及其评论
 */
public class InformationDetailBean {

    private String id;
    private String name;
    private String cardName;
    private String categoryName;
    private String categorySort;
    private String content;
    private String videoUrl;
    private String cover;
    /**
     * readCount and createTime are strings, so any counting or date logic has to parse them first.
     */
    private String readCount;
    private String createTime;
    /**
     * This is null when the response has no commentList key.
     */
    private List<CommentListBean> commentList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategorySort() {
        return categorySort;
    }

    public String getContent() {
        return content;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * One comment with the commenter's icon, the commenter's nickname and the comment text.
     */
    public static class CommentListBean {

        private String memberIcon;
        private String memberNickName;
        private String commentContent;

        public String getMemberIcon() {
            return memberIcon;
        }

        public String getMemberNickName() {
            return memberNickName;
        }

        public String getCommentContent() {
            return commentContent;
        }
    }
}
