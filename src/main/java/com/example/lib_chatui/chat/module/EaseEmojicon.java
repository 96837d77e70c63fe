package com.example.lib_chatui.chat.module;

/**
 * 表情
 */
public class EaseEmojicon {
}
