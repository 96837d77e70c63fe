/*
 * Holds the invite reward amount and the rule text, both kept as strings from the response.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

/**
 * 邀请好友赚现金
 */
public class InviteInfoBean {

    private String money;
    private String rule;

    public String getMoney() {
        return money;
    }

    public String getRule() {
        return rule;
    }
}
