// Stands in for the backend's chat endpoints (/wtwf/socket-message/...): messages between users, conversations, unread
// counts and expert ratings; a sent message pushes a frame to the receiver's notify socket.
package com.obvotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatApi {
    private static final String MSG = "/wtwf/socket-message/";
    private static final String PRODUCT_PREFIX = "SHARE_PRODUCT_MESSAGE_ID:";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        s.route("POST", MSG + "send", c -> {
            JsonObject b = c.body();
            String to = text(b, "userId");
            String message = text(b, "message");
            int second = b.has("second") ? b.get("second").getAsInt() : 0;
            if (to == null || c.db.find("users", "id", to) == null) throw Ctx.fail("用户不存在");
            if (message == null || message.trim().isEmpty()) throw Ctx.fail("消息不能为空");
            String type = "TIMTextElem";
            if (message.startsWith(PRODUCT_PREFIX)) {
                JsonObject p = c.db.find("products", "id", message.substring(PRODUCT_PREFIX.length()));
                if (p == null) throw Ctx.fail("商品不存在");
                JsonObject shared = new JsonObject();
                for (String k : new String[]{"id", "pic", "proName", "price"}) shared.add(k, p.get(k));
                message = shared.toString();
                type = "TIMProductElem";
            } else if (second > 0) {
                type = "TIMSoundElem";
            } else if (message.matches("https?://\\S+")) {
                type = message.matches("(?i).*\\.(mp4|3gp|mov|webm)") ? "TIMVideoFileElem" : "TIMImageElem";
            }
            JsonObject m = new JsonObject();
            m.addProperty("from", c.userId());
            m.addProperty("to", to);
            m.addProperty("type", type);
            m.addProperty("message", message);
            m.addProperty("second", second);
            m.addProperty("time", LocalDateTime.now().format(TIME));
            m.addProperty("read", false);
            c.db.insert("messages", m);
            c.server.push(to, "{\"type\":\"message\",\"from\":\"" + c.userId() + "\"}");
            return Ctx.ok("发送成功", null);
        });
        // The history with one user, oldest first; reading it marks what that user sent as read.
        s.route("GET", MSG + "list", c -> {
            String me = c.userId();
            String other = c.query("id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.db.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                boolean mine = me.equals(Ctx.str(m, "from")) && String.valueOf(other).equals(Ctx.str(m, "to"));
                boolean theirs = String.valueOf(other).equals(Ctx.str(m, "from")) && me.equals(Ctx.str(m, "to"));
                if (!mine && !theirs) continue;
                if (theirs) m.addProperty("read", true);
                JsonObject item = new JsonObject();
                for (String k : new String[]{"id", "type", "message", "time", "second"}) item.add(k, m.get(k));
                item.addProperty("itemType", mine ? 0 : 1);
                JsonObject sender = c.db.find("users", "id", Ctx.str(m, "from"));
                JsonObject member = new JsonObject();
                member.addProperty("name", sender == null ? "" : Ctx.str(sender, "nickname"));
                member.addProperty("icon", sender == null ? "" : Ctx.str(sender, "icon"));
                item.add("sendMember", member);
                found.add(item);
            }
            int size = Math.max(1, c.queryInt("pageSize", 1000));
            int from = Math.min(found.size(), (Math.max(1, c.queryInt("page", 1)) - 1) * size);
            JsonArray list = new JsonArray();
            found.subList(from, Math.min(found.size(), from + size)).forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Ctx.ok(data);
        });
        // One row per user talked with: the last message, its time and what is unread from that user, newest first.
        s.route("GET", MSG + "group", c -> {
            String me = c.userId();
            Map<String, JsonObject> last = new LinkedHashMap<>();
            Map<String, Integer> unread = new LinkedHashMap<>();
            for (JsonElement e : c.db.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                String partner = me.equals(Ctx.str(m, "from")) ? Ctx.str(m, "to") : me.equals(Ctx.str(m, "to")) ? Ctx.str(m, "from") : null;
                if (partner == null) continue;
                last.remove(partner);
                last.put(partner, m);
                unread.merge(partner, unread(m, me) ? 1 : 0, Integer::sum);
            }
            List<String> partners = new ArrayList<>(last.keySet());
            JsonArray list = new JsonArray();
            for (int i = partners.size() - 1; i >= 0 && list.size() < c.queryInt("pageSize", 100); i--) {
                String partner = partners.get(i);
                JsonObject m = last.get(partner);
                JsonObject u = c.db.find("users", "id", partner);
                JsonObject item = new JsonObject();
                item.addProperty("id", partner);
                item.addProperty("name", u == null ? "" : Ctx.str(u, "nickname"));
                item.addProperty("icon", u == null ? "" : Ctx.str(u, "icon"));
                item.add("time", m.get("time"));
                item.addProperty("noRead", unread.get(partner));
                item.add("type", m.get("type"));
                item.add("message", m.get("message"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Ctx.ok(data);
        });
        s.route("GET", MSG + "queryNoReadNumber", c -> {
            int n = 0;
            for (JsonElement e : c.db.list("messages")) {
                if (unread(e.getAsJsonObject(), c.userId())) n++;
            }
            return Ctx.ok(String.valueOf(n));
        });
        // The rating of an expert by this user: the id of the rating still to give, "0" when the user is no expert or
        // has rated.
        s.route("GET", MSG + "queryAppIsScore", c -> {
            String expert = c.query("expertId");
            JsonObject data = new JsonObject();
            data.addProperty("id", "0");
            if (!isExpert(c.db, expert)) return Ctx.ok(data);
            JsonObject score = null;
            for (JsonObject r : c.db.findAll("scores", "userId", c.userId())) {
                if (String.valueOf(expert).equals(Ctx.str(r, "expertId"))) score = r;
            }
            if (score == null) {
                score = new JsonObject();
                score.addProperty("userId", c.userId());
                score.addProperty("expertId", expert);
                score.add("score", JsonNull.INSTANCE);
                c.db.insert("scores", score);
            }
            if (score.get("score").isJsonNull()) data.addProperty("id", Ctx.str(score, "id"));
            return Ctx.ok(data);
        });
        s.route("GET", MSG + "updateScoreById", c -> {
            JsonObject score = c.db.find("scores", "id", c.query("id"));
            if (score == null || !c.userId().equals(Ctx.str(score, "userId"))) throw Ctx.fail("评价不存在");
            if (!score.get("score").isJsonNull()) throw Ctx.fail("已评价");
            score.addProperty("score", c.queryInt("score", 0));
            return Ctx.ok("评价成功", null);
        });
    }

    /** The user's latest expert application; status 1 is an approved expert. */
    private static JsonObject expertApply(Db db, String userId) {
        List<JsonObject> applies = db.findAll("expertApplies", "userId", String.valueOf(userId));
        return applies.isEmpty() ? null : applies.get(applies.size() - 1);
    }

    private static boolean isExpert(Db db, String userId) {
        JsonObject e = expertApply(db, userId);
        return e != null && e.get("status").getAsInt() == 1;
    }

    private static boolean unread(JsonObject m, String me) {
        return me.equals(Ctx.str(m, "to")) && !m.get("read").getAsBoolean();
    }

    private static String text(JsonObject o, String k) {
        String v = Ctx.str(o, k);
        return v == null || v.isEmpty() ? null : v;
    }
}
