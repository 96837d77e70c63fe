/*
 * Failure kinds the websocket reports through didFailWithError.
 */
package com.example.lib_chatui.chat.message;

public enum  IMConnectionError {
    Timeout,
    Failed,
    Unknown,
    None
}
