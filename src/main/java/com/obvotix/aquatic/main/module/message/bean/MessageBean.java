/*
 * Holds the conversation list. Each entry carries the other party's id, name and icon, the time,
 * type and text of the last message, and an unread count. Every field has only a getter.
 */
package com.obvotix.aquatic.main.module.message.bean;

import java.util.List;

/**
 * 会话列表
 */
public class MessageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String icon;
        private String time;
        /**
         * The unread count is an int, so an entry that never sets it reads 0.
         */
        private int noRead;
        private String type;
        private String message;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getTime() {
            return time;
        }

        public int getNoRead() {
            return noRead;
        }

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }
    }
}
