/*
 * Wraps a list of ChildDataBean entries through a getter and setter.
 */
package com.obvotix.aquatic.main.module.pay.bean;

import java.util.List;

public class OrderListModel {

    private List<ChildDataBean> childDataBeanList;

    public List<ChildDataBean> getChildDataBeanList() {
        return childDataBeanList;
    }

    public void setChildDataBeanList(List<ChildDataBean> childDataBeanList) {
        this.childDataBeanList = childDataBeanList;
    }

    /**
     * Declares no fields, so each child entry carries no data.
     */
    public static class ChildDataBean {

    }
}
