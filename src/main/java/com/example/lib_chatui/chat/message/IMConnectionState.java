/*
 * Socket states. IMClient reports these ordinals to listeners, so their order matters.
 */
package com.example.lib_chatui.chat.message;

public enum IMConnectionState {
    Connecting,
    Open,
    Closing,
    Closed,
}
