/*
 * Request body for a page of comments: a date sort order plus page number and page size, set
 * through setters only.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class GetCommentListReq {

    private String dateOrder;
    private int page;
    private int limit;

    public void setDateOrder(String dateOrder) {
        this.dateOrder = dateOrder;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
