// Stands in for the backend's database: in-memory JSON collections seeded from one data file, plus tokens, SMS codes and uploads.
package com.obvotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Db {
    private final JsonObject mRoot;
    private final Map<String, JsonObject> mTokens = new HashMap<>();
    private final Map<String, String> mAuthCodes = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();

    public Db(JsonObject root) {
        mRoot = root;
    }

    public static Db load(Path file) {
        try {
            return new Db(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A top-level array of the data file (made empty if absent). */
    public JsonArray list(String name) {
        if (!mRoot.has(name)) mRoot.add(name, new JsonArray());
        return mRoot.getAsJsonArray(name);
    }

    /** A top-level object of the data file (made empty if absent). */
    public JsonObject map(String name) {
        if (!mRoot.has(name)) mRoot.add(name, new JsonObject());
        return mRoot.getAsJsonObject(name);
    }

    /** The items of the collection whose field, as a string, equals the value. */
    public List<JsonObject> findAll(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) found.add(e.getAsJsonObject());
        }
        return found;
    }

    public JsonObject find(String name, String field, String value) {
        List<JsonObject> found = findAll(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds the item, giving it the next numeric id when it has none. */
    public JsonObject insert(String name, JsonObject item) {
        if (!item.has("id")) {
            long max = 0;
            for (JsonElement e : list(name)) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
            item.addProperty("id", max + 1);
        }
        list(name).add(item);
        return item;
    }

    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, user);
        return token;
    }

    public JsonObject userByToken(String token) {
        return token == null ? null : mTokens.get(token);
    }

    public String newAuthCode(String phone) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mAuthCodes.put(phone, code);
        return code;
    }

    public String authCode(String phone) {
        return mAuthCodes.get(phone);
    }

    /** True when the code is the one made for the phone; a matched code is used up. */
    public boolean useAuthCode(String phone, String code) {
        if (code == null || !code.equals(mAuthCodes.get(phone))) return false;
        mAuthCodes.remove(phone);
        return true;
    }

    public void putFile(String name, byte[] data) {
        mFiles.put(name, data);
    }

    public byte[] file(String name) {
        return mFiles.get(name);
    }
}
