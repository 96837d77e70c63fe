/*
 * Holds the full detail of one order: id, order number, an int status, and the times of creation,
 * payment, delivery, receipt and refund request. It also holds the receiver's name, phone and
 * four-part address, the money amounts, a total integral and the line items. Every amount and time
 * is a string, so formatting and arithmetic are left to callers. Each line item carries product
 * and sku ids, picture, name, attributes, price, VIP price, quantity and a check flag.
 */
package com.obvotix.aquatic.main.module.pay.bean;

import java.util.List;

public class OrderDetailBean {

    private String id;
    private String orderSn;
    /**
     * The status is an int code and reads 0 when it is not set.
     */
    private int status;
    private String createTime;
    private String paymentTime;
    private String deliveryTime;
    private String receiveTime;
    private String applyRefundTime;
    private String receiverName;
    private String receiverPhone;
    /**
     * The receiver address comes in four parts, province, city, region and detail, which a display
     * has to join itself.
     */
    private String receiverProvince;
    private String receiverCity;
    private String receiverRegion;
    private String receiverDetailAddress;
    /**
     * The amounts are strings, so comparing or adding them requires parsing first; this class does
     * no arithmetic.
     */
    private String totalAmount;
    private String freightAmount;
    private String couponAmount;
    private String payAmount;
    private String totalBuyIntegral;
    /**
     * The line items, kept in the order the source gives them.
     */
    private List<OrderItemVoListBean> orderItemVoList;

    public String getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getApplyRefundTime() {
        return applyRefundTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverRegion() {
        return receiverRegion;
    }

    public String getReceiverDetailAddress() {
        return receiverDetailAddress;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getTotalBuyIntegral() {
        return totalBuyIntegral;
    }

    public List<OrderItemVoListBean> getOrderItemVoList() {
        return orderItemVoList;
    }

    public static class OrderItemVoListBean {

        private String productId;
        private String productSkuId;
        private String skuPic;
        private String productName;
        private String productAttr;
        private String skuPrice;
        private String skuVipPrice;
        private String skuQuantity;
        /**
         * The check flag is the only writable field in a line item and starts false, so items
         * begin unselected until code marks them.
         */
        private boolean check;

        public String getProductId() {
            return productId;
        }

        public String getProductSkuId() {
            return productSkuId;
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

        public String getSkuVipPrice() {
            return skuVipPrice;
        }

        public String getSkuQuantity() {
            return skuQuantity;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
