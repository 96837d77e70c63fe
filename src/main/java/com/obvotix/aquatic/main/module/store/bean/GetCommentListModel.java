/*
 * One comment as read from the server: the member's icon and nickname, the text and its creation
 * time, all strings with no setters.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class GetCommentListModel {

    private String memberIcon;
    private String memberNickName;
    private String content;
    private String createTime;

    public String getMemberIcon() {
        return memberIcon;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
