package com.example.lib_chatui.chat.module;

/**
 * 表情：图标资源、对应文字和类型
 */
public class EaseEmojicon {
    private final int mIcon;
    private final String mEmojiText;
    private final Type mType;

    public EaseEmojicon(int icon, String emojiText, Type type) {
        mIcon = icon;
        mEmojiText = emojiText;
        mType = type;
    }

    public enum Type {
        NORMAL
    }
}
