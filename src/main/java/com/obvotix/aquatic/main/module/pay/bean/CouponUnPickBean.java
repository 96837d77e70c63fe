/*
 * Holds one coupon that can still be claimed: id, code, name, amount and an end time held as a
 * long. Every field has only a getter.
 */
package com.obvotix.aquatic.main.module.pay.bean;

public class CouponUnPickBean {

    private String id;
    private String code;
    private String name;
    private String amount;
    private long endTime;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public long getEndTime() {
        return endTime;
    }
}
