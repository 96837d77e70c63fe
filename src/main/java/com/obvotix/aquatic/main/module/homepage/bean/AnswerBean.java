/*
 * One answer with its author name, icon, content and creation time. All are strings filled from
 * the response and exposed through getters only.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

/**
 * 问题答疑
 */
public class AnswerBean {

    private String name;
    private String content;
    private String createTime;
    private String icon;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }
}
