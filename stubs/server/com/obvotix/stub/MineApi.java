// Stands in for the backend's "mine" endpoints: profile update, feedback, collect lists, limit and points records,
// agency/expert applications, status and monthly figures.
package com.obvotix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class MineApi {

    static void register(StubServer s) {
        s.route("POST", "/wtwf/aquaculture-member/sso/updateInfo", c -> {
            JsonObject b = c.body();
            for (String field : new String[]{"icon", "nickname"}) {
                String v = Ctx.str(b, field);
                if (v != null && !v.isEmpty()) c.user().addProperty(field, v);
            }
            return Ctx.ok("修改成功", null);
        });
        s.route("POST", "/wtwf/advisory/feedBack/insert", c -> {
            JsonObject b = c.body();
            if (Ctx.str(b, "feedbackContent") == null || Ctx.str(b, "feedbackContent").isEmpty()) throw Ctx.fail("请填写反馈信息");
            b.addProperty("userId", c.userId());
            b.addProperty("createTime", Ctx.now());
            c.db.insert("feedbacks", b);
            return Ctx.ok("提交成功", null);
        });
        s.route("GET", "/wtwf/aquaculture-member/app/collect/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject col : c.db.findAll("productCollects", "userId", c.userId())) {
                JsonObject p = c.db.find("products", "id", col.get("spuId").getAsString());
                if (p == null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("spuId", p.get("id").getAsString());
                row.addProperty("spuName", Ctx.str(p, "proName"));
                row.addProperty("spuPic", Ctx.str(p, "pic"));
                row.addProperty("spuPrice", Ctx.str(p, "price"));
                rows.add(row);
            }
            return page(c, "pageNum", rows);
        });
        s.route("GET", "/wtwf/advisory/topicRelation/userCollectTopic/{userId}/{type}", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject col : c.db.findAll("topicCollects", "userId", c.param("userId"))) {
                JsonObject t = c.db.find("topics", "id", col.get("topicId").getAsString());
                if (t == null || !c.param("type").equals(Ctx.str(col, "type"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("topicId", t.get("id").getAsString());
                row.addProperty("topicName", Ctx.str(t, "name"));
                row.addProperty("cover", Ctx.str(t, "cover"));
                row.addProperty("createTime", Ctx.str(t, "createTime"));
                rows.add(row);
            }
            return page(c, "pageNum", rows);
        });
        // limit records: a recharge has "limit", a cost has "money"; newest first
        s.route("GET", "/wtwf/aquaculture-member/app/wxPay/selectHistoryByMemberId/{memberId}",
                c -> page(c, "pageNum", records(c.db, "limitRecords", c.param("memberId"), "limit")));
        s.route("GET", "/wtwf/aquaculture-member/sso/editIntegration",
                c -> page(c, "pageNum", records(c.db, "limitRecords", c.userId(), "money")));
        // points records: "integration" is the balance after the record, so the newest one is the total
        s.route("GET", "/wtwf/aquaculture-member/app/memberPoints/list", c -> {
            JsonObject p = page(c, "page", records(c.db, "pointsRecords", c.userId(), "memberPoints"));
            JsonObject data = p.getAsJsonObject("data");
            data.add("hasNextPage", data.remove("hasMore"));
            return p;
        });
        // applications: the newest one of the user tells the status (4 under review, 1 approved)
        s.route("POST", "/wtwf/advisory/merchantSettled/create", c -> apply(c, "agencyApplies"));
        s.route("POST", "/wtwf/advisory/expertSettled/create", c -> apply(c, "expertApplies"));
        s.route("GET", "/wtwf/advisory/merchantSettled/selectByUserId/{userId}", c -> Ctx.ok(latest(c.db, "agencyApplies", c.param("userId"))));
        s.route("GET", "/wtwf/advisory/expertSettled/selectByUserId/{userId}", c -> Ctx.ok(latest(c.db, "expertApplies", c.param("userId"))));
        // monthly figures, summed from the finance records of the user (all months when time is empty)
        s.route("GET", "/wtwf/advisory/merchantFinance/queryAppMerchantData", c -> {
            JsonObject user = sum(c, "agencyFinance", "user");
            JsonObject vip = sum(c, "agencyFinance", "vip");
            JsonObject apply = latest(c.db, "agencyApplies", c.userId());
            JsonObject d = new JsonObject();
            d.addProperty("userNumber", user.get("n").getAsString());
            d.addProperty("vipNumber", vip.get("n").getAsString());
            d.addProperty("productMoney", user.get("money").getAsString());
            d.addProperty("vipMoney", vip.get("money").getAsString());
            d.addProperty("getProductMoney", user.get("commission").getAsString());
            d.addProperty("getVipMoney", vip.get("commission").getAsString());
            String area = apply == null ? "" : Ctx.str(apply, "area");
            int areaUsers = 0;
            int areaVips = 0;
            for (JsonElement e : c.db.list("users")) {
                JsonObject u = e.getAsJsonObject();
                // a user of the area has an address there; a member has a member level
                if (c.db.findAll("addresses", "memberId", Ctx.str(u, "id")).stream()
                        .anyMatch(a -> area.equals(Ctx.str(a, "province") + Ctx.str(a, "city") + Ctx.str(a, "region")))) {
                    areaUsers++;
                    if (u.get("memberLevelVo") instanceof JsonObject) areaVips++;
                }
            }
            d.addProperty("meInArea", area);
            d.addProperty("areaMemberNumber", String.valueOf(areaUsers));
            d.addProperty("areaVipNumber", String.valueOf(areaVips));
            return Ctx.ok(d);
        });
        s.route("GET", "/wtwf/advisory/expertFinance/queryAppMerchantData", c -> {
            JsonObject consult = sum(c, "expertFinance", "consult");
            JsonObject product = sum(c, "expertFinance", "product");
            JsonObject d = new JsonObject();
            d.addProperty("userNumber", consult.get("n").getAsString());
            d.addProperty("getUserMoney", consult.get("commission").getAsString());
            d.addProperty("productNumber", product.get("n").getAsString());
            d.addProperty("getProductMoney", product.get("commission").getAsString());
            return Ctx.ok(d);
        });
    }

    private static JsonObject apply(Ctx c, String name) {
        JsonObject b = c.body();
        JsonObject last = latest(c.db, name, c.userId());
        if (last != null && last.get("status").getAsInt() == 4) throw Ctx.fail("申请正在审核中，请耐心等待");
        b.remove("id");
        b.addProperty("userId", c.userId());
        b.addProperty("status", 4);
        b.addProperty("createTime", Ctx.now());
        c.db.insert(name, b);
        return Ctx.ok("提交成功", null);
    }

    private static JsonObject latest(Db db, String name, String userId) {
        List<JsonObject> all = db.findAll(name, "userId", userId);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The user's records that have the field, newest first. */
    private static List<JsonObject> records(Db db, String name, String userId, String field) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : db.findAll(name, "userId", userId)) {
            if (Ctx.str(r, field) != null && !Ctx.str(r, field).isEmpty()) rows.add(0, r);
        }
        rows.sort((a, b) -> Ctx.str(b, "createTime").compareTo(Ctx.str(a, "createTime"))); // newest first, also within a second
        return rows;
    }

    /** Count, money and commission of the user's finance records of a type in the month "time" (all when empty). */
    private static JsonObject sum(Ctx c, String name, String type) {
        String time = c.query("time") == null ? "" : c.query("time");
        int n = 0;
        BigDecimal money = BigDecimal.ZERO.setScale(2);
        BigDecimal commission = BigDecimal.ZERO.setScale(2);
        for (JsonObject r : c.db.findAll(name, "userId", c.userId())) {
            if (!type.equals(Ctx.str(r, "type")) || !Ctx.str(r, "time").startsWith(time)) continue;
            n++;
            money = money.add(new BigDecimal(Ctx.str(r, "money")));
            commission = commission.add(new BigDecimal(Ctx.str(r, "commission")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("n", n);
        o.addProperty("money", money.toPlainString());
        o.addProperty("commission", commission.toPlainString());
        return o;
    }

    /** BasePageResponse data: the page of the rows and whether more follow. */
    private static JsonObject page(Ctx c, String pageParam, List<JsonObject> rows) {
        return Ctx.page(rows, c.queryInt(pageParam, 1), c.queryInt("pageSize", 20));
    }
}
