/*
 * Holds one page of score records: hasNextPage tells paging code whether to ask for another page,
 * and list holds this page's entries.
 */
package com.obvotix.aquatic.main.module.mine.bean;

import java.util.List;

/**
 * 积分记录
 */
public class MineScoreRecordBean {

    /**
     * Java defaults this to false, so a response that leaves it unset reads as the last page.
     */
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Each record carries an int type code and two separate int amounts, memberPoints and
         * integration.
         */
        private int type;
        private int memberPoints;
        private int integration;
        private String createTime;

        public int getType() {
            return type;
        }

        public int getMemberPoints() {
            return memberPoints;
        }

        public int getIntegration() {
            return integration;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
