/*
 * Callback interface with one no-argument notice that conversations have been updated.
 */
package com.example.lib_chatui.chat.message;

public interface IMConversationListener {
    void onConversationUpdate();
}
