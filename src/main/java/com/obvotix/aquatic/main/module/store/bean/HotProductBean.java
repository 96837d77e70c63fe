/*
 * Read-only summary of a hot product: id, picture, name, normal and vip price, and sales. Every
 * value, prices included, is a string.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class HotProductBean {

    private String id;
    private String pic;
    private String proName;
    private String price;
    private String vipPrice;
    private String sale;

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

    public String getVipPrice() {
        return vipPrice;
    }

    public String getSale() {
        return sale;
    }
}
