/*
 * A process-wide WebSocket client: it turns message objects into JSON envelopes, sends them
 * through an IMWebSocketWrapper, and matches incoming responses to per-message callbacks by
 * message id. connect starts a one-minute Timer; on the Handler thread it expires old callbacks
 * and sends a heartbeat. disConnect fails all pending callbacks and drops the wrapper. Received
 * data, state changes and errors are reposted to the Handler. Received data is decoded by
 * reflection from its response name, then goes to the callback and the delegate. callbackMap is
 * shared by the send, timer and receive paths and is guarded by the instance lock.
 */
package com.example.lib_chatui.chat.message;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class IMWebSocketClient implements IMWebSocketWrapper.IMWebSocketWrapperDelegate{
    /**
     * Every method here is called from a Runnable posted to the client's Handler, so
     * implementations run on that Handler's thread.
     */
    public interface  IMWebSocketClientDelegate
    {
        void didFailWithError(IMConnectionError error);

        void didConnectionStateChanged(IMConnectionState state);

        void didReceiveMessage(IMMessage message);

        void didReceiveNotify(IMNotifyMessage notifyMessage);

        void didReceiveResponse(IMResponseMessage responseMessage);
    }
    public interface IMMessageCallback {
        void onResp(IMResponseMessage responseMessage);
    }

    /**
     * The instance is created during class initialization, so the Handler binds to that thread's
     * Looper. The class must first be used from a thread that has a Looper, or new Handler()
     * throws.
     */
    private static IMWebSocketClient ourInstance = new IMWebSocketClient();

    private IMWebSocketClientDelegate delegate;

    /**
     * A pending callback entry. timestamp is the send time in milliseconds and is the basis for
     * the two-minute expiry.
     */
    private class IMMessageCallbackWrapper {
        private IMMessageCallback callback;
        private IMMessageBase message;
        private long timestamp;

        public IMMessageCallbackWrapper(IMMessageCallback callback, IMMessageBase message, long timestamp) {
            this.callback = callback;
            this.message = message;
            this.timestamp = timestamp;
        }

        public IMMessageCallback getCallback() {
            return callback;
        }

        public IMMessageBase getMessage() {
            return message;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }


    private String url;
    private IMWebSocketWrapper webSocketWrapper;
    /**
     * Keyed by the id that getMsgBaseId returns at send time. A second send with the same id
     * replaces the earlier entry, and that earlier callback then never fires.
     */
    private Map<Integer, IMMessageCallbackWrapper> callbackMap;

    /**
     * 2 * 60 * 1000 = 120000 ms.
     */
    private final int expireTime = 2 * 60 * 1000;

    private Timer timer;

    private Handler handler;

    private IMWebSocketClient()
    {
        this.callbackMap = new HashMap<Integer, IMMessageCallbackWrapper>();
        this.handler = new Handler();
    }

    public static IMWebSocketClient getInstance()
    {
        return ourInstance;
    }

    /**
     * Fails callbacks with code 301 and removes them. With force false only entries at least
     * 120000 ms old are taken: one sent at t=0 is kept at t=119999 and failed at t=120000. Removal
     * happens after the loop, because deleting from a HashMap while iterating its key set throws
     * ConcurrentModificationException. The callbacks run while the lock is held.
     */
    synchronized void handleTimeOutMessage(boolean force)
    {
        if(callbackMap.size()==0)
        {
            return;
        }
        List<Integer> deleteCallbacks = new ArrayList<Integer>();
        Set<Integer> callbackKeys = callbackMap.keySet();
        for(Integer msgId:callbackKeys)
        {
            IMMessageCallbackWrapper callbackWrapper = callbackMap.get(msgId);
            if(!force)
            {
                long currentTimestamp = System.currentTimeMillis();
                if(currentTimestamp - callbackWrapper.getTimestamp() < expireTime)
                {
                    continue;
                }
            }

            IMMessageCallback messageCallback = callbackWrapper.getCallback();
            IMResponseMessage responseMessage = new IMResponseMessage();
            responseMessage.setMsgBaseId(msgId);
            responseMessage.setRespCode(301);
            messageCallback.onResp(responseMessage);
            deleteCallbacks.add(msgId);
        }
        for(Integer msgId:deleteCallbacks)
        {
            callbackMap.remove(msgId);
        }
    }
    public boolean hasSendingMessage() {
        if(this.webSocketWrapper == null)
        {
            return false;
        }
        return this.webSocketWrapper.hasSendingMessage();
    }
    public IMConnectionState getState() {
        if(this.webSocketWrapper ==null)
        {
            return IMConnectionState.Closed;
        }
        return webSocketWrapper.getState();
    }
    /**
     * Always tears the connection down first, so pending callbacks fail with 301 even if the
     * network returns at once. It then reconnects for every state except NETWORK_NONE.
     */
    public void onNetworkChanged(NetworkState networkState)
    {
        this.disConnect();
        if(networkState!= NetworkState.NETWORK_NONE)
        {
            this.connect();
        }
    }
    public void setUrl(String url)
    {
        this.url = url;
    }
    /**
     * Returns false without a URL. Otherwise it cancels any earlier Timer, starts a new one and
     * then asks the wrapper to connect.
     */
    boolean connect()
    {
        if(this.url==null)
        {
            return false;
        }
        // The wrapper is kept across calls and is only recreated after disConnect has set it to
        // null. URL and delegate are set again on every call.
        if(this.webSocketWrapper == null)
        {
            this.webSocketWrapper = new IMWebSocketWrapper();
        }
        webSocketWrapper.setURL(this.url);
        webSocketWrapper.setDelegate(this);
        // Cancelling first keeps a single heartbeat timer even when connect runs repeatedly, for
        // example from sendMessage.
        if(timer != null)
        {
            timer.cancel();
        }
        timer = new Timer();

        //发送心跳
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread. Posting moves expiry and sending
                // to the Handler thread, where received data is also handled.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleTimeOutMessage(false);

                        IMHeartBeat heartBeat=new IMHeartBeat();
                        // The heartbeat goes through sendMessage with no callback. While the
                        // socket is not Open it starts a connect attempt instead of being sent,
                        // unless a connection is already Connecting.
                        sendMessage(heartBeat);
                    }
                });
            }
        };
        // The first run has no delay; after that it runs every 60000 ms.
        timer.schedule(timerTask,0,1*60*1000);

        return this.webSocketWrapper.connect();
    }
    boolean disConnect()
    {
        // force true fails every pending callback with 301, whatever its age, before the socket is
        // closed.
        this.handleTimeOutMessage(true);
        if(timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if(this.webSocketWrapper == null)
        {
            return true;
        }

        this.webSocketWrapper.disConnect();
        // Once the wrapper is null, getState reports Closed, hasSendingMessage returns false, and
        // the next connect builds a new wrapper.
        this.webSocketWrapper = null;
        return true;
    }

    void setDelegate(IMWebSocketClientDelegate delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Sends the raw text "ping" with a fresh global id, but only when the wrapper exists and is
     * Open; in any other state, Connecting included, it returns without sending.
     */
    void sendHeartBeat()
    {
        if(this.webSocketWrapper == null || this.webSocketWrapper.getState() != IMConnectionState.Open )
        {
            if(this.webSocketWrapper == null)
            {
                return;
            }
            IMConnectionState state = this.webSocketWrapper.getState();
            if(state == IMConnectionState.Connecting)
            {
                return;
            }
            return;
        }
        this.webSocketWrapper.sendText("ping",IMMessage.getGlobalMsgId());
    }

    public void sendMessage(IMMessageBase messageBase)
    {
        sendMessage(messageBase,null);
    }

    /**
     * The callback may fire synchronously inside this call: with code 2 when the socket is not
     * Open, and with 500 for a null message or a failed encoding. When the socket is not Open the
     * message is neither sent nor kept, and a connect starts unless the state is already
     * Connecting.
     */
    public void sendMessage(IMMessageBase messageBase,IMMessageCallback callback)
    {
        if(this.webSocketWrapper ==null || this.webSocketWrapper.getState()!=IMConnectionState.Open)
        {
            if(callback != null)
            {
                IMResponseMessage responseMessage = new IMResponseMessage();
                responseMessage.setRespCode(2);
                callback.onResp(responseMessage);
            }
            if(getState()!= IMConnectionState.Connecting)
            {
                this.connect();
            }

            return;
        }
        if(messageBase == null)
        {
            if(callback != null)
            {
                IMResponseMessage responseMessage = new IMResponseMessage();
                responseMessage.setRespCode(500);
                callback.onResp(responseMessage);
            }
            return;
        }

        JSONObject jsonObject = null;
        try {
            JSONObject messageJSON = messageBase.toJSON();
            // When the session has a token, it is added inside the message's own JSON, not to the
            // outer envelope.
            if(IMSessionManager.getInstance().getToken() != null)
            {
                messageJSON.put("token",IMSessionManager.getInstance().getToken());
            }
            String requestName = IMMessageBase.requestNameForRequest(messageBase);
            // an unknown request name leaves jsonObject null and is reported as a failure below
            if(requestName != null)
            {
                jsonObject = new JSONObject();
                jsonObject.put(requestName,messageJSON);
                // Wrapped form: C2S_Common holds an object whose Msg is the requestName-to-message
                // object and whose ServerType is added only when non-null. Without wrapping, the
                // payload is just requestName mapped to the message JSON.
                if(messageBase.needProtocolWrap())
                {
                    JSONObject m = new JSONObject();
                    m.put("Msg",jsonObject);
                    if(messageBase.getServerType() != null)
                    {
                        m.put("ServerType",messageBase.getServerType());
                    }
                    JSONObject c2sJSONObject = new JSONObject();
                    c2sJSONObject.put("C2S_Common", m);
                    jsonObject = c2sJSONObject;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException thrown by toJSON or by adding the token also ends here with 500, because
        // it happens before jsonObject is assigned.
        if(jsonObject == null)
        {
            if(callback != null)
            {
                IMResponseMessage responseMessage = new IMResponseMessage();
                responseMessage.setRespCode(500);
                callback.onResp(responseMessage);
            }
            return;
        }
        String data = jsonObject.toString();
        // The callback is stored before sendText, so a reply that arrives quickly already finds it
        // in the map.
        if(callback!=null)
        {
            synchronized (this) {
                IMMessageCallbackWrapper callbackWrapper = new IMMessageCallbackWrapper(callback, messageBase, System.currentTimeMillis());
                this.callbackMap.put(new Integer(messageBase.getMsgBaseId()), callbackWrapper);
            }
        }

        this.webSocketWrapper.sendText(data,messageBase.getMsgBaseId());
    }

    /**
     * Runs on the Handler thread. Only the first key the iterator yields is used as the response
     * name. It is mapped to a class name and instantiated by reflection, which needs an accessible
     * no-argument constructor. The new object is filled by initFromJSON from that key's value.
     * Unknown names are dropped, and decoding or reflection errors are printed and dropped.
     */
    private void handleData(final JSONObject jsonObject) throws JSONException{
        handler.post(new Runnable() {
            @Override
            public void run() {
                String name = null;
                try {
                    Iterator keys = jsonObject.keys();
                    if (keys.hasNext()) {
                        Object key = keys.next();
                        name = key.toString();
                    }
                    if (name == null) {
                        return;
                    }
                    String responseClassName = IMMessageBase.responseClassNameForResponseName(name);
                    if (responseClassName == null) {
                        return;
                    }
                    JSONObject jsonValue = jsonObject.getJSONObject(name);
                    Class messageClass = Class.forName(responseClassName);


                    IMMessageBase messageBase = (IMMessageBase) messageClass.newInstance();
                    //初始化基类的属性
                    messageBase.initFromJSON(jsonValue);
                    // For a response, the waiting callback runs first, if there is one. The map
                    // entry is removed either way, and then the delegate receives the same
                    // response, so a response with a callback is reported twice.
                    if (messageBase instanceof IMResponseMessage) {
                        IMResponseMessage responseMessage = (IMResponseMessage) messageBase;
                        synchronized (IMWebSocketClient.this) {
                            IMMessageCallbackWrapper callbackWrapper = callbackMap.get(responseMessage.getMsgBaseId());
                            if (callbackWrapper != null) {
                                if (callbackWrapper.getCallback() != null) {

                                    callbackWrapper.getCallback().onResp(responseMessage);
                                }

                            }
                            callbackMap.remove(responseMessage.getMsgBaseId());
                        }
                        if (IMWebSocketClient.this.delegate != null) {
                            IMWebSocketClient.this.delegate.didReceiveResponse(responseMessage);
                        }

                    } else if (messageBase instanceof IMMessage) {
                        IMMessage msg = (IMMessage) messageBase;
                        // Incoming chat messages are marked as received before they reach the
                        // delegate.
                        msg.setDirect(IMMessage.Direct.RECEIVE);
                        if (IMWebSocketClient.this.delegate != null) {
                            IMWebSocketClient.this.delegate.didReceiveMessage(msg);
                        }
                    } else if (messageBase instanceof IMNotifyMessage) {
                        if (IMWebSocketClient.this.delegate != null) {
                            IMWebSocketClient.this.delegate.didReceiveNotify((IMNotifyMessage) messageBase);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * State changes and errors come from the wrapper and are reposted, so the delegate is called
     * on the Handler thread.
     */
    @Override
    public void didConnectionStateChanged(final IMConnectionState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(IMWebSocketClient.this.delegate != null)
                {
                    IMWebSocketClient.this.delegate.didConnectionStateChanged(state);
                }
            }
        });
    }

    @Override
    public void didFailedWithError(final IMConnectionError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(IMWebSocketClient.this.delegate != null)
                {
                    IMWebSocketClient.this.delegate.didFailWithError(error);
                }
            }
        });
    }

    @Override
    public void didReceiveData(byte[] data, boolean isBinary) {
        // The bytes are decoded with the platform default charset, and text and binary frames are
        // treated alike. Input that is not a JSON object is ignored with no log.
        String jsonString = new String(data);
        try{
            final JSONObject jsonObject = new JSONObject(jsonString);
            this.handleData(jsonObject);
        }catch(JSONException e){
        }

    }

    @Override
    public void didReceiveMessageSendResult(int messageId, boolean success) {

    }
}
