/*
 * Holds one saved product keyed by spuId, with its name, picture and price; the price is a string,
 * not a number.
 */
package com.obvotix.aquatic.main.module.mine.bean;

/**
 * 收藏的商品
 */
public class CollectStoreBean {

    private String spuId;
    private String spuName;
    private String spuPic;
    private String spuPrice;

    public String getSpuId() {
        return spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getSpuPic() {
        return spuPic;
    }

    public String getSpuPrice() {
        return spuPrice;
    }
}
