// Stand-in for com.zhangke.websocket (0xZhangKe WebSocketDemo, not served): its logger.
package com.zhangke.websocket.util;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
