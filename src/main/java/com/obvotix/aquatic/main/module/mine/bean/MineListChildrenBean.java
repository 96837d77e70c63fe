/*
 * Describes one entry in a list: an icon resource id, a display name and a route. The entry is set
 * once in the constructor and only read afterwards; MineFragment passes a null jumpUrl for several
 * entries.
 */
package com.obvotix.aquatic.main.module.mine.bean;

/**
 * 我的页面中的一个入口：图标资源、名称和跳转路径
 */
public class MineListChildrenBean {

    private int icon;
    private String name;
    private String jumpUrl;

    public MineListChildrenBean(int icon, String name, String jumpUrl) {
        this.icon = icon;
        this.name = name;
        this.jumpUrl = jumpUrl;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
