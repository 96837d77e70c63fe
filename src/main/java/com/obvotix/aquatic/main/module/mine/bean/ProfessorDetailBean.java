/*
 * Plain data holder of four String values for a professor's detail view, each exposed through a
 * getter and setter. Counts and money amounts are kept as text, so arithmetic needs parsing and a
 * null check first.
 */
package com.obvotix.aquatic.main.module.mine.bean;

public class ProfessorDetailBean {

    private String userNumber;
    /**
     * Like getProductMoney below, the field name starts with get, which doubles the prefix in its
     * accessor names.
     */
    private String getUserMoney;
    private String productNumber;
    private String getProductMoney;

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getGetUserMoney() {
        return getUserMoney;
    }

    public void setGetUserMoney(String getUserMoney) {
        this.getUserMoney = getUserMoney;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getGetProductMoney() {
        return getProductMoney;
    }

    public void setGetProductMoney(String getProductMoney) {
        this.getProductMoney = getProductMoney;
    }
}
