/*
 * One row of the information list: its id, name, cover and creation time as strings, plus the int
 * toll flag.
 */
package com.obvotix.aquatic.main.module.information.bean;

/**
 * 资讯列表项：toll 为 1 时收费
 */
public class InformationListBean {

    private String id;
    private String name;
    private String cover;
    private String createTime;
    private int toll;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getToll() {
        return toll;
    }
}
