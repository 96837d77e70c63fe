/*
 * Request body for updating the profile icon and nickname through setters; a field that is never
 * set stays null.
 */
package com.obvotix.aquatic.main.module.mine.bean.request;

/**
 * 修改个人信息
 */
public class ModifyInfoReq {

    private String icon;
    private String nickname;

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
