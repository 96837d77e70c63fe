/*
 * Read-only holder for one award record's prize name and creation time, both as strings.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

/**
 * 中奖记录：奖品名称和中奖时间
 */
public class LotteryAwardBean {

    private String prizeName;
    private String createTime;

    public String getPrizeName() {
        return prizeName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
