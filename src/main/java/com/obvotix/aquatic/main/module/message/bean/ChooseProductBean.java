/*
 * Holds a shared product's id, picture, name and price, all read-only. The price stays a string,
 * so any formatting or arithmetic is left to callers.
 */
package com.obvotix.aquatic.main.module.message.bean;

/**
 * 聊天中分享的商品（消息内容为其 JSON）
 */
public class ChooseProductBean {

    private String id;
    private String pic;
    private String proName;
    private String price;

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
}
