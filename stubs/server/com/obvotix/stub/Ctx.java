// Stands in for the backend's request context: one request's params, body, form parts and user, plus the reply helpers.
package com.obvotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Ctx {
    public final StubServer server;
    public final Db db;
    public final String method;
    public final String path;
    private final Map<String, String> mParams;
    private final Map<String, String> mQuery = new HashMap<>();
    private final String mContentType;
    private final byte[] mBody;
    private final JsonObject mUser;
    private Map<String, Part> mParts;

    Ctx(StubServer server, String method, URI uri, Map<String, String> params, String contentType, byte[] body, JsonObject user) {
        this.server = server;
        this.db = server.db();
        this.method = method;
        this.path = uri.getPath();
        mParams = params;
        mContentType = contentType == null ? "" : contentType;
        mBody = body;
        mUser = user;
        if (uri.getRawQuery() != null) putPairs(uri.getRawQuery());
        // a form body's fields are read like the query's (as a servlet's parameters are)
        if (mContentType.startsWith("application/x-www-form-urlencoded")) putPairs(new String(body, StandardCharsets.ISO_8859_1));
    }

    private void putPairs(String raw) {
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) mQuery.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A `{name}` path param. */
    public String param(String name) {
        return mParams.get(name);
    }

    /** A query or form field. */
    public String query(String name) {
        return mQuery.get(name);
    }

    public int queryInt(String name, int def) {
        String v = mQuery.get(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    /** The JSON body (an empty body is null). */
    public JsonElement json() {
        String s = new String(mBody, StandardCharsets.UTF_8).trim();
        return s.isEmpty() ? null : JsonParser.parseString(s);
    }

    /** The JSON object body (an empty body is an empty object). */
    public JsonObject body() {
        JsonElement e = json();
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    /** The user of the token header, null on an open route without one. */
    public JsonObject user() {
        return mUser;
    }

    /** Changes the user's points by change and records it (type: the app's record titles; integration: the new balance). */
    public void addPoints(int type, int change) {
        int balance = Integer.parseInt(mUser.get("integration").getAsString()) + change;
        mUser.addProperty("integration", String.valueOf(balance));
        JsonObject record = new JsonObject();
        record.add("userId", mUser.get("id"));
        record.addProperty("type", type);
        record.addProperty("memberPoints", change);
        record.addProperty("integration", balance);
        record.addProperty("createTime", now());
        db.insert("pointsRecords", record);
    }

    /** The id of the current user as a string. */
    public String userId() {
        return mUser.get("id").getAsString();
    }

    /** One part of a multipart/form-data body. */
    public static class Part {
        public final String fileName;
        public final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    public Part part(String name) {
        return parts().get(name);
    }

    public String formText(String name) {
        Part p = part(name);
        return p == null ? null : new String(p.data, StandardCharsets.UTF_8);
    }

    private Map<String, Part> parts() {
        if (mParts != null) return mParts;
        mParts = new HashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(mContentType);
        if (!m.find()) return mParts;
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(mBody, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(mBody, delim, start);
            int headEnd = indexOf(mBody, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(mBody, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            if (name != null) {
                mParts.put(name, new Part(attr(head, "filename"), Arrays.copyOfRange(mBody, headEnd + 4, next - 2)));
            }
            pos = next;
        }
        return mParts;
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- replies ----

    /** {"code":code,"message":message,"data":data}, data turned to JSON by Gson. */
    public static JsonObject reply(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", StubServer.GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok(Object data) {
        return reply(200, "操作成功", data);
    }

    public static JsonObject ok(String message, Object data) {
        return reply(200, message, data);
    }

    /** BasePageResponse: data {"list": the items of page pageNum (from 1), "hasMore"}. */
    public static JsonObject page(Iterable<? extends JsonElement> all, int pageNum, int pageSize) {
        long from = (long) (Math.max(pageNum, 1) - 1) * pageSize;
        JsonArray list = new JsonArray();
        long i = 0;
        for (JsonElement e : all) {
            if (i >= from && i < from + pageSize) list.add(e);
            i++;
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("hasMore", i > from + pageSize);
        return ok(data);
    }

    /** The field as a string, or null when absent or null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The current time as the app shows times. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Thrown by a handler: answered as {"code":code,"message":message}. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static Fail fail(String message) {
        return new Fail(500, message);
    }

    /** A non-JSON answer (a page, a file, an HTTP error). */
    public static class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static Raw html(String html) {
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Raw notFound() {
        return new Raw(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
    }
}
