/*
 * Callbacks for chat-room events: a room being destroyed, and members joining, leaving or being
 * kicked.
 */
package com.example.lib_chatui.chat.message;

public interface IMChatRoomChangeListener {
    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    void onMemberKicked(String roomId, String roomName, String participant);
}
