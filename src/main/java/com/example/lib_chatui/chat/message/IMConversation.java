/*
 * Models one conversation: its id, type, unread count and extension field. Its message operations
 * write to IMDataStorage and mirror each change into a MessageCache. Caches live in the chat
 * manager's caches map, keyed by conversation id, so all IMConversation objects with the same id
 * share one cache, and getCache creates it on first use. The cache orders messages by time and is
 * filled from storage once, by the first getAllMessages call or by getLastMessage when the cache
 * is empty. Unread marking, counts and paged history go straight to storage.
 */
package com.example.lib_chatui.chat.message;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IMConversation {
    private String conversationId;

    private IMConversationType type;
    private int unreadMsgCount;
    private IMMessage lastMessage;
    private String userName;
    private String extField;

    public IMConversation(String conversationId,IMConversationType type){
        this.conversationId = conversationId;
        this.type = type;
    }

    public IMConversationType getType() {
        return type;
    }

    public String conversationId() {
        return conversationId;
    }

    public void setType(IMConversationType type) {
        this.type = type;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /**
     * Resets the count in memory, marks the messages read in storage, then stores this
     * conversation with its count of zero.
     */
    public void markAllMessageAsRead(){
        unreadMsgCount = 0;
        IMDataStorage.getInstance().markAllMessageAsReadForConversation(conversationId());
        IMDataStorage.getInstance().updateConversation(this);
    }

    public int getAllMsgCount(){
        return IMDataStorage.getInstance().allMessageCountForConversation(conversationId());
    }

    public List<IMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return IMDataStorage.getInstance().getMessages(startMsgId, pageSize, IMSearchDirection.UP, conversationId());
    }

    public List<IMMessage> searchMsgFromDB(long timeStamp, int count, IMSearchDirection direction){
        return IMDataStorage.getInstance().getMessagesBefore(timeStamp,null, null, count,direction,conversationId());
    }

    public IMMessage getMessage(String messageId, boolean includeGroupAck) {
        return IMDataStorage.getInstance().getMessageWithMessageIdForConversation(messageId, conversationId());
    }

    /**
     * Lowers the in-memory count by one but never below zero. Unlike markAllMessageAsRead, it only
     * marks the message in storage and does not store the conversation.
     */
    public void markMessageAsRead(String messageId){
        if (unreadMsgCount > 0){
            unreadMsgCount--;
        }
        IMDataStorage.getInstance().markMessageAsReadForConversation(messageId,conversationId());
    }

    /**
     * Storage is queried once per cache, even if messages were added to the cache before. After
     * that the cache alone answers.
     */
    public List<IMMessage> getAllMessages(){
        if(!getCache().loaded) {
            getCache().addMessages(IMDataStorage.getInstance().getMessages(Long.valueOf(0), 0, IMSearchDirection.DOWN, conversationId()));
            getCache().loaded = true;
        }
        return getCache().getAllMessages();
    }
    
    public void removeMessage(String messageId) {
        IMDataStorage.getInstance().deleteMessageForConversation(messageId,conversationId());
        getCache().removeMessage(messageId);
    }

    public void removeAllMessage() {
        IMDataStorage.getInstance().deleteAllMessageForConversation(conversationId());
        getCache().clear();
    }

    /**
     * An empty cache may simply not be loaded yet, so getAllMessages gets a chance to fill it from
     * storage. The result is the cached message with the highest time key, or null if storage had
     * none either.
     */
    public IMMessage getLastMessage(){
        if(getCache().isEmpty()) {
            getAllMessages();
        }
        if (!getCache().isEmpty()) {
            return getCache().getLastMessage();
        }
        return null;
    }

    @Deprecated
    public List<IMMessage> loadMessages(List<String> ids) {
        return null;
    }

    public IMMessage getLatestMessageFromOthers(){
        return IMDataStorage.getInstance().latestMessageFromOthers(conversationId());
    }

    public void clear(){

    }

    public void clearAllMessages(){
        IMDataStorage.getInstance().deleteAllMessageForConversation(conversationId());
        getCache().clear();
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    public String getExtField() {
        return extField;
    }

    /**
     * Null and any chat type not listed both map to Chat.
     */
    public static IMConversationType msgType2ConversationType(IMMessage.ChatType msgType) {
        if (msgType == null) {
            return IMConversationType.Chat;
        }
        switch (msgType) {
            case Chat:
                return IMConversationType.Chat;
            case GroupChat:
                return IMConversationType.GroupChat;
            case ChatRoom:
                return IMConversationType.ChatRoom;
        }

        return IMConversationType.Chat;
    }

    /**
     * Chat rooms count as groups here as well as group chats.
     */
    public boolean isGroup(){
        IMConversationType type = getType();
        return type == IMConversationType.GroupChat || type == IMConversationType.ChatRoom;
    }

    /**
     * Does the same as appendMessage: the cache sorts by time, so a message's position does not
     * depend on which one is called. A message the cache filters out, such as a CMD message, is
     * still saved to storage.
     */
    public void insertMessage(IMMessage message){
        IMDataStorage.getInstance().saveMessage(message);
        getCache().addMessage(message);
    }

    public void appendMessage(IMMessage message){
        IMDataStorage.getInstance().saveMessage(message);
        getCache().addMessage(message);
    }

    public boolean updateMessage(IMMessage message) {
        return IMDataStorage.getInstance().updateMessage(message);
    }

    /**
     * The attachment directory is derived from the current user and this conversation's id.
     */
    public String getMessageAttachmentPath() {
        return IMDataStorage.Directory.getDataPath(IMClient.getInstance().getCurrentUser(), conversationId());
    }

    /**
     * Returns the conversation id, not the userName field.
     */
    public String getUserName() {
        return conversationId();
    }

    public void markAllMessagesAsRead() {
        unreadMsgCount = 0;
        IMDataStorage.getInstance().markAllMessageAsReadForConversation(conversationId());
        IMDataStorage.getInstance().updateConversation(this);
    }


    public enum IMConversationType{
        Chat,
        GroupChat,
        ChatRoom,
    }

    public enum IMSearchDirection{
        UP,
        DOWN,
    }

    /**
     * Keeps three maps in step: sortedMessages orders messages by a time key, messages finds a
     * message by id, and idTimeMap records which key each id got. That key can differ from the
     * message time after a collision. Every method is synchronized on the cache itself.
     */
    static class MessageCache {
        /**
         * Orders keys in ascending order, so sortedMessages runs from the oldest message to the
         * newest.
         */
        class MessageComparator implements Comparator<Long> {
            @Override
            public int compare(Long msg1, Long msg2) {
                long diff = msg1 - msg2;
                return diff > 0 ? 1 : diff == 0 ? 0 : -1;
            }
        }

        TreeMap<Long, IMMessage> sortedMessages = new TreeMap<Long, IMMessage>(new MessageComparator());
        Map<String, IMMessage> messages = new HashMap<String, IMMessage>();
        Map<String, Long> idTimeMap = new HashMap<String, Long>();

        final boolean sortByServerTime = true;

        /**
         * Set once the conversation's stored messages have been added.
         */
        boolean loaded = false;

        public synchronized IMMessage getMessage(String msgId) {
            if (msgId == null || msgId.isEmpty())
                return null;

            return messages.get(msgId);
        }

        public synchronized void addMessages(List<IMMessage> msgList) {
            for (IMMessage m : msgList)
                addMessage(m);
        }

        /**
         * Skips null messages, messages with time 0 or -1, messages without an id, and CMD
         * messages, so none of these ever enter the cache.
         */
        public synchronized void addMessage(IMMessage msg) {
            if (msg == null)
                return;

            if (msg.getMsgTime() == 0 || msg.getMsgTime() == -1L)
                return;

            if (msg.getMessageId() == null || msg.getMessageId().isEmpty())
                return;

            if (msg.getType() == IMMessage.Type.CMD)
                return;

            String id = msg.getMessageId();
            long time = sortByServerTime ? msg.getMsgTime() : msg.getMsgTime();
            // Keyed by time. A message added again replaces its own entry; another message with
            // the same time takes the next free millisecond, so both stay in the sorted map.
            removeMessage(id);
            // Example: A and B both at time 1000 give A the key 1000 and B the key 1001; C at 1001
            // then lands on 1002. Adding A again frees 1000 first, so it returns to 1000.
            while (sortedMessages.containsKey(time))
                time++;
            sortedMessages.put(time, msg);
            messages.put(id, msg);
            idTimeMap.put(id, time);
        }

        /**
         * Deletes by the key stored in idTimeMap, not by the message time, because a message
         * shifted by a collision sits under a later key.
         */
        public synchronized void removeMessage(String msgId) {
            if (msgId == null || msgId.isEmpty()) {
                return;
            }

            IMMessage msg = messages.get(msgId);
            if (msg != null) {
                Long time = idTimeMap.get(msgId);
                if (time != null) {
                    sortedMessages.remove(time);
                    idTimeMap.remove(msgId);
                }
                messages.remove(msgId);
            }
        }

        /**
         * Builds a fresh list in ascending key order, so changing the list does not change the
         * cache.
         */
        public synchronized List<IMMessage> getAllMessages() {
            List<IMMessage> result = new ArrayList<>();
            result.addAll(sortedMessages.values());
            return result;
        }

        public synchronized IMMessage getLastMessage() {
            return sortedMessages.isEmpty() ? null : sortedMessages.lastEntry().getValue();
        }

        /**
         * The loaded flag stays set, so getAllMessages does not query storage again after a clear.
         */
        public synchronized void clear() {
            sortedMessages.clear();
            messages.clear();
            idTimeMap.clear();
        }

        public synchronized boolean isEmpty() {
            return sortedMessages.isEmpty();
        }

    }


    /**
     * Locks the shared caches map so that two threads cannot create separate caches for the same
     * id. The lookup uses the current conversationId(), so after setConversationId a different
     * cache is used.
     */
    MessageCache getCache(){
        synchronized (IMClient.getInstance().chatManager().caches) {
            MessageCache cache = IMClient.getInstance().chatManager().caches.get(conversationId());
            if (cache == null) {
                cache = new MessageCache();
            }
            IMClient.getInstance().chatManager().caches.put(conversationId(),cache);
            return cache;
        }
    }


}
