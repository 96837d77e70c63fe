/*
 * Holds two independent boolean flags, select and showHot, each with a plain getter and setter;
 * both start as false on a new instance.
 */
package com.obvotix.aquatic.main.module.member.bean;

public class MemberRegVipTypeBean {
    private boolean select;
    private boolean showHot;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowHot() {
        return showHot;
    }

    public void setShowHot(boolean showHot) {
        this.showHot = showHot;
    }
}
