/*
 * One information category: its name and a sort value kept as a string.
 */
package com.obvotix.aquatic.main.module.information.bean;

/**
 * 资讯分类
 */
public class InformationClassifyBean {

    private String name;
    private String sort;

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }
}
