/*
 * Holds a single string id with a plain getter and setter.
 */
package com.obvotix.aquatic.main.module.message.bean;

public class QueryIdBean {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
