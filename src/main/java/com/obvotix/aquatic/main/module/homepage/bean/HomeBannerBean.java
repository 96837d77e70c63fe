/*
 * One home banner entry, whose only value is the picture in pic.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

/**
 * 首页轮播图
 */
public class HomeBannerBean {

    private String pic;

    public String getPic() {
        return pic;
    }
}
