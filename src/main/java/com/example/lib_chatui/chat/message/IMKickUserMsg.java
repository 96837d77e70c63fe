/*
 * A notify message with no members of its own; only its type sets it apart.
 */
package com.example.lib_chatui.chat.message;

public class IMKickUserMsg extends IMNotifyMessage {
}
