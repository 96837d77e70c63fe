/*
 * One expert entry with a userId, a userName, a display name, an icon and a self-introduction. All
 * are strings that come from parsing and are read through getters only.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

/**
 * 专家
 */
public class HomeDoctorBean {

    private String userId;
    private String userName;
    private String name;
    private String icon;
    private String selfIntroduction;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }
}
