package com.obvotix.aquatic.main.module.mine.bean;

/**
 * 代理商入驻状态
 */
public class AgencyInfoBean {
}
