/*
 * Keeps the contact listeners and the user's blacklist for one IMClient. Blacklist changes go out
 * as requests over the shared IMWebSocketClient. Only a response with code 0 leads to writing the
 * name to IMDataStorage and to the in-memory list. That list is loaded lazily from storage by
 * getBlackListUsernames on first use. A server fetch saves the received names to storage and hands
 * them to the callback, and onLogout drops the listeners and the cached list so the next read
 * reloads from storage.
 */
package com.example.lib_chatui.chat.message;

import com.example.lib_chatui.chat.utils.IMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class IMContactManager {

    IMClient mClient;

    IMContactManager(IMClient client){
        mClient = client;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Synchronized so that listeners can be added and removed from different threads;
     * setContactListener skips a listener that is already present, and removal goes by equals.
     */
    private List<IMContactListener> contactListeners = Collections.synchronizedList(new ArrayList<>());

    public void setContactListener(IMContactListener listener) {
        if (!contactListeners.contains(listener)) {
            contactListeners.add(listener);
        }
    }

    public void removeContactListener(IMContactListener listener) {
        contactListeners.remove(listener);
    }

    public void acceptInvitation(String userName) {

    }

    public void asyncAcceptInvitation(String userName, IMCallBack callBack) {

    }

    public void declineInvitation(String userName) {

    }

    public void asyncDeclineInvitation(String userName, IMCallBack callBack) {

    }

    public void addContact(String userName, String reason) {
    }


    public void aysncAddContact(String userName, String reason, IMCallBack callBack){

    }

    public void deleteContact(String userName) {
    }

    public void aysncDeleteContact(String userName, IMCallBack callBack){

    }

    public List<String> getAllContactsFromServer() {
        return null;
    }

    List<String> getContactsFromServer(IMError error) {
        return null;
    }

    List<String> getContactsFromDB(IMError error) {
        return null;

    }

    public void aysncGetAllContactsFromServer(IMValueCallBack<List<String>> callBack){

    }

    /**
     * Only the account goes into the request. The local blacklist changes only after the server
     * answers with code 0, and any other code is just logged, leaving storage and the in-memory
     * list as they were.
     */
    public void addUserToBlackList(final String userName, boolean both) {
        IMAddBlockUserReq req = new IMAddBlockUserReq();
        req.setAccount(userName);
        IMWebSocketClient.getInstance().sendMessage(req, new IMWebSocketClient.IMMessageCallback() {
            @Override
            public void onResp(IMResponseMessage msg) {
                if (msg.getRespCode() == 0) {
                    _addUserToBlacklist(userName);
                } else {
                    IMLog.d("contactmanager", "failed to add user to blacklist:" + userName);
                }
            }
        });
    }

    /**
     * Sends the same request as addUserToBlackList. The callback, if given, gets onSuccess after
     * the local update, or onError with the server's non-zero code and a null message.
     */
    public void aysncAddUserToBlackList(final String userName, boolean both, final IMCallBack back){
        IMAddBlockUserReq req = new IMAddBlockUserReq();
        req.setAccount(userName);
        IMWebSocketClient.getInstance().sendMessage(req, new IMWebSocketClient.IMMessageCallback() {
            @Override
            public void onResp(IMResponseMessage msg) {
                if (msg.getRespCode() == 0) {
                    _addUserToBlacklist(userName);
                    if (back != null) {
                        back.onSuccess();
                    }

                } else {
                    IMLog.d("contactmanager", "failed to add user to blacklist:" + userName);
                    if (back != null) {
                        back.onError(msg.getRespCode(), null);
                    }
                }
            }
        });
    }

    /**
     * Mirrors addUserToBlackList. Storage and the in-memory list lose the name only when the
     * server answers with code 0.
     */
    public void removeUserFromBlackList(final String userName) {
        IMRemoveBlockUserReq req = new IMRemoveBlockUserReq();
        req.setAccount(userName);
        IMWebSocketClient.getInstance().sendMessage(req, new IMWebSocketClient.IMMessageCallback() {
            @Override
            public void onResp(IMResponseMessage msg) {
                if (msg.getRespCode() == 0) {
                    _removeUserFromBlacklist(userName);
                } else {
                    IMLog.d("contactmanager", "failed to remove user from blacklist:" + userName);
                }
            }
        });
    }

    /**
     * The callback, if given, gets onSuccess after the local removal, or onError with the server's
     * code and a null message.
     */
    public void aysncRemoveUserFromBlackList(final String userName, final IMCallBack back){
        IMRemoveBlockUserReq req = new IMRemoveBlockUserReq();
        req.setAccount(userName);
        IMWebSocketClient.getInstance().sendMessage(req, new IMWebSocketClient.IMMessageCallback() {
            @Override
            public void onResp(IMResponseMessage msg) {
                if (msg.getRespCode() == 0) {
                    _removeUserFromBlacklist(userName);
                    if (back != null) {
                        back.onSuccess();
                    }
                } else {
                    IMLog.d("contactmanager", "failed to remove user from blacklist:" + userName);
                    if (back != null) {
                        back.onError(msg.getRespCode(), null);
                    }
                }
            }
        });
    }

    /**
     * Called from the blacklist responses on code 0. Storage is written first, and
     * getBlackListUsernames then loads the list from storage if it was not loaded yet, before the
     * name is appended in memory.
     */
    void _addUserToBlacklist(String userName) {
        IMDataStorage.getInstance().addUserToBlackList(userName);
        this.getBlackListUsernames().add(userName);
    }

    void _removeUserFromBlacklist(String userName) {
        IMDataStorage.getInstance().removeUserFromBlackList(userName);
        this.getBlackListUsernames().remove(userName);
    }

    /**
     * Null until the first read and again after onLogout; getBlackListUsernames fills it from
     * storage.
     */
    private List<String> blackLists;

    public List<String> getBlackListUsernames() {
        if (blackLists == null) {
            blackLists = IMDataStorage.getInstance().blackUserList();
        }
        return blackLists;
    }

    /**
     * On code 0 the names are read from the response's "blacklist" JSON array. A missing array
     * yields an empty list, and a JSONException keeps the names read before it. The result goes
     * through saveBlackList to storage and then to the callback; the in-memory blackLists list is
     * not changed here. A non-zero code reaches onError with a null message.
     */
    public void asyncGetBlackListFromServer(final IMValueCallBack<List<String>> callBack) {
        IMBlockUserListReq req = new IMBlockUserListReq();
        IMWebSocketClient.getInstance().sendMessage(req, new IMWebSocketClient.IMMessageCallback() {
            @Override
            public void onResp(IMResponseMessage msg) {
                if (msg.getRespCode() == 0) {
                    List<String> blacklist = new ArrayList<>();

                    try {
                        JSONArray array = msg.getJSONArrayParam("blacklist");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                blacklist.add(array.getString(i));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    saveBlackList(blacklist);
                    if (callBack != null) {
                        callBack.onSuccess(blacklist);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(msg.getRespCode(), null);
                    }
                }
            }
        });
    }

    /**
     * Returns null if the client never logged in. Otherwise the server request is only started, so
     * the returned list is the one already cached or in storage, not the server's answer.
     */
    public List<String> getBlackListFromServer() {
        if (!IMClient.getInstance().isLoggedInBefore()) {
            return null;
        }

        asyncGetBlackListFromServer(null);
        return getBlackListUsernames();
    }

    /**
     * Adds each name to storage one at a time; it removes nothing, so names stored earlier but
     * absent from this list stay stored.
     */
    public void saveBlackList(List<String> usernames) {
        for (String s : usernames) {
            IMDataStorage.getInstance().addUserToBlackList(s);
        }
    }

    /**
     * Runs saveBlackList through IMClient.execute and then posts onSuccess through
     * executeOnMainQueue, so the callback fires only after the save has finished; there is no
     * error path.
     */
    public void asyncSaveBlackList(final List<String> blackList, final IMCallBack callBack) {
        IMClient.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                saveBlackList(blackList);
                IMClient.getInstance().executeOnMainQueue(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * Setting blackLists to null makes the next getBlackListUsernames reload it from storage.
     */
    void onLogout() {
        contactListeners.clear();
        blackLists = null;
    }
}
