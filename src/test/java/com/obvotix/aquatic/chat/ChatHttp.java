/*
 * Logs a user in over plain HTTP and posts one chat message, so a test can make the server push a
 * frame to a chat that is already open in the app. send calls post twice: first the login, with an
 * empty body and no token, from whose reply it takes data.token; then the message, with that token
 * in a "token" header. A reply code other than 200 becomes an IOException.
 */
package com.obvotix.aquatic.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvotix.stub.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A second device of a user: logs in and sends a chat message straight over HTTP. */
final class ChatHttp {
    private ChatHttp() {}

    static void send(StubServer server, String phone, String toUserId, String text) throws IOException {
        // The login always uses the same password, and the phone goes into the query string
        // without URL encoding.
        JsonObject login = post(server.baseUrl() + "wtwf/aquaculture-member/sso/login?username=" + phone + "&password=123456", null, "");
        String token = login.getAsJsonObject("data").get("token").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("userId", toUserId);
        body.addProperty("message", text);
        JsonObject sent = post(server.baseUrl() + "wtwf/socket-message/send", token, body.toString());
        if (sent.get("code").getAsInt() != 200) throw new IOException(sent.toString());
    }

    private static JsonObject post(String url, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException from getInputStream on an HTTP error status, so
        // such a reply ends send before any JSON is parsed.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
