/*
 * Holds one saved article or video: topic id and name, a cover reference and a creation time, all
 * strings with getters only.
 */
package com.obvotix.aquatic.main.module.mine.bean;

/**
 * 收藏的文章或视频
 */
public class CollectInformationBean {

    private String topicId;
    private String topicName;
    private String cover;
    private String createTime;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }
}
