/*
 * Plain data holder of nine String values describing an agency, each reachable through a getter
 * and setter pair. Every value, counts and money amounts alike, is stored as text, so a caller
 * that compares or adds them must parse them first, and must handle null, which is what each field
 * holds until its setter runs.
 */
package com.obvotix.aquatic.main.module.mine.bean;

public class AgencyDetailBean {

    private String userNumber;
    private String vipNumber;
    private String productMoney;
    private String vipMoney;
    /**
     * The field name itself begins with get, so its accessors read getGetProductMoney and
     * setGetProductMoney; it is a separate value from productMoney, just as getVipMoney is
     * separate from vipMoney.
     */
    private String getProductMoney;
    private String getVipMoney;
    private String meInArea;
    private String areaMemberNumber;
    private String areaVipNumber;

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getVipNumber() {
        return vipNumber;
    }

    public void setVipNumber(String vipNumber) {
        this.vipNumber = vipNumber;
    }

    public String getProductMoney() {
        return productMoney;
    }

    public void setProductMoney(String productMoney) {
        this.productMoney = productMoney;
    }

    public String getVipMoney() {
        return vipMoney;
    }

    public void setVipMoney(String vipMoney) {
        this.vipMoney = vipMoney;
    }

    public String getGetProductMoney() {
        return getProductMoney;
    }

    public void setGetProductMoney(String getProductMoney) {
        this.getProductMoney = getProductMoney;
    }

    public String getGetVipMoney() {
        return getVipMoney;
    }

    public void setGetVipMoney(String getVipMoney) {
        this.getVipMoney = getVipMoney;
    }

    public String getMeInArea() {
        return meInArea;
    }

    public void setMeInArea(String meInArea) {
        this.meInArea = meInArea;
    }

    public String getAreaMemberNumber() {
        return areaMemberNumber;
    }

    public void setAreaMemberNumber(String areaMemberNumber) {
        this.areaMemberNumber = areaMemberNumber;
    }

    public String getAreaVipNumber() {
        return areaVipNumber;
    }

    public void setAreaVipNumber(String areaVipNumber) {
        this.areaVipNumber = areaVipNumber;
    }
}
