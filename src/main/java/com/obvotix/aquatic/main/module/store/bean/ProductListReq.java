/*
 * Filter and paging request for product lists: category, keyword, three optional flags, price and
 * sales sort orders, page and page size.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class ProductListReq {

    private String cateId;
    private String keyword;
    /**
     * The flags are boxed Integers, so an unset flag stays null and Gson leaves it out of the
     * body. page and limit are ints and default to 0.
     */
    private Integer isSelf;
    private Integer isSeason;
    private Integer membersRecommended;
    private String priceOrder;
    private String salesOrder;
    private int page;
    private int limit;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIsSelf(Integer isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * The int parameter is boxed into isSeason, so once this is called the flag can no longer be
     * null.
     */
    public void setIsSeason(int isSeason) {
        this.isSeason = isSeason;
    }

    public void setMembersRecommended(int membersRecommended) {
        this.membersRecommended = membersRecommended;
    }

    public void setPriceOrder(String priceOrder) {
        this.priceOrder = priceOrder;
    }

    public void setSalesOrder(String salesOrder) {
        this.salesOrder = salesOrder;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
