/*
 * Collects the fields of an after-sale (refund or return) application. It has setters only, so no
 * code reads the values back from this object.
 */
package com.obvotix.aquatic.main.module.pay.bean;

import java.util.List;

public class ApplySellServiceRequest {

    private String description;
    private String orderSn;
    private List<String> proofPics;
    private String reason;
    /**
     * A primitive int, so it stays 0 unless setReturnType is called.
     */
    private int returnType;
    /**
     * Lists the sku ids the application covers; it stays null if never set.
     */
    private List<String> skuIdList;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setProofPics(List<String> proofPics) {
        this.proofPics = proofPics;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public void setSkuIdList(List<String> skuIdList) {
        this.skuIdList = skuIdList;
    }
}
