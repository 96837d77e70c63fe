/*
 * Wraps the invitation ranking list, which ShareActivity hands straight to its adapter.
 */
package com.obvotix.aquatic.main.module.homepage.bean;

import java.util.List;

/**
 * 邀请排行
 */
public class ShareRankBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String icon;
        private String userName;
        /**
         * The accumulated value and the invite count are strings and are not computed with in this
         * class.
         */
        private String accumulated;
        private String numberInvitations;

        public String getIcon() {
            return icon;
        }

        public String getUserName() {
            return userName;
        }

        public String getAccumulated() {
            return accumulated;
        }

        public String getNumberInvitations() {
            return numberInvitations;
        }
    }
}
