/*
 * Write-only code-login body filled by CodeLoginActivity; with no getters, it is read by
 * reflection when serialized.
 */
package com.obvotix.aquatic.main.module.login.bean.request;

/**
 * 验证码登录
 */
public class CodeLoginRequest {

    private String telephone;
    private String authCode;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
