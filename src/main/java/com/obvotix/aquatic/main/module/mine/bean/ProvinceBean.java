/*
 * A recursive area node with an id, a name and child nodes of the same type, so province, city and
 * district levels all share one class.
 */
package com.obvotix.aquatic.main.module.mine.bean;

import java.util.List;

/**
 * 省市区，children 为下一级
 */
public class ProvinceBean {

    private String areaId;
    private String areaName;
    private List<ProvinceBean> children;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<ProvinceBean> getChildren() {
        return children;
    }
}
