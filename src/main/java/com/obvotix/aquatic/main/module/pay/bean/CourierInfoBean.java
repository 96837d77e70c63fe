/*
 * Holds shipment tracking data: a company, an order string, the receiver's name, phone and
 * address, and a time. It also holds a nested Courier whose data list contains tracking steps,
 * each a text and a time.
 */
package com.obvotix.aquatic.main.module.pay.bean;

import java.util.List;

public class CourierInfoBean {

    private String company;
    private String order;
    private String name;
    private String phone;
    private String address;
    private String time;
    private Courier courier;

    public String getCompany() {
        return company;
    }

    public String getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public Courier getCourier() {
        return courier;
    }

    /**
     * Courier only wraps the step list, so reading the steps takes getCourier().getData(), and
     * either level can be null when it was never set.
     */
    public static class Courier {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
