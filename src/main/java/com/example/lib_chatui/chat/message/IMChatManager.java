/*
 * Coordinates chat traffic between the websocket client, IMDataStorage and registered listeners.
 * Outgoing file messages upload their attachments before sending, and every send moves the message
 * status from INPROGRESS to SUCCESS or FAIL while saving and notifying. Incoming messages are
 * saved, counted as unread on their conversation, queued and dispatched, and then their thumbnail
 * or voice attachment is downloaded. Conversations live in a lazily loaded map that
 * getConversation fills on demand. Each dispatch method hands its whole queue to every listener
 * and then clears it, and onLogout flushes all the queues before dropping the conversation map and
 * caches.
 */
package com.example.lib_chatui.chat.message;

import com.example.lib_chatui.chat.utils.IMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 描述：聊天管理器</br>
 */
public class IMChatManager {

    /**
     * Emptied by onLogout. Hashtable synchronizes each individual get and put.
     */
    Map<String, IMConversation.MessageCache> caches = new Hashtable<>();

    private final long messageSyncInterval = 50;
    private final int messageListMaxSize = 50;
    private IIMFileTransporter fileTransporter;

    /**
     * Raised before each upload starts and lowered after its completion, whatever the outcome, so
     * hasSendingMessage stays true while attachments are still uploading.
     */
    private int uploadingFileCount;

    /**
     * Delivered, received and command messages wait in these synchronized lists until the matching
     * dispatch method passes them to listeners and clears them.
     */
    private List<IMMessage> deliveredMessageQueue = Collections.synchronizedList(new ArrayList<IMMessage>());
    private List<IMMessage> receiveMessageQueue = Collections.synchronizedList(new ArrayList<IMMessage>());
    private List<IMMessage> receiveCMDMessageQueue = Collections.synchronizedList(new ArrayList<IMMessage>());
    /**
     * Null means not loaded. getAllConversations loads it on first use, and onLogout resets it so
     * the next access reloads from storage.
     */
    Map<String, IMConversation> conversations = null;

    private List<IMMessageListener> messageListeners = Collections.synchronizedList(new ArrayList<IMMessageListener>());
    private List<IMConversationListener> conversationListeners =  Collections.synchronizedList(new ArrayList<IMConversationListener>());

    IMClient mClient;
    private long lastSyncMessageTime;

    /**
     * Package-private, so instances come from within the package together with their owning
     * client.
     */
    IMChatManager(IMClient client) {
        this.mClient = client;
    }

    public boolean hasSendingMessage() {
        return IMWebSocketClient.getInstance().hasSendingMessage() || uploadingFileCount > 0;
    }

    /**
     * 发送消息
     */
    public void sendMessage(final IMMessage message) {
        // File messages upload their attachments first. The message itself is sent only after the
        // upload succeeds. On failure, or without a file transporter, it is marked FAIL, saved, and
        // listeners are told through messageUpdated.
        if (message.getBody() instanceof IMFileMessageBody) {
            if (fileTransporter != null) {
                List<IMFileInfo> fileInfo = new ArrayList<IMFileInfo>();
                IMFileMessageBody fileBody = (IMFileMessageBody) message.getBody();

                // The main file always goes first, and a thumbnail body adds a second entry.
                // uploadFiles reports a single completion covering both.
                fileInfo.add(new IMFileInfo(fileBody.getLocalPath(), fileBody.getRemoteRelativeUrl()));
                if (fileBody instanceof IMFileThumbnailMessageBody) {
                    IMFileThumbnailMessageBody thumbBody = (IMFileThumbnailMessageBody) fileBody;
                    fileInfo.add(new IMFileInfo(thumbBody.thumbnailLocalPath(), thumbBody.getThumbnailRelativeUrl()));
                }

                uploadingFileCount += 1;
                fileTransporter.uploadFiles(fileInfo, new IIMFileTransporter.IMFileTransporterCallback() {
                    @Override
                    public void onProgress(long byteDone, long byteTotal) {
                    }

                    @Override
                    public void onCompletion(boolean success) {
                        if (success) {
                            // After a successful upload, the message goes through the same path as
                            // a text message, which sets INPROGRESS and saves it again.
                            _sendMessage(message);
                        } else {
                            message.setStatus(IMMessage.Status.FAIL);
                            saveMessage(message);
                            messageUpdated(message);
                        }

                        uploadingFileCount -= 1;
                    }
                });
            } else {
                message.setStatus(IMMessage.Status.FAIL);
                saveMessage(message);
                messageUpdated(message);
            }
        } else {
            _sendMessage(message);
        }
    }

    /**
     * Stamps both times from the session clock and saves the message before sending, so it exists
     * locally while awaiting the server reply. The sender is filled from the login user only when
     * it is still unset.
     */
    private void _sendMessage(final IMMessage message) {
        message.setStatus(IMMessage.Status.INPROGRESS);
        message.setLocalTime(IMSessionManager.getInstance().getCurrentTimeStamp());
        message.setMsgTime(IMSessionManager.getInstance().getCurrentTimeStamp());
        saveMessage(message);
        if (message.getFrom() == null && IMSessionManager.getInstance().getLoginUserName() != null) {
            message.setFrom(IMSessionManager.getInstance().getLoginUserName());
        }

        IMWebSocketClient.getInstance().sendMessage(message, new IMWebSocketClient.IMMessageCallback() {
            @Override
            public void onResp(IMResponseMessage response) {
                // A response code of 0 means accepted and the message joins the delivered queue.
                // Any other code is kept as the message error. Both paths end in messageUpdated.
                if (response.getRespCode() == 0) {
                    message.setStatus(IMMessage.Status.SUCCESS);
                    messageDelivered(message);
                } else {
                    message.setStatus(IMMessage.Status.FAIL);
                    message.setError(response.getRespCode());
                }
                messageUpdated(message);
            }

        });
    }

    /**
     * Synchronized on the manager so two callers cannot create the same conversation twice. The
     * type only matters when a conversation is created, because an existing one is returned
     * unchanged.
     */
    public IMConversation getConversation(String conversationId, IMConversation.IMConversationType type, boolean createInCondition) {
        synchronized (this) {
            if (conversationId == null) {
                return null;
            }
            IMConversation conversation = getAllConversations().get(conversationId);
            if (conversation == null) {
                conversation = new IMConversation(conversationId, type);
                getAllConversations().put(conversationId, conversation);
                IMDataStorage.getInstance().saveConversation(conversation);
            }
            return conversation;
        }
    }

    public Map<String, IMConversation> getAllConversations() {
        if (conversations == null) {
            loadAllConversations();
        }
        return conversations;
    }

    /**
     * Merges stored records into any existing map, so a stored record replaces an in-memory entry
     * with the same id. Records with a null id are skipped.
     */
    public void loadAllConversations() {
        if (conversations == null) {
            conversations = new Hashtable<>();
        }
        List<IMConversation> records = IMDataStorage.getInstance().getAllConversations();
        for (IMConversation conversation : records) {
            if (conversation.conversationId() == null) {
                continue;
            }
            conversations.put(conversation.conversationId(), conversation);
        }
    }

    /**
     * Clears the messages of the conversation if it exists, then drops it from the map. It returns
     * true even when the id matched nothing.
     */
    public boolean deleteConversation(String conversationId, boolean isDeleteMessages) {
        IMConversation conversation = getAllConversations().get(conversationId);
        if (null != conversation)
            conversation.removeAllMessage();
        getAllConversations().remove(conversationId);
        return true;
    }

    /**
     * Null listeners and repeats are ignored, so each listener receives each callback once.
     */
    public void addMessageListener(IMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void setFileTransporter(IIMFileTransporter transporter) {
        this.fileTransporter = transporter;
    }

    public void removeMessageListener(IMMessageListener listener) {
        if (listener != null) {
            messageListeners.remove(listener);
        }
    }

    public void addConversationListener(IMConversationListener listener) {
        if (!conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(IMConversationListener listener) {
        if (listener != null) {
            conversationListeners.remove(listener);
        }
    }

    /**
     * Queues are flushed before the map is dropped so listeners still receive anything pending at
     * logout.
     */
    void onLogout() {
        dispatchCMDMessages();
        dispatchDeliveredMessages();
        dispatchMessages();
        conversations = null;
        caches.clear();
    }

    /**
     * Every incoming message is marked SUCCESS. CMD messages skip storage and unread counting and
     * go to listeners at once. Other messages are saved, which creates their conversation if
     * needed, and get one more unread count, persisted before dispatch.
     */
    void receiveMessage(IMMessage message) {
        message.setStatus(IMMessage.Status.SUCCESS);

        if (message.getType() == IMMessage.Type.CMD) {
            receiveCMDMessageQueue.add(message);
            dispatchCMDMessages(); // 透传消息立即发出
            return;
        } else {
            saveMessage(message);
            IMConversation conversation = getConversation(message.getConversationId(), IMConversation.msgType2ConversationType(message.getChatType()), true);
            conversation.setUnreadMsgCount(conversation.getUnreadMsgCount() + 1);

            IMDataStorage.getInstance().updateConversation(conversation);

            receiveMessageQueue.add(message);
        }

        dispatchMessages();

        // Downloads start only after listeners have the message, so later status changes reach
        // them through onMessageChanged.
        if (message.getBody() instanceof IMFileThumbnailMessageBody) {
            downloadThumbnail(message);
        } else if (message.getBody() instanceof IMVoiceMessageBody) {
            downloadAttachment(message);
        }
    }

    void updateMessage(IMMessage message) {
        IMDataStorage.getInstance().updateMessage(message);
    }

    /**
     * Persists the message first, then calls onMessageChanged on each listener with null as the
     * second argument.
     */
    void messageUpdated(IMMessage message) {
        updateMessage(message);
        for (IMMessageListener listener : messageListeners) {
            listener.onMessageChanged(message, null);
        }
    }

    void messageDelivered(IMMessage message) {
        updateMessage(message);
        deliveredMessageQueue.add(message);
        dispatchDeliveredMessages();
    }

    /**
     * The conversation type comes from getChatTypeReal used as an index into
     * IMConversationType.values(). For example, 0 selects the first declared constant, while -1 or
     * any index past the end falls back to msgType2ConversationType. Listeners receive the live
     * queue, which is cleared right after, so they must copy it to keep it.
     */
    void dispatchMessages() {
        /**
         * 接收消息里会话已经不存在新建会话
         */
        for (IMMessage message : receiveMessageQueue) {
            IMConversation.IMConversationType[] chatTypes = IMConversation.IMConversationType.values();
            int chatTypeIndex = message.getChatTypeReal();
            IMConversation.IMConversationType chatType = (chatTypeIndex >= 0 && chatTypeIndex < chatTypes.length)
                    ? chatTypes[chatTypeIndex]
                    : IMConversation.msgType2ConversationType(message.getChatType());
            getConversation(message.getConversationId(), chatType, true);
        }

        for (IMMessageListener listener : messageListeners) {
            listener.onMessageReceived(receiveMessageQueue);
        }
        receiveMessageQueue.clear();
    }

    void dispatchCMDMessages() {
        for (IMMessageListener listener : messageListeners) {
            listener.onCmdMessageReceived(receiveCMDMessageQueue);
        }
        receiveCMDMessageQueue.clear();
    }

    void dispatchDeliveredMessages() {
        for (IMMessageListener listener : messageListeners) {
            listener.onMessageDelivered(deliveredMessageQueue);
        }
        deliveredMessageQueue.clear();
    }

    /**
     * Reads straight from IMDataStorage without consulting the conversation caches.
     */
    public IMMessage getMessage(String messageId) {
        return IMDataStorage.getInstance().getMessageWithMessageIdForConversation(messageId, null);
    }

    /**
     * Creates the conversation if needed, then adds the message to its in-memory cache and to
     * storage. It returns without saving when no conversation is obtained.
     */
    public void saveMessage(IMMessage message) {
        IMConversation conversation = getConversation(message.getConversationId(), IMConversation.msgType2ConversationType(message.getChatType()), true);
        if (conversation == null) {
            return;
        }
        conversation.getCache().addMessage(message);
        IMDataStorage.getInstance().saveMessage(message);
    }

    public void ackMessageRead(String conversation, String messageId) {
    }

    public boolean isSlientMessage(IMMessage message) {
        return message.getType() == IMMessage.Type.CMD;
    }

    /**
     * Marks the message and persists it, but does not notify listeners.
     */
    public void setMessageListened(IMMessage message) {

        message.setListened(true);
        IMDataStorage.getInstance().updateMessage(message);
    }

    /**
     * Requires a transporter and an IMFileMessageBody; otherwise the cast throws. The status
     * becomes DOWNLOADING before the transfer starts. Progress is byteDone * 100 / byteTotal in
     * long arithmetic, so 512 of 2048 bytes gives 25, and byteTotal must be nonzero. Completion
     * sets SUCCEED or FAILED, calls the message callback with onSuccess or onError(1, null), and
     * then persists and notifies.
     */
    public void downloadAttachment(final IMMessage message) {
        if (fileTransporter == null) {
            IMLog.e("IMChatManager", "please set file transporter");
            return;
        }
        final IMFileMessageBody fileBody = (IMFileMessageBody) message.getBody();

        fileBody.setDownloadStatus(IMFileMessageBody.IMDownloadStatus.DOWNLOADING);
        fileTransporter.downloadFile(fileBody.remoteUrl, fileBody.getLocalUrl(), new IIMFileTransporter.IMFileTransporterCallback() {
            @Override
            public void onProgress(long byteDone, long byteTotal) {
                int progress = (int) (byteDone * 100 / byteTotal);
                message.setProgress(progress);
                if (message.getCallback() != null) {
                    message.getCallback().onProgress(progress, null);
                }
            }

            @Override
            public void onCompletion(boolean success) {
                if (success) {
                    fileBody.setDownloadStatus(IMFileMessageBody.IMDownloadStatus.SUCCEED);
                    if (message.getCallback() != null) {
                        message.getCallback().onSuccess();
                    }
                } else {
                    fileBody.setDownloadStatus(IMFileMessageBody.IMDownloadStatus.FAILED);
                    if (message.getCallback() != null) {
                        message.getCallback().onError(1, null);
                    }
                }

                messageUpdated(message);
            }
        });
    }

    /**
     * Tracks only the thumbnail status, with no progress or per-message callback, and ends with
     * the same persist-and-notify step as a full download.
     */
    public void downloadThumbnail(final IMMessage message) {
        if (fileTransporter == null) {
            IMLog.e("IMChatManager", "please set file transporter");
            return;
        }
        final IMFileThumbnailMessageBody fileBody = (IMFileThumbnailMessageBody) message.getBody();

        fileBody.setThumbnailDownloadStatus(IMFileMessageBody.IMDownloadStatus.DOWNLOADING);
        fileTransporter.downloadFile(fileBody.thumbnailUrl, fileBody.thumbnailLocalPath(), new IIMFileTransporter.IMFileTransporterCallback() {
            @Override
            public void onProgress(long byteDone, long byteTotal) {

            }

            @Override
            public void onCompletion(boolean success) {
                if (success) {
                    fileBody.setThumbnailDownloadStatus(IMFileMessageBody.IMDownloadStatus.SUCCEED);
                } else {
                    fileBody.setThumbnailDownloadStatus(IMFileMessageBody.IMDownloadStatus.FAILED);
                }

                messageUpdated(message);
            }
        });
    }

    /**
     * Without a transporter, the callback receives onError(1, null) at once. Otherwise progress
     * uses the same integer percentage formula as attachment downloads.
     */
    public void downloadFile(final String remoteUrl, String localUrl, Map<String, String> authorization, final IMCallBack callback) {
        if (fileTransporter == null) {
            IMLog.e("IMChatManager", "please set file transporter");
            if (callback != null) {
                callback.onError(1, null);
            }
            return;
        }
        fileTransporter.downloadFile(remoteUrl, localUrl, new IIMFileTransporter.IMFileTransporterCallback() {
            @Override
            public void onProgress(long byteDone, long byteTotal) {
                if (callback != null) {
                    callback.onProgress((int) (byteDone * 100 / byteTotal), null);
                }
            }

            @Override
            public void onCompletion(boolean success) {
                if (callback != null) {
                    if (success) {
                        callback.onSuccess();
                    } else {
                        callback.onError(1, null);
                    }
                }
            }
        });
    }

    /**
     * Conversations of type ChatRoom are not counted. Conversations are loaded first if needed.
     */
    public int getUnreadMsgsCount() {
        int unreadCount = 0;
        for (String conversationId : getAllConversations().keySet()) {
            IMConversation conversation = getAllConversations().get(conversationId);
            if (conversation.getType() == IMConversation.IMConversationType.ChatRoom) {
                continue;
            }
            // For example, two non-ChatRoom conversations with 2 and 3 unread plus a ChatRoom with
            // 5 unread give 5.
            unreadCount += conversation.getUnreadMsgCount();
        }
        return unreadCount;
    }
}
