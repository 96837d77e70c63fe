/*
 * Wraps one searched keyword, the unit of the saved history list.
 */
package com.obvotix.aquatic.main.module.search.bean;

public class SearchHistoryBean {

    private String name;

    public SearchHistoryBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
