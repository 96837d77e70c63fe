/*
 * Body for submitting an order: an orderToken like the one InitOrderBean carries, address, coupon,
 * postage template, pay type, remarks, and the sku and quantity to buy.
 */
package com.obvotix.aquatic.main.module.store.bean.request;

public class CommitOrderRequest {

    private String orderToken;
    private String addressId;
    /**
     * Every field is a string set only through a setter. An unset one such as couponId stays null,
     * and Gson leaves it out of the body.
     */
    private String couponId;
    private String tempId;
    private String payType;
    private String remarks;
    private String skuId;
    private String buyQuantity;

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setBuyQuantity(String buyQuantity) {
        this.buyQuantity = buyQuantity;
    }
}
