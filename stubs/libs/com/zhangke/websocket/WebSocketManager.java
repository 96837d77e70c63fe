// Stand-in for com.zhangke.websocket (0xZhangKe WebSocketDemo, not served): one socket connection made with
// Java-WebSocket; its events reach the listeners on the main thread.
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the library's WebSocketManager, this stub has no send methods, so it only receives frames
 * and never calls onSendDataError.
 */
public class WebSocketManager {
    private static final long RECONNECT_DELAY_MS = 500;

    private final WebSocketSetting mSetting;
    private final List<SocketListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReconnect = this::connect;
    private WebSocketClient mClient;
    private boolean mConnected;
    private boolean mDisconnected;
    private int mReconnectCount;

    WebSocketManager(WebSocketSetting setting) {
        mSetting = setting;
    }

    public WebSocketManager start() {
        mDisconnected = false;
        if (mClient == null || mClient.isClosed()) {
            connect();
        }
        return this;
    }

    public WebSocketManager addListener(SocketListener listener) {
        mListeners.add(listener);
        return this;
    }

    public void removeListener(SocketListener listener) {
        mListeners.remove(listener);
    }

    /** Closes the connection and stops reconnecting; start() connects again. */
    public void disConnect() {
        mDisconnected = true;
        mHandler.removeCallbacks(mReconnect);
        if (mClient != null) {
            mClient.close();
        }
    }

    private void connect() {
        if (mDisconnected) {
            return;
        }
        WebSocketClient client = new WebSocketClient(URI.create(mSetting.getConnectUrl()), new Draft_6455(),
                Collections.emptyMap(), mSetting.getConnectTimeout()) {
            private Exception mError;

            @Override
            public void onOpen(ServerHandshake handshake) {
                mHandler.post(() -> {
                    if (this != mClient) {
                        return;
                    }
                    mConnected = true;
                    mReconnectCount = 0;
                    for (SocketListener listener : mListeners) {
                        listener.onConnected();
                    }
                });
            }

            @Override
            public void onMessage(String message) {
                mHandler.post(() -> {
                    for (SocketListener listener : mListeners) {
                        listener.onMessage(message, null);
                    }
                });
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                mHandler.post(() -> {
                    for (SocketListener listener : mListeners) {
                        listener.onMessage(bytes, null);
                    }
                });
            }

            @Override
            public void onError(Exception ex) {
                mError = ex;
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Throwable error = mError != null ? mError : new Exception(code + " " + reason);
                mHandler.post(() -> {
                    if (this != mClient) {
                        return;
                    }
                    boolean wasConnected = mConnected;
                    mConnected = false;
                    for (SocketListener listener : mListeners) {
                        if (wasConnected) {
                            listener.onDisconnect();
                        } else {
                            listener.onConnectFailed(error);
                        }
                    }
                    if (!mDisconnected && mReconnectCount < mSetting.getReconnectFrequency()) {
                        mReconnectCount++;
                        mHandler.postDelayed(mReconnect, RECONNECT_DELAY_MS);
                    }
                });
            }
        };
        client.setConnectionLostTimeout(mSetting.getConnectionLostTimeout());
        mClient = client;
        client.connect();
    }
}
