/*
 * A membership category with its list of price and limit options. Each option's select flag is the
 * only field with a setter, so it is the only value here that can change after loading.
 */
package com.obvotix.aquatic.main.module.member.bean;

import java.util.List;

/**
 * 一类会员及其价格与额度
 */
public class MemberVipInfoBean {

    private String type;
    private List<VipPriceAndLimitBean> vipPriceAndLimit;

    public String getType() {
        return type;
    }

    public List<VipPriceAndLimitBean> getVipPriceAndLimit() {
        return vipPriceAndLimit;
    }

    public static class VipPriceAndLimitBean {

        private String id;
        private String vipTag;
        private String vipName;
        private String vipPrice;
        private String vipLimit;
        /**
         * False unless the loaded data sets it; setSelect is its only writer in this class.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getVipTag() {
            return vipTag;
        }

        public String getVipName() {
            return vipName;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getVipLimit() {
            return vipLimit;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
