// Stands in for the backend's information endpoints (/wtwf/advisory/...): categories, articles and videos, read counts,
// comments, collects (kept in "topicCollects" for the mine area's list) and previous / next.
package com.obvotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

final class InfoApi {
    private static final String ADV = "/wtwf/advisory/";

    static void register(StubServer s) {
        s.route("GET", ADV + "category/selectByExample", c -> Ctx.ok(c.db.list("topicCategories")));
        s.route("GET", ADV + "topic/selectByCategory/message", c -> Ctx.ok(c.db.findAll("topics", "categorySort", c.query("categorySort"))));
        s.route("GET", ADV + "topic/selectByPrimaryKey/{id}", c -> Ctx.ok(detail(c, topic(c.db, c.param("id")))));
        s.route("GET", ADV + "topic/seesawByID/{id}/{categorySort}/{type}", c -> {
            long id = topic(c.db, c.param("id")).get("id").getAsLong();
            boolean previous = "1".equals(c.param("type"));
            JsonObject found = null;
            for (JsonObject t : c.db.findAll("topics", "categorySort", c.param("categorySort"))) {
                long tid = t.get("id").getAsLong();
                if (previous ? tid < id && (found == null || tid > found.get("id").getAsLong())
                        : tid > id && (found == null || tid < found.get("id").getAsLong())) {
                    found = t;
                }
            }
            if (found == null) throw Ctx.fail(previous ? "已经是第一篇了" : "已经是最后一篇了");
            return Ctx.ok(detail(c, found));
        });
        s.route("POST", ADV + "comment/insert", c -> {
            JsonObject b = c.body();
            JsonObject t = topic(c.db, b.has("topicId") ? b.get("topicId").getAsString() : null);
            String content = b.has("commentContent") ? b.get("commentContent").getAsString().trim() : "";
            if (content.isEmpty()) throw Ctx.fail("请输入评论内容");
            JsonObject comment = new JsonObject();
            comment.add("topicId", t.get("id"));
            comment.add("userId", c.user().get("id"));
            comment.addProperty("commentContent", content);
            comment.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            c.db.insert("topicComments", comment);
            return Ctx.ok("评论成功", null);
        });
        s.route("GET", ADV + "topicRelation/getCollect/{userId}/{topicId}",
                c -> Ctx.ok(collect(c.db, c.param("userId"), c.param("topicId")) != null ? "1" : "0"));
        s.route("GET", ADV + "topicRelation/addTopicRelation", c -> {
            JsonObject t = topic(c.db, c.query("topicId"));
            JsonObject old = collect(c.db, c.userId(), c.query("topicId"));
            if (c.queryInt("isdel", 0) == 1) {
                if (old != null) c.db.list("topicCollects").remove(old);
                return Ctx.ok("已取消收藏", null);
            }
            if (old == null) {
                JsonObject item = new JsonObject();
                item.add("userId", c.user().get("id"));
                item.add("topicId", t.get("id"));
                item.addProperty("type", isVideo(t) ? "s" : "w");
                c.db.list("topicCollects").add(item);
            }
            return Ctx.ok("收藏成功", null);
        });
    }

    private static JsonObject topic(Db db, String id) {
        JsonObject t = id == null ? null : db.find("topics", "id", id);
        if (t == null) throw Ctx.fail("文章不存在");
        return t;
    }

    private static boolean isVideo(JsonObject t) {
        return t.get("content").getAsString().isEmpty() && !t.get("videoUrl").getAsString().isEmpty();
    }

    private static JsonObject collect(Db db, String userId, String topicId) {
        for (JsonObject o : db.findAll("topicCollects", "userId", userId)) {
            if (o.get("topicId").getAsString().equals(topicId)) return o;
        }
        return null;
    }

    /** Opening an article counts a read; the reply carries its category name and comments, newest first. */
    private static JsonObject detail(Ctx c, JsonObject t) {
        t.addProperty("readCount", t.get("readCount").getAsInt() + 1);
        JsonObject d = t.deepCopy();
        JsonObject category = c.db.find("topicCategories", "sort", t.get("categorySort").getAsString());
        d.add("categoryName", category == null ? null : category.get("name"));
        JsonArray comments = new JsonArray();
        List<JsonObject> found = c.db.findAll("topicComments", "topicId", t.get("id").getAsString());
        for (int i = found.size() - 1; i >= 0; i--) {
            JsonObject user = c.db.find("users", "id", found.get(i).get("userId").getAsString());
            JsonObject item = new JsonObject();
            item.add("memberIcon", user == null ? null : user.get("icon"));
            item.add("memberNickName", user == null ? null : user.get("nickname"));
            item.add("commentContent", found.get(i).get("commentContent"));
            comments.add(item);
        }
        d.add("commentList", comments);
        return d;
    }
}
