/*
 * Holds one chat message with its sender's name and icon, and reports a row type so a multi-type
 * list adapter can pick a layout for it. The row type comes from itemType, except that
 * professor-score messages always map to 2.
 */
package com.obvotix.aquatic.main.module.message.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 一条聊天消息：itemType 0 为自己发送，1 为收到；专家评分行为 2
 */
public class ChatListBean implements MultiItemEntity {

    private String id;
    private String type;
    private String message;
    private String time;
    private int second;
    private int itemType;
    private SendMemberBean sendMember;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public int getSecond() {
        return second;
    }

    public SendMemberBean getSendMember() {
        return sendMember;
    }

    @Override
    public int getItemType() {
        // The message type is checked first and wins over itemType: a message whose type equals
        // the PROFESSOR_SCORE type string gives 2 whatever itemType holds, so itemType 0 with that
        // type still yields 2.
        return TextUtils.equals(type, MessageType.PROFESSOR_SCORE.type) ? 2 : itemType;
    }

    public static class SendMemberBean {

        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
