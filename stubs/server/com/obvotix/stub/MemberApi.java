// Stands in for the backend's member endpoints: VIP privileges and types, Q&A, VIP for points, and the WeChat prepay of a VIP (a billing stand-in: it records the order unpaid).
package com.obvotix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class MemberApi {
    private static final String MEMBER = "/wtwf/aquaculture-member/";

    static void register(StubServer s) {
        s.route("GET", MEMBER + "sys/privilege/queryVipMessage", c -> {
            JsonObject data = new JsonObject();
            data.add("list", c.db.list("vipPrivileges"));
            return Ctx.ok(data);
        });
        s.route("GET", MEMBER + "sys/privilege/getAllVipMessage", c -> Ctx.ok(c.db.list("vipTypes")));
        s.route("GET", "/wtwf/advisory/commonProblem/queryAll", c ->
                Ctx.page(c.db.findAll("answers", "type", c.query("type")), c.queryInt("pageNum", 1), c.queryInt("pageSize", 20)));
        s.route("GET", MEMBER + "app/wxPay/payVipByMemberPoints", c -> {
            JsonObject vip = vip(c.db, c.query("vipId"));
            JsonObject user = c.user();
            int points = Integer.parseInt(user.get("integration").getAsString());
            int cost = vip.get("points").getAsInt();
            if (points < cost) throw Ctx.fail("积分不足，兑换需要" + cost + "积分");
            c.addPoints(3, -cost);
            JsonObject level = new JsonObject();
            level.add("id", vip.get("id"));
            level.add("name", vip.get("vipName"));
            user.add("memberLevelVo", level);
            return Ctx.ok("兑换成功", null);
        });
        s.route("GET", MEMBER + "app/wxPay/miniAppPay", c -> {
            JsonObject vip = vip(c.db, c.query("memberLevelId"));
            JsonObject order = new JsonObject();
            order.addProperty("userId", c.userId());
            order.add("memberLevelId", vip.get("id"));
            order.add("price", vip.get("vipPrice"));
            order.addProperty("status", "unpaid");
            order.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            c.db.insert("vipOrders", order);
            JsonObject pay = new JsonObject();
            pay.addProperty("partnerid", "stub-partner");
            pay.add("prepayid", order.get("prepayid"));
            pay.addProperty("package", "Sign=WXPay");
            pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The prepayid, partnerid and sign are made up here rather than issued and signed by
            // WeChat Pay, so the WeChat SDK cannot complete a payment with them.
            pay.addProperty("sign", "stub-sign");
            return Ctx.ok(pay.toString());
        });
    }

    /** The price entry of a VIP type by its id. */
    private static JsonObject vip(Db db, String id) {
        for (JsonElement type : db.list("vipTypes")) {
            for (JsonElement e : type.getAsJsonObject().getAsJsonArray("vipPriceAndLimit")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        throw Ctx.fail("会员类型不存在");
    }
}
