// Stands in for the backend's chat notify websocket: keeps each client by the uid of its ?uid= URL and pushes frames to it.
package com.obvotix.stub;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class NotifySocket extends WebSocketServer {
    private final Map<String, Set<WebSocket>> mByUid = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> mPushed = new ConcurrentHashMap<>();
    private final CountDownLatch mStarted = new CountDownLatch(1);
    private volatile Exception mStartError;

    NotifySocket(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    void startAndWait() throws IOException {
        start();
        try {
            if (!mStarted.await(10, TimeUnit.SECONDS)) throw new IOException("notify socket did not start");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (mStartError != null) throw new IOException(mStartError);
    }

    int push(String uid, String text) {
        int sent = 0;
        for (WebSocket ws : mByUid.getOrDefault(uid, Set.of())) {
            if (ws.isOpen()) {
                ws.send(text);
                sent++;
            }
        }
        mPushed.computeIfAbsent(uid, k -> new AtomicInteger()).addAndGet(sent);
        return sent;
    }

    int pushCount(String uid) {
        AtomicInteger n = mPushed.get(uid);
        return n == null ? 0 : n.get();
    }

    boolean isConnected(String uid) {
        for (WebSocket ws : mByUid.getOrDefault(uid, Set.of())) {
            if (ws.isOpen()) return true;
        }
        return false;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Matcher m = Pattern.compile("[?&]uid=([^&]*)").matcher(conn.getResourceDescriptor());
        String uid = m.find() ? m.group(1) : "";
        conn.setAttachment(uid);
        mByUid.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(conn);
        System.out.println("Socket open for uid " + uid);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String uid = conn.getAttachment();
        if (uid != null && mByUid.containsKey(uid)) mByUid.get(uid).remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            mStartError = ex;
            mStarted.countDown();
        } else {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }
}
