/*
 * Holds one quota record with limit, money and creation time, all kept as strings and exposed
 * through getters only.
 */
package com.obvotix.aquatic.main.module.mine.bean;

/**
 * 额度记录：充值记录有 limit，消费记录有 money
 */
public class MineLimitCostBean {

    private String limit;
    private String money;
    private String createTime;

    public String getLimit() {
        return limit;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }
}
