/*
 * Holds a single agency status code, which MineFragment passes to the list adapter.
 */
package com.obvotix.aquatic.main.module.mine.bean;

/**
 * 代理商入驻状态：1 为已通过，4 为审核中
 */
public class AgencyInfoBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
