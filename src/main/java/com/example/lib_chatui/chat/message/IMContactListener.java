package com.example.lib_chatui.chat.message;

/**
 * 联系人相关接口
 *
 */
public interface IMContactListener {

    /**
     * 收到好友请求
     * @param request 收到的好友请求
     */
    void onContactInvited(String request, String string);

    /**
     * 被删除时回调此方法
     * @param username 对方的IM ID
     */
    void onContactDeleted(String username);

    /**
     * 增加了联系人时回调此方法
     * @param username 新好友的IM ID
     */
    void onContactAdded(String username);

    /**
     * 好友请求被拒绝
     * @param username 请求拒绝人的IM ID
     */
    void onContactRefused(String username);

    /**
     * 好友请求被对方同意
     * @param username  同意好友请求人的IM ID
     */
    void onContactAgreed(String username);
}
