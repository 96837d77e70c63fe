/*
 * Reply to a submitted order; the only value it exposes is omsOrder's orderSn.
 */
package com.obvotix.aquatic.main.module.store.bean;

public class CommitOrderSuccessBean {

    private OmsOrderBean omsOrder;

    public OmsOrderBean getOmsOrder() {
        return omsOrder;
    }

    public static class OmsOrderBean {

        private String orderSn;

        public String getOrderSn() {
            return orderSn;
        }
    }
}
