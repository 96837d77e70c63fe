package com.obvotix.aquatic.main.module.message.im;

import com.example.lib_utils.log.LogUtils;
import com.obvotix.aquatic.main.App;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;
import com.zhangke.websocket.SimpleListener;
import com.zhangke.websocket.SocketListener;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketSetting;
import com.zhangke.websocket.response.ErrorResponse;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;

/**
 * Owns the IM websocket connection and turns every incoming frame into a RECEIVE_MESSAGE broadcast.
 */
public class WBSocketHelper {
    private WebSocketClient mWebSocketClient;
    private static WBSocketHelper instance;

    private WBSocketHelper() {

    }

    /**
     * The instance is created lazily on the first call. Every later call returns that same object.
     */
    public static WBSocketHelper getInstance() {
        if (instance == null) {
            synchronized (WBSocketHelper.class) {
                if (instance == null) {
                    instance = new WBSocketHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the connection settings, starts the socket and attaches the listener. The user id
     * must already be stored in Hawk under "user_id" before this runs.
     */
    public void init() {
        WebSocketSetting setting = new WebSocketSetting();
        // The cast to Object selects String.valueOf(Object). If no id is stored, the query ends in
        // the text "null" instead of throwing.
        // The system property aquatic.socket.url points the socket at another server.
        String connectUrl = System.getProperty("aquatic.socket.url", "wss://im-server.example/api/ws/socket/msg") + "?uid=" + String.valueOf((Object) Hawk.get(HawkContants.USER_ID));
        setting.setConnectUrl(connectUrl);
        // 15 * 1000 = 15000 ms.
        setting.setConnectTimeout(15 * 1000);//设置连接超时时间
        setting.setConnectionLostTimeout(60);//设置心跳间隔时间
        setting.setReconnectFrequency(60);//设置重连间隔时间
        setting.setReconnectWithNetworkChanged(true);//网络状态变化后是否重连
        //获取WebSocketManager对象
        WebSocketHandler.init(setting).start();
        //如果需要监听网络变化,需要注册网络广播
        WebSocketHandler.registerNetworkChangedReceiver(App.getInstance().getApplicationContext());
        //如果需要监听socket的状态，可以通过以下方法来添加socket监听
        WebSocketHandler.getDefault().addListener(socketListener);
    }

    /**
     * Every callback is only logged. Incoming messages go out as RECEIVE_MESSAGE.
     */
    private SocketListener socketListener = new SimpleListener() {
        @Override
        public void onConnected() {
            appendMsgDisplay("onConnected");
        }

        @Override
        public void onConnectFailed(Throwable e) {
            // The Throwable may be null, so a fixed text is logged instead of calling toString on
            // it.
            if (e != null) {
                appendMsgDisplay("onConnectFailed:" + e.toString());
            } else {
                appendMsgDisplay("onConnectFailed:null");
            }
        }

        @Override
        public void onDisconnect() {
            appendMsgDisplay("onDisconnect");
        }

        @Override
        public void onSendDataError(ErrorResponse errorResponse) {
            // The response is read for the log before it is released. Once released, it must not
            // be used.
            appendMsgDisplay("onSendDataError:" + errorResponse.toString());
            errorResponse.release();
        }

        @Override
        public <T> void onMessage(String message, T data) {
            appendMsgDisplay("onMessage(String, T):" + message);

            // The text payload is not forwarded. Subscribers only learn that something arrived.
            EventBus.getDefault().post(new EventType(EventConstant.RECEIVE_MESSAGE, null));
        }

        @Override
        public <T> void onMessage(ByteBuffer bytes, T data) {
            appendMsgDisplay("onMessage(ByteBuffer, T):" + bytes);

            // Binary frames get the same RECEIVE_MESSAGE as text frames, so subscribers cannot tell
            // the two apart.
            EventBus.getDefault().post(new EventType(EventConstant.RECEIVE_MESSAGE, null));
        }
    };

    /**
     * Only logs, at error level, under the tag "Socket". Nothing is shown on screen.
     */
    private void appendMsgDisplay(String singleMsg) {
        LogUtils.e("Socket", singleMsg);
    }

    /**
     * The socket is closed first, and then the listener is detached, so no further frames post
     * RECEIVE_MESSAGE.
     */
    public void disconnect() {
        WebSocketHandler.getDefault().disConnect();
        WebSocketHandler.getDefault().removeListener(socketListener);
    }
}
