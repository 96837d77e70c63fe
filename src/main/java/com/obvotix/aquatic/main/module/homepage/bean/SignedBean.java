package com.obvotix.aquatic.main.module.homepage.bean;

/**
 * 已签到记录
 */
public class SignedBean {
}
