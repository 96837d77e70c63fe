// Stand-in for com.zhangke.websocket (0xZhangKe WebSocketDemo, not served): holds the default socket.
package com.zhangke.websocket;

import android.content.Context;

public class WebSocketHandler {
    private static WebSocketManager sDefault;

    /** Makes the default socket from the setting; a socket made before is disconnected and replaced. */
    public static synchronized WebSocketManager init(WebSocketSetting setting) {
        if (sDefault != null) {
            sDefault.disConnect();
        }
        sDefault = new WebSocketManager(setting);
        return sDefault;
    }

    public static synchronized WebSocketManager getDefault() {
        return sDefault;
    }

    /** Network changes are not watched here: a lost connection is retried per the setting's reconnect count. */
    public static void registerNetworkChangedReceiver(Context context) {
    }
}
