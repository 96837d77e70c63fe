/*
 * Postage template id, name and price as its own reply; it matches InitOrderBean's nested
 * PostageVoBean field for field.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class PostageBean {

    private String tempId;
    private String tempName;
    private String postagePrice;

    public String getTempId() {
        return tempId;
    }

    public String getTempName() {
        return tempName;
    }

    public String getPostagePrice() {
        return postagePrice;
    }
}
