/*
 * Holds no fields or methods, so an instance carries no data.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

public class LotteryTurntableRankBean {
}
