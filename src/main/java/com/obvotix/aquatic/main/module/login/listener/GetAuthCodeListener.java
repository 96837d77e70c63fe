/*
 * Callback pair reporting an auth-code request's failure with a message and flag, or its success.
 */
package com.obvotix.aquatic.main.module.login.listener;

/**
 * 获取验证码
 */
public interface GetAuthCodeListener {

    void getAuthCodeResultFailure(String msg,int fragmentFlag);

    void getAuthCodeResultSuccess(String msg,int time);//time:倒计时时间
}
