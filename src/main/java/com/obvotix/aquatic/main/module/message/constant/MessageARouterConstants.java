/*
 * Holds four route path constants: the message center sits under the /app prefix, and the three
 * chat screens share the /chat prefix.
 */
package com.obvotix.aquatic.main.module.message.constant;

public class MessageARouterConstants {
     public static final String MESSAGE_CENTER="/app/message_center"; //消息中心界面RouterPath
     public static final String MESSAGE_CHOOSE_PRODUCT="/chat/message_product"; //选择产品
     public static final String MESSAGE_RECORD="/chat/message_record"; //历史聊天记录
     public static final String MESSAGE_MESSAGE_CHAT="/chat/message_chat"; //消息详情聊天
}
