/*
 * Plain mutable holder for two strings, an auth code and a new phone number; the setters store
 * values as given, with no checks or defaults.
 */
package com.obvotix.aquatic.main.module.login.bean;

/**
 * 修改绑定手机号
 */
public class UpdatePhoneReq {

    private String authCode;
    private String newPhone;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }
}
