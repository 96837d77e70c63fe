/*
 * Holds a single professor status code, which MineFragment passes to the list adapter.
 */
package com.obvotix.aquatic.main.module.mine.bean;

/**
 * 专家入驻状态：1 为已通过
 */
public class ProfessorInfoBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
