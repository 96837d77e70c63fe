/*
 * Holds one chat list item, an id and an audio URL, with an item type that the
 * BaseRecyclerViewAdapterHelper multi-type adapter reads through MultiItemEntity to pick a layout.
 */
package com.example.lib_chatui.chat.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageBean implements MultiItemEntity {
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
    private  String messageId;
    private String audioUrl;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
