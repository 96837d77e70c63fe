package com.obvotix.aquatic.main.module.login.bean;

/**
 * 修改密码
 */
public class UpdatePasswordReq {
}
