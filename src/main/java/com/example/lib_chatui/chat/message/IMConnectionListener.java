/*
 * Connection callbacks. The error code passed to onDisconnected comes from IMClient.
 */
package com.example.lib_chatui.chat.message;

public interface IMConnectionListener {
    void onConnected();

    void onDisconnected(int error);

}
