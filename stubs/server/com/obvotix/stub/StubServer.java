// Stands in for the app's backend: an HTTP server on 127.0.0.1 with a route registry, and the chat notify websocket.
package com.obvotix.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    public static final String DEFAULT_DATA = "stubs/server/seed.json";
    public static final String SOCKET_PATH = "/api/ws/socket/msg";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: answers the JSON of what it returns, a {@link Ctx.Raw} as is. */
    public interface Handler {
        Object handle(Ctx c) throws Exception;
    }

    private static class Route {
        String method;
        String[] parts;
        boolean open;
        Handler handler;
        int params;
    }

    private final Path mDataFile;
    private Db mDb;
    private final List<Route> mRoutes = new ArrayList<>();
    private HttpServer mHttp;
    private ExecutorService mExecutor;
    private NotifySocket mSocket;

    public StubServer() {
        this(Paths.get(DEFAULT_DATA));
    }

    public StubServer(Path dataFile) {
        mDataFile = dataFile;
        mDb = Db.load(dataFile);
        AccountApi.register(this);
        FilesApi.register(this);
        MemberApi.register(this);
        HomeApi.register(this);
        StoreApi.register(this);
        InfoApi.register(this);
        PayApi.register(this);
        MineApi.register(this);
        ChatApi.register(this);
    }

    /** Back to the data file's state (tests start from it). */
    public void reset() {
        mDb = Db.load(mDataFile);
    }

    public Db db() {
        return mDb;
    }

    /** A route that needs the token header of a logged-in user. */
    public StubServer route(String method, String pattern, Handler handler) {
        return add(method, pattern, handler, false);
    }

    /** A route that answers without a token. */
    public StubServer openRoute(String method, String pattern, Handler handler) {
        return add(method, pattern, handler, true);
    }

    private StubServer add(String method, String pattern, Handler handler, boolean open) {
        Route r = new Route();
        r.method = method;
        r.parts = pattern.split("/");
        r.open = open;
        r.handler = handler;
        for (String p : r.parts) {
            if (p.startsWith("{")) r.params++;
        }
        mRoutes.add(r);
        return this;
    }

    /** Starts the HTTP server on the port (0 = any) and the socket on the next port (or any). */
    public StubServer start(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::handle);
        mExecutor = Executors.newCachedThreadPool();
        mHttp.setExecutor(mExecutor);
        mHttp.start();
        mSocket = new NotifySocket(port == 0 ? 0 : port + 1);
        mSocket.startAndWait();
        return this;
    }

    public void stop() {
        if (mHttp != null) mHttp.stop(0);
        if (mExecutor != null) mExecutor.shutdown();
        try {
            if (mSocket != null) mSocket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String socketUrl() {
        return "ws://127.0.0.1:" + mSocket.getPort() + SOCKET_PATH;
    }

    /** The last SMS code the server made for the phone. */
    public String lastAuthCode(String phone) {
        synchronized (mDb) {
            return mDb.authCode(phone);
        }
    }

    /** Sends a text frame to every open socket of the uid; returns how many got it. */
    public int push(String uid, String text) {
        return mSocket.push(uid, text);
    }

    /** Frames delivered to the uid so far. */
    public int pushCount(String uid) {
        return mSocket.pushCount(uid);
    }

    public boolean isConnected(String uid) {
        return mSocket.isConnected(uid);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String[] parts = uri.getPath().split("/");
            Route best = null;
            Map<String, String> params = null;
            for (Route r : mRoutes) {
                Map<String, String> p = match(r, ex.getRequestMethod(), parts);
                if (p != null && (best == null || r.params < best.params)) {
                    best = r;
                    params = p;
                }
            }
            if (best == null) {
                System.out.println("No route: " + ex.getRequestMethod() + " " + uri);
                send(ex, Ctx.notFound());
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Object result;
            synchronized (mDb) {
                JsonObject user = mDb.userByToken(ex.getRequestHeaders().getFirst("token"));
                Ctx c = new Ctx(this, ex.getRequestMethod(), uri, params,
                        ex.getRequestHeaders().getFirst("Content-Type"), body, user);
                if (!best.open && user == null) {
                    result = Ctx.reply(2, "登录已过期，请重新登录", null);
                } else {
                    try {
                        result = best.handler.handle(c);
                    } catch (Ctx.Fail f) {
                        result = Ctx.reply(f.code, f.getMessage(), null);
                    }
                }
            }
            send(ex, result);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, new Ctx.Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> match(Route r, String method, String[] parts) {
        if (!r.method.equalsIgnoreCase(method) || r.parts.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String p = r.parts[i];
            if (p.startsWith("{") && p.endsWith("}") && !parts[i].isEmpty()) {
                params.put(p.substring(1, p.length() - 1), parts[i]);
            } else if (!p.equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    private static void send(HttpExchange ex, Object result) throws IOException {
        Ctx.Raw raw = result instanceof Ctx.Raw ? (Ctx.Raw) result
                : new Ctx.Raw(200, "application/json; charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    /** Usage: StubServer [port] [data file]; runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = new StubServer(Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA)).start(port);
        System.out.println("Stand-in server: " + server.baseUrl());
        System.out.println("Notify socket: " + server.socketUrl() + "?uid=<user id>");
        Thread.currentThread().join();
    }
}
