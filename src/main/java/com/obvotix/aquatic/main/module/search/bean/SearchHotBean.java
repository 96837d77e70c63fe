/*
 * Carries the product name that a hot-search row searches for.
 */
package com.obvotix.aquatic.main.module.search.bean;

public class SearchHotBean {

    private String proName;

    public String getProName() {
        return proName;
    }
}
