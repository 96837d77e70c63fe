/*
 * Request body for sending a chat message, holding the recipient id, the text and a second count;
 * each is filled only through its setter, and an unset second count stays 0.
 */
package com.obvotix.aquatic.main.module.message.bean;

/**
 * 发送消息
 */
public class SendMsgReq {

    private String userId;
    private String message;
    private int second;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
