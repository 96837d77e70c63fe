package com.obvotix.aquatic.main.module;

/**
 * 公共常量
 */
public class Constants {
    //分享商品的小程序页面路径，后接商品id
    public static final String SHARE_PRODUCT = "/pages/goods/goodsDetail?id=";
}
