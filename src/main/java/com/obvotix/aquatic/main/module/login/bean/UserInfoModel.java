/*
 * User-info response as read by LoginUtils.loadUserInfo, which stores the whole DataBean in Hawk,
 * stores its id separately, and stores a member flag based on whether memberLevelVo is present.
 * All values, including points and brokerage, are kept as strings.
 */
package com.obvotix.aquatic.main.module.login.bean;

import com.example.lib_net.BaseResponse;

/**
 * 用户信息；DataBean 存于 Hawk "userInfo"
 */
public class UserInfoModel extends BaseResponse<UserInfoModel.DataBean> {

    public static class DataBean {

        private String id;
        private String nickname;
        private String icon;
        private String integration;
        private String limit;
        private String brokeragePrice;
        /**
         * Its presence, not its content, decides the stored MEMBER flag: non-null gives true, null
         * gives false.
         */
        private MemberLevelVoBean memberLevelVo;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getIntegration() {
            return integration;
        }

        public String getLimit() {
            return limit;
        }

        public String getBrokeragePrice() {
            return brokeragePrice;
        }

        /**
         * 非会员时为 null
         */
        public MemberLevelVoBean getMemberLevelVo() {
            return memberLevelVo;
        }

        public static class MemberLevelVoBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
