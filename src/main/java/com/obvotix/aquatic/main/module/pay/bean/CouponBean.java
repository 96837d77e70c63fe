/*
 * Holds one coupon: id, name, amount, an end time held as a long, a use status code, and a check
 * flag that is the only settable field.
 */
package com.obvotix.aquatic.main.module.pay.bean;

public class CouponBean {

    private String couponId;
    private String couponName;
    private String amount;
    private long endTime;
    private int useStatus;
    /**
     * The check flag starts false, so no coupon counts as chosen until a caller sets it.
     */
    private boolean check;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getAmount() {
        return amount;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
