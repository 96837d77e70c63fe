package com.obvotix.aquatic.main.module.login.bean.request;

/**
 * 验证码登录
 */
public class CodeLoginRequest {
}
