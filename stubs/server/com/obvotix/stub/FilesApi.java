// Stands in for the OSS-style upload host (policy, multipart POST with the part `file`, files served back) and the static pages of the web views.
package com.obvotix.stub;

import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;

final class FilesApi {
    private static final String DIR = "upload/";
    private static final String SECRET = "stub-oss-secret";

    static void register(StubServer s) {
        s.route("GET", "/wtwf/aquaculture-product/app/oss/policy", c -> {
            long expire = Instant.now().getEpochSecond() + 1800;
            String policy = Base64.getEncoder().encodeToString(("{\"expiration\":\"" + Instant.ofEpochSecond(expire)
                    + "\",\"conditions\":[[\"starts-with\",\"$key\",\"" + DIR + "\"]]}").getBytes(StandardCharsets.UTF_8));
            JsonObject data = new JsonObject();
            data.addProperty("accessKeyId", "stub-access-key");
            data.addProperty("policy", policy);
            data.addProperty("signature", sign(policy));
            data.addProperty("dir", DIR);
            data.addProperty("host", c.server.baseUrl() + "upload");
            data.addProperty("expire", String.valueOf(expire));
            data.addProperty("callback", "");
            return Ctx.ok(data);
        });
        s.openRoute("POST", "/upload", c -> {
            Ctx.Part file = c.part("file");
            String policy = c.formText("policy");
            // Checks only the signature: unlike a real object store, an expired policy or a key
            // outside the starts-with prefix is still accepted.
            if (file == null || policy == null || !sign(policy).equals(c.formText("signature"))) {
                return new Ctx.Raw(403, "text/plain", "Bad upload".getBytes(StandardCharsets.UTF_8));
            }
            String key = c.formText("key") != null ? c.formText("key") : String.valueOf(file.fileName);
            // Unlike an object store, which keeps the full key, only the sanitized last segment is
            // kept, so uploads with equal file names overwrite each other.
            String name = key.substring(key.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
            c.db.putFile(name, file.data);
            JsonObject data = new JsonObject();
            data.addProperty("filename", c.server.baseUrl() + DIR + name);
            return Ctx.ok("上传成功", data);
        });
        s.openRoute("GET", "/upload/{name}", c -> {
            byte[] bytes = c.db.file(c.param("name"));
            if (bytes == null) return Ctx.notFound();
            String type = URLConnection.guessContentTypeFromName(c.param("name"));
            return new Ctx.Raw(200, type == null ? "application/octet-stream" : type, bytes);
        });
        s.openRoute("GET", "/pages/{name}", c -> {
            JsonObject pages = c.db.map("pages");
            return pages.has(c.param("name")) ? Ctx.html(pages.get(c.param("name")).getAsString()) : Ctx.notFound();
        });
    }

    private static String sign(String policy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
    }
}
