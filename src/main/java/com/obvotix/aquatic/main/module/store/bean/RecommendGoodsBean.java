/*
 * Recommended product with id, picture, name, normal, promotion and vip prices, sales and its
 * skus. Prices are strings, and each sku entry carries its own stock and prices.
 */
package com.obvotix.aquatic.main.module.store.bean;

import java.util.List;

public class RecommendGoodsBean {

    private String id;
    private String pic;
    private String proName;
    private String price;
    private String promotionPrice;
    private String vipPrice;
    private String sale;
    /**
     * Null when the reply omits skus.
     */
    private List<ProductDetailSkuBean> skus;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getProName() {
        return proName;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getSale() {
        return sale;
    }

    public List<ProductDetailSkuBean> getSkus() {
        return skus;
    }
}
