/*
 * Holds one order in the order list: id, order number, creation time, an int status, total and
 * paid amounts, and line items. Each line item repeats the order number and holds picture, name,
 * attributes, price and quantity, all as strings. Unlike the line items in OrderDetailBean, these
 * have no product or sku ids and no check flag.
 */
package com.obvotix.aquatic.main.module.pay.bean;

import java.util.List;

public class OrderListBean {

    private String id;
    private String orderSn;
    private String createTime;
    /**
     * The status is an int code and reads 0 when it is not set.
     */
    private int status;
    private String totalAmount;
    /**
     * The total and paid amounts are kept as separate strings, so a list row can show both without
     * computing either one.
     */
    private String payAmount;
    private List<OrderItemVoListBean> orderItemVoList;

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public List<OrderItemVoListBean> getOrderItemVoList() {
        return orderItemVoList;
    }

    public static class OrderItemVoListBean {

        private String orderSn;
        private String skuPic;
        private String productName;
        private String productAttr;
        private String skuPrice;
        private String skuQuantity;

        public String getOrderSn() {
            return orderSn;
        }

        public String getSkuPic() {
            return skuPic;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductAttr() {
            return productAttr;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public String getSkuQuantity() {
            return skuQuantity;
        }
    }
}
