/*
 * A request message with no members of its own; only its type sets it apart from its parent.
 */
package com.example.lib_chatui.chat.message;

public class IMHeartBeat extends IMRequestMessage {
}
