/*
 * Read-only result of a code request: a numeric status code plus the server message, filled by
 * reflection.
 */
package com.obvotix.aquatic.main.module.login.bean;

/**
 * 获取验证码
 */
public class GetAuthCodeModel {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
