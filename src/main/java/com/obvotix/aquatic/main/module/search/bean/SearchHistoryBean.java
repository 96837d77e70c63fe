package com.obvotix.aquatic.main.module.search.bean;

public class SearchHistoryBean {

    private String name;

    public String getName() {
        return name;
    }
}
