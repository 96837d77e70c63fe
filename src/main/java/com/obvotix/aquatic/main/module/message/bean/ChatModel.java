/*
 * Holds a list of ChatListBean messages and exposes it only through its getter.
 */
package com.obvotix.aquatic.main.module.message.bean;

import java.util.List;

/**
 * 聊天记录
 */
public class ChatModel {

    private List<ChatListBean> list;

    public List<ChatListBean> getList() {
        return list;
    }
}
