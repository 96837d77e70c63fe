/*
 * One sku's id, sku, picture, stock, and original and vip prices, all as strings.
 * ProductDetailModel's sku map and RecommendGoodsBean's skus list both hold this type.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class ProductDetailSkuBean {

    private String id;
    private String sku;
    private String pic;
    private String stock;
    private String originalPrice;
    private String vipPrice;

    public String getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public String getPic() {
        return pic;
    }

    public String getStock() {
        return stock;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
