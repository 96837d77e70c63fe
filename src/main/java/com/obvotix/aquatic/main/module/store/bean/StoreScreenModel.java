/*
 * Pairs an id with display content; only the content has a getter.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class StoreScreenModel {

    private String id;
    private String content;

    public StoreScreenModel(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
