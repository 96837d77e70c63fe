/*
 * Tracks chat rooms and sends their join and quit requests over the shared websocket, reporting
 * each server reply through an optional callback. getChatRoom is the one source of room objects:
 * it returns the matching entry or creates and stores a new one, so joins, leaves and lookups
 * share the same instances. A second map records every room joined and not yet left. After a
 * reconnect and re-login, the client calls rejoinAllChatrooms to rejoin those rooms. onLogout
 * empties that map and the listener list but keeps the cached rooms.
 */
package com.example.lib_chatui.chat.message;

import com.example.lib_chatui.chat.utils.IMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IMChatroomManager {
    private List<IMChatRoomChangeListener> chatRoomListeners;
    private ExecutorService threadPool = null;
    IMClient mClient;
    private List<IMChatRoom> chatRooms;
    // chatroom id -> join state, used to rejoin after reconnecting
    private Map<String, Integer> chatroomStateDic;

    public IMChatroomManager(IMClient client) {
        // Synchronized list, so listeners can be added and removed from any thread.
        chatRoomListeners = Collections.synchronizedList(new ArrayList<IMChatRoomChangeListener>());
        mClient = client;
        threadPool = Executors.newCachedThreadPool();
        chatRooms = Collections.synchronizedList(new ArrayList<IMChatRoom>());
        // A plain HashMap with no locking. It is filled by joinChatRoom, pruned by leaveChatRoom,
        // and emptied by onLogout.
        chatroomStateDic = new HashMap<>();
    }

    public void addChatRoomChangeListener(IMChatRoomChangeListener listener) {
        chatRoomListeners.add(listener);
    }

    public void removeChatRoomChangeListener(IMChatRoomChangeListener listener) {
        chatRoomListeners.remove(listener);
    }

    public void joinChatRoom(String chatRoomId) {
        joinChatRoom(chatRoomId,null);

    }

    public void joinChatRoom(final String chatroomId, final IMValueCallBack<IMChatRoom> callback) {

        if (chatroomId == null) {
            // A null id fails at once with code 1 and sends nothing. With a null callback the call
            // silently does nothing.
            if(callback != null) callback.onError(1,"");
            return;
        }

        // The room is recorded before the request is sent. A join still in flight when the
        // connection drops is therefore rejoined later too.
        chatroomStateDic.put(chatroomId,0);

        IMJoinGroupReq message = new IMJoinGroupReq();
        message.setGroupId(chatroomId);
        message.setGroupType(0);
        IMWebSocketClient.getInstance().sendMessage(message, new IMWebSocketClient.IMMessageCallback() {
            @Override
            public void onResp(IMResponseMessage resp) {

                if(resp.getRespCode() == 0) {
                    IMLog.d("IMChatroomManager","join chatroom succeed:"+chatroomId);
                    if(callback != null) {
                        // getChatRoom creates the room object on first use, so success always
                        // hands back a non-null room for this id.
                        callback.onSuccess(getChatRoom(chatroomId));
                    }
                }else{
                    IMLog.d("IMChatroomManager","join chatroom failed");
                    if(callback!= null){
                        callback.onError(resp.getRespCode(),null);
                    }
                }
            }
        });


    }

    public void leaveChatRoom(String roomId) {
        leaveChatRoom(roomId,null);
    }

    public void leaveChatRoom(final String roomId, final IMValueCallBack<IMChatRoom> callback) {

        if (roomId == null) {
            if(callback != null) callback.onError(1,"");
            return;
        }
        // Looked up before the state entry is removed. The same instance is passed to the callback
        // on success.
        final IMChatRoom room = getChatRoom(roomId);

        // Removed before the server answers. A later rejoinAllChatrooms skips this room even if
        // the quit request fails.
        chatroomStateDic.remove(roomId);

        if (room != null) {
            IMClient.getInstance().getOptions();
            room.getOwner();
            // The local conversation for the room is deleted before the quit request goes out.
            IMClient.getInstance().chatManager().deleteConversation(roomId,true);

            IMQuitGroupReq message = new IMQuitGroupReq();
            message.setGroupId(roomId);
            IMWebSocketClient.getInstance().sendMessage(message, new IMWebSocketClient.IMMessageCallback() {

                @Override
                public void onResp(IMResponseMessage resp) {

                    if(resp.getRespCode() == 0) {
                        IMLog.d("IMChatroomManager","leave chatroom succeed:"+roomId);
                        if(callback != null) {
                            callback.onSuccess(room);
                        }
                    }else{
                        IMLog.d("IMChatroomManager","leave chatroom failed");
                    }
                }
            });
        } else {
            if(callback != null)
            callback.onError(1,null);
        }
    }

    void onLogout() {
        chatRoomListeners.clear();
        // After this, rejoinAllChatrooms has nothing to rejoin until new joins are made. The
        // cached room objects in chatRooms are kept.
        chatroomStateDic.clear();
    }

    public void rejoinAllChatrooms(){
        // joinChatRoom puts each key back into this same map during the loop. Re-putting an
        // existing key is not a structural change to a HashMap, so the iteration does not throw.
        Iterator ter = chatroomStateDic.entrySet().iterator();
        while (ter.hasNext()) {
            Map.Entry<String, Integer> entry = (Map.Entry)ter.next();
            joinChatRoom(entry.getKey());
        }
    }

    private void handleError(IMError error) {
    }

    public void asyncFetchChatRoomFromServer(final String chatroomId, IMValueCallBack<IMChatRoom> back) {
    }

    public void asyncFetchPublicChatRoomsFromServer(int pageSize, String cursor, IMValueCallBack<IMCursorResult<IMChatRoom>> back) {
    }

    void importChatRoom(String s, String s1, String s2, String s3, List<String> strings, int i) {
    }

    public IMChatRoom fetchChatRoomFromServer(String chatroomId, boolean b) {

        return null;
    }

    public IMChatRoom fetchChatRoomFromServer(String chatroomId) {
        return fetchChatRoomFromServer(chatroomId, false);
    }

    public IMCursorResult<IMChatRoom> fetchPublicChatRoomsFromServer(int pageSize, String cursor) {
        return null;
    }

    /**
     * Callers must pass a non-null id, because equals is called on it. The search and the insert
     * share one lock on the list, so two threads asking for the same new id get one room between
     * them.
     */
    public IMChatRoom getChatRoom(String roomId) {

        synchronized (chatRooms) {
            for (IMChatRoom chatRoom:chatRooms) {
                if(roomId.equals(chatRoom.getId())){
                    return chatRoom;
                }
            }

            // On a miss the room is created and cached. This method therefore never returns null.
            IMChatRoom room = new IMChatRoom(roomId);
            chatRooms.add(room);
            return room;
        }
    }

    public List<IMChatRoom> getAllChatRooms() {
        // This is a read-only view, not a copy, so rooms added later by getChatRoom appear in it.
        // Iterating it should be done while holding the list's lock.
        return Collections.unmodifiableList(chatRooms);
    }
}
