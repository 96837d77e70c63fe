/*
 * Read-only wrapper around a list of privilege entries, each holding an icon, a label and a
 * message as strings, all filled by reflection.
 */
package com.obvotix.aquatic.main.module.member.bean;

import java.util.List;

/**
 * 会员特权
 */
public class MemberVipPrivilegeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String icon;
        private String label;
        private String message;

        public String getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public String getMessage() {
            return message;
        }
    }
}
