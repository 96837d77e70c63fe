// Stands in for the backend's home endpoints: banners, disease categories, experts and the recommended one, sign-in,
// invites and their ranking, lottery awards, the home list of articles.
package com.obvotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeApi {
    private static final String ADV = "/wtwf/advisory/";
    private static final String INVITE = "/wtwf/aquaculture-member/sys/invite/";

    static void register(StubServer s) {
        s.route("GET", "/wtwf/aquaculture-product/app/advisory/slideshow", c -> Ctx.ok(c.db.list("homeBanners")));
        s.route("GET", ADV + "diseaseCategory/queryAll", c -> Ctx.ok(c.db.list("diseaseCategories")));
        s.route("GET", ADV + "disease/selectBySort/{sort}", c -> {
            JsonObject category = c.db.find("diseaseCategories", "sort", c.param("sort"));
            if (category == null) throw Ctx.fail("该分类不存在");
            return Ctx.ok(category.get("diseaseList"));
        });
        s.route("GET", ADV + "expertSettled/selectAll", c ->
                Ctx.page(c.db.list("experts"), c.queryInt("pageNum", 1), c.queryInt("pageSize", 20)));
        // the expert who treats the disease (field = disease id); with none given or none found, the first expert
        s.route("GET", ADV + "expertSettled/recommend", c -> {
            JsonArray experts = c.db.list("experts");
            if (experts.size() == 0) throw Ctx.fail("暂无专家");
            for (JsonElement e : experts) {
                JsonArray diseases = e.getAsJsonObject().getAsJsonArray("diseaseIds");
                for (JsonElement d : diseases == null ? new JsonArray() : diseases) {
                    if (d.getAsString().equals(c.query("field"))) return Ctx.ok(e.getAsJsonObject().get("userId").getAsString());
                }
            }
            return Ctx.ok(experts.get(0).getAsJsonObject().get("userId").getAsString());
        });
        s.route("GET", ADV + "expertSettled/expertServiceUserNumber", c -> {
            int total = 0;
            for (JsonElement e : c.db.list("experts")) total += e.getAsJsonObject().get("serviceNum").getAsInt();
            return Ctx.ok(String.valueOf(total));
        });
        s.route("GET", ADV + "topic/selectByExample", c ->
                Ctx.page(c.db.list("topics"), c.queryInt("pageNum", 1), c.queryInt("pageSize", 20)));

        s.route("GET", ADV + "signIn/queryAll", c -> Ctx.ok(c.db.map("signRule")));
        s.route("GET", ADV + "signInRecording/selectAll/{userId}", c ->
                Ctx.page(c.db.findAll("signRecords", "userId", c.param("userId")), 1, Integer.MAX_VALUE));
        // the days of the running 7-day round: 1..n for a streak of n days that reaches today or yesterday
        s.route("GET", ADV + "signInRecording/selectSigninDays/{userId}", c -> {
            List<Integer> days = new ArrayList<>();
            for (int i = 1, n = (streak(c.db, c.param("userId")) - 1) % 7 + 1; i <= n; i++) days.add(i);
            return Ctx.ok(days);
        });
        s.route("GET", ADV + "signInRecording/insert", c -> {
            String today = LocalDate.now().toString();
            for (JsonObject r : c.db.findAll("signRecords", "userId", c.userId())) {
                if (today.equals(r.get("date").getAsString())) throw Ctx.fail("今天已经签到过了");
            }
            JsonObject record = new JsonObject();
            record.addProperty("userId", c.user().get("id").getAsLong());
            record.addProperty("date", today);
            c.db.insert("signRecords", record);
            JsonObject rule = c.db.map("signRule");
            int points = rule.get("ordinary").getAsInt() + (streak(c.db, c.userId()) % 7 == 0 ? rule.get("handsel").getAsInt() : 0);
            c.addPoints(1, points);
            return Ctx.ok("签到成功", String.valueOf(points));
        });

        s.route("GET", INVITE + "userInviteMoney", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("money", inviteMoney(c.db, c.userId()));
            data.addProperty("rule", c.db.map("inviteRule").get("cashOut").getAsString());
            return Ctx.ok(data);
        });
        // inviters ranked by the money their invites earned
        s.route("GET", INVITE + "list", c -> {
            Map<String, JsonObject> rank = new LinkedHashMap<>();
            for (JsonObject i : list(c.db.list("invites"))) {
                String id = i.get("inviterId").getAsString();
                JsonObject row = rank.get(id);
                if (row == null) {
                    JsonObject user = c.db.find("users", "id", id);
                    row = new JsonObject();
                    row.addProperty("icon", user.get("icon").getAsString());
                    row.addProperty("userName", user.get("nickname").getAsString());
                    row.addProperty("accumulated", "0");
                    row.addProperty("numberInvitations", 0);
                    rank.put(id, row);
                }
                row.addProperty("accumulated", row.get("accumulated").getAsBigDecimal().add(i.get("money").getAsBigDecimal()).toPlainString());
                row.addProperty("numberInvitations", row.get("numberInvitations").getAsInt() + 1);
            }
            List<JsonObject> rows = new ArrayList<>(rank.values());
            rows.sort((a, b) -> b.get("accumulated").getAsBigDecimal().compareTo(a.get("accumulated").getAsBigDecimal()));
            return Ctx.page(rows, c.queryInt("page", 1), c.queryInt("pageSize", 20));
        });
        s.route("GET", ADV + "eventsTurntable/selectById/{userId}/{pageNum}/{pageSize}", c ->
                Ctx.page(c.db.findAll("awards", "userId", c.param("userId")),
                        Integer.parseInt(c.param("pageNum")), Integer.parseInt(c.param("pageSize"))));
    }

    /** The money the user's invites earned. */
    static String inviteMoney(Db db, String userId) {
        BigDecimal money = BigDecimal.ZERO.setScale(2);
        for (JsonObject i : db.findAll("invites", "inviterId", userId)) money = money.add(i.get("money").getAsBigDecimal());
        return money.toPlainString();
    }

    /** Days signed in a row, ending today or yesterday. */
    private static int streak(Db db, String userId) {
        Set<String> dates = new HashSet<>();
        for (JsonObject r : db.findAll("signRecords", "userId", userId)) dates.add(r.get("date").getAsString());
        LocalDate day = LocalDate.now();
        if (!dates.contains(day.toString())) day = day.minusDays(1);
        int n = 0;
        while (dates.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : array) items.add(e.getAsJsonObject());
        return items;
    }
}
