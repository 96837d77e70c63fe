/*
 * A sign-in rule read from the server: two int point values and the rule text, with getters only.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

/**
 * 签到规则：每日积分、第七天额外奖励积分和规则说明
 */
public class SignRuleBean {

    private int ordinary;
    private int handsel;
    private String rule;

    public int getOrdinary() {
        return ordinary;
    }

    public int getHandsel() {
        return handsel;
    }

    public String getRule() {
        return rule;
    }
}
