/*
 * Body asking for postage on one item: id, quantity and weight as strings, the same names
 * InitOrderBean's items use.
 */
package com.obvotix.aquatic.main.module.store.bean.request;

public class ComputePostageRequest {

    private String id;
    private String buyQuantity;
    private String weight;

    public void setId(String id) {
        this.id = id;
    }

    public void setBuyQuantity(String buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
