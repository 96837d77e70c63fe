/*
 * Distinct integer codes, 1 to 3, that mark which purchase action a product screen performs.
 */
package com.obvotix.aquatic.main.module.store;

public class StoreConstans {
    /**
     * 添加购物车
     */
    public static final int ADD_SHOPPING_CART = 1;
    /**
     * 立即购买
     */
    public static final int PAY = 2;
    /**
     * 兑换积分
     */
    public static final int SCORE = 3;
}
