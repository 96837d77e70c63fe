/*
 * Lists the network connection kinds, with NETWORK_NONE for no connection.
 */
package com.example.lib_chatui.chat.message;

public enum NetworkState {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_CABLE,
    NETWORK_NONE
}
