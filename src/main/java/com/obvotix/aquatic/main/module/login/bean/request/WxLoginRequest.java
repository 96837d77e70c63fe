/*
 * Write-only WeChat login body holding an authorization code and an integer type; with no getters,
 * it is read by reflection.
 */
package com.obvotix.aquatic.main.module.login.bean.request;

/**
 * 微信登录
 */
public class WxLoginRequest {

    private String code;
    private int type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(int type) {
        this.type = type;
    }
}
