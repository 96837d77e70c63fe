package com.obvotix.aquatic.main.module.homepage.bean;

/**
 * 邀请排行
 */
public class ShareRankBean {

    public static class ListBean {

        private String icon;
        private String userName;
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
