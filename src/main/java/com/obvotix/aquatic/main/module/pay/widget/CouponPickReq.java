/*
 * Request body holding a coupon's id, code and name, each set through its own setter; a field that
 * is never set stays null.
 */
package com.obvotix.aquatic.main.module.pay.widget;

public class CouponPickReq {

    private String couponId;
    private String couponCode;
    private String couponName;

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }
}
