/*
 * Holds one cart line: product id, name, sku, quantity string and picture, two prices as doubles,
 * and a check flag. The check flag is the only field that can be set.
 */
package com.obvotix.aquatic.main.module.pay.bean;

public class CartBean {

    /**
     * The check flag starts false, so a line begins unselected until a caller sets it.
     */
    private boolean check;
    private double vipPrice;
    private double originalPrice;
    private String id;
    private String spuName;
    private String sku;
    private String buyQuantity;
    private String pic;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getId() {
        return id;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getSku() {
        return sku;
    }

    public String getBuyQuantity() {
        return buyQuantity;
    }

    public String getPic() {
        return pic;
    }
}
