/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.obvotix.aquatic.main.module.mine.bean;

public class MineRecommendGoodsBean {
}
