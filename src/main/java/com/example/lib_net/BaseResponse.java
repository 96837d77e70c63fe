/*
 * Holds a reply's code, message and typed data. It has only getters, so whatever builds it must
 * set the private fields directly.
 */
package com.example.lib_net;

/**
 * 接口统一返回：code 为返回码（200 成功，2 登录失效），message 为提示，data 为数据
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
