/*
 * One day in the sign-in list, built on the client through setters, with point values and a select
 * flag. Its type has no plain getter: getItemType returns it, and a multi-type adapter uses that
 * to pick the layout for the day. So any value given to setType must be a type that the adapter
 * has registered.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 签到列表中的一天：type 0 为前六天，1 为第七天
 */
public class SignBean implements MultiItemEntity {

    private String day;
    private int type;
    private int ordinary;
    private int handsel;
    private boolean select;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrdinary() {
        return ordinary;
    }

    public void setOrdinary(int ordinary) {
        this.ordinary = ordinary;
    }

    public int getHandsel() {
        return handsel;
    }

    public void setHandsel(int handsel) {
        this.handsel = handsel;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
