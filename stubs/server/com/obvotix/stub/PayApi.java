// Stands in for the backend's cart, order, freight, pay, review, after-sales, coupon, address and city endpoints.
package com.obvotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class PayApi {
    private static final String P = "/wtwf/aquaculture-product/app/";
    private static final String MEM = "/wtwf/aquaculture-member/app/";
    private static final String ADV = "/wtwf/advisory/";

    static void register(StubServer s) {
        // ---- cart ----
        s.route("GET", P + "cart/cartItems", c -> Ctx.ok(c.db.findAll("cart", "userId", c.userId())));
        s.route("GET", P + "cart/checkItem", c -> {
            JsonObject item = cartItem(c, c.query("skuId"));
            item.addProperty("check", "1".equals(c.query("checked")));
            return Ctx.ok(null);
        });
        s.route("GET", P + "cart/deleteItem", c -> {
            c.db.list("cart").remove(cartItem(c, c.query("skuId")));
            return Ctx.ok("删除成功", null);
        });
        s.route("GET", P + "order/toTradeByCart", c -> {
            List<JsonObject> items = checkedCart(c);
            if (items.isEmpty()) throw Ctx.fail("请选择要结算的商品");
            return trade(c, items);
        });
        s.route("GET", P + "order/toTradeBySku", c -> {
            JsonObject[] found = findSku(c.db, c.query("skuId"));
            if (found == null) throw Ctx.fail("商品规格不存在");
            JsonObject i = new JsonObject();
            i.addProperty("skuId", found[1].get("id").getAsString());
            i.addProperty("spuName", found[0].get("proName").getAsString());
            for (String f : new String[]{"pic", "sku", "originalPrice", "vipPrice"}) i.add(f, found[1].get(f));
            i.addProperty("buyQuantity", c.query("quantity"));
            return trade(c, Collections.singletonList(i));
        });
        // ---- freight: a template's first kilogram costs its price, every further started kilogram its addPrice ----
        s.route("POST", P + "freight/computePostage/{cityId}", c -> {
            double weight = 0;
            for (JsonElement e : c.json().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                weight += Double.parseDouble(o.get("weight").getAsString()) * o.get("buyQuantity").getAsInt();
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : c.db.list("postageTemps")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("postagePrice", money(postage(t, weight)));
                out.add(t);
            }
            return Ctx.ok(out);
        });
        // ---- orders ----
        s.route("POST", P + "order/submitOrderCart", c -> {
            List<JsonObject> items = checkedCart(c);
            if (items.isEmpty()) throw Ctx.fail("购物车中没有选中的商品");
            JsonObject order = newOrder(c, items);
            for (JsonObject i : items) c.db.list("cart").remove(i);
            return submitted(order);
        });
        s.route("POST", P + "order/submitOrderSku", c -> {
            JsonObject b = c.body();
            JsonObject[] found = findSku(c.db, str(b, "skuId"));
            if (found == null) throw Ctx.fail("商品不存在");
            JsonObject i = new JsonObject();
            i.addProperty("skuId", str(b, "skuId"));
            i.addProperty("productId", found[0].get("id").getAsString());
            i.addProperty("spuName", str(found[0], "proName"));
            i.addProperty("sku", str(found[1], "sku"));
            i.addProperty("pic", found[1].has("pic") ? str(found[1], "pic") : str(found[0], "pic"));
            i.addProperty("buyQuantity", str(b, "buyQuantity"));
            i.addProperty("originalPrice", str(found[1], "originalPrice"));
            i.addProperty("vipPrice", str(found[1], "vipPrice"));
            i.addProperty("weight", found[1].has("weight") ? str(found[1], "weight") : "1");
            List<JsonObject> items = new ArrayList<>();
            items.add(i);
            return submitted(newOrder(c, items));
        });
        s.route("GET", P + "order/list", c -> {
            List<JsonObject> mine = new ArrayList<>();
            String status = c.query("status");
            for (JsonObject o : c.db.findAll("orders", "memberId", c.userId())) {
                if (status == null || status.isEmpty() || status.equals(o.get("status").getAsString())) mine.add(0, o);
            }
            return page(c, mine);
        });
        s.route("GET", P + "order/{orderSn}", c -> Ctx.ok(order(c, c.param("orderSn"))));
        s.route("GET", P + "order/cancel/{orderSn}", c -> {
            JsonObject o = order(c, c.param("orderSn"));
            if (o.get("status").getAsInt() != 0) throw Ctx.fail("该订单不能取消");
            o.addProperty("status", 5);
            JsonObject held = o.has("couponHistoryId") ? c.db.find("couponHistory", "id", str(o, "couponHistoryId")) : null;
            if (held != null) held.addProperty("useStatus", 1);
            return Ctx.ok("取消成功", null);
        });
        s.route("GET", P + "order/del/{orderSn}", c -> {
            JsonObject o = order(c, c.param("orderSn"));
            if (o.get("status").getAsInt() != 5) throw Ctx.fail("该订单不能删除");
            c.db.list("orders").remove(o);
            return Ctx.ok("删除成功", null);
        });
        s.route("GET", P + "order/orderOver/{orderSn}", c -> {
            JsonObject o = order(c, c.param("orderSn"));
            if (!str(o, "id").equals(c.query("orderNumber"))) throw Ctx.fail("订单信息不符");
            if (o.get("status").getAsInt() != 2) throw Ctx.fail("该订单不能确认收货");
            o.addProperty("status", 3);
            o.addProperty("receiveTime", Ctx.now());
            return Ctx.ok("确认收货成功", null);
        });
        s.route("GET", P + "order/queryCourier/{orderSn}", c -> {
            JsonObject o = order(c, c.param("orderSn"));
            if (!o.has("courierInfo")) throw Ctx.fail("暂无物流信息");
            return Ctx.ok(o.get("courierInfo"));
        });
        // Pay is a billing service, not rebuilt: the server hands out prepay parameters and the order stays unpaid.
        s.route("GET", P + "wxPay/miniAppPay", c -> {
            JsonObject o = order(c, c.query("orderSn"));
            if (o.get("status").getAsInt() != 0) throw Ctx.fail("该订单不是待付款订单");
            JsonObject p = new JsonObject();
            p.addProperty("partnerid", "stub-partner");
            p.addProperty("prepayid", "prepay" + str(o, "orderSn"));
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("sign", "stub-sign");
            return Ctx.ok(p.toString());
        });
        // ---- reviews: one comment per reviewed SKU, under its product ----
        s.route("POST", P + "comment/add", c -> {
            JsonObject b = c.body();
            if (str(b, "content").isEmpty()) throw Ctx.fail("请输入评论内容");
            for (String skuId : str(b, "skuId").split(",")) {
                JsonObject cm = new JsonObject();
                cm.addProperty("productId", productOf(c, skuId));
                cm.addProperty("skuId", skuId);
                cm.addProperty("memberId", c.userId());
                cm.addProperty("memberIcon", str(c.user(), "icon"));
                cm.addProperty("memberNickName", str(c.user(), "nickname"));
                cm.addProperty("content", str(b, "content"));
                cm.addProperty("createTime", Ctx.now());
                cm.add("fileDtoList", b.get("fileDtoList"));
                c.db.insert("comments", cm);
            }
            return Ctx.ok("评价成功", null);
        });
        // ---- after-sales ----
        s.route("POST", P + "return/apply", c -> {
            JsonObject b = c.body();
            JsonObject o = order(c, str(b, "orderSn"));
            int st = o.get("status").getAsInt();
            if (st < 1 || st > 3) throw Ctx.fail("该订单不能申请售后");
            if (str(b, "reason").isEmpty() || !b.has("skuIdList") || b.getAsJsonArray("skuIdList").size() == 0) throw Ctx.fail("请填写退款信息");
            b.addProperty("prevStatus", st);
            o.add("returnApply", b);
            o.addProperty("status", 4);
            o.addProperty("applyRefundTime", Ctx.now());
            return Ctx.ok("申请成功", null);
        });
        s.route("GET", P + "return/cancel/{orderSn}", c -> {
            JsonObject o = order(c, c.param("orderSn"));
            if (o.get("status").getAsInt() != 4) throw Ctx.fail("该订单没有售后申请");
            o.addProperty("status", o.getAsJsonObject("returnApply").get("prevStatus").getAsInt());
            o.remove("returnApply");
            return Ctx.ok("撤销成功", null);
        });
        // ---- coupons: "coupons" are the ones on offer, "couponHistory" the ones members hold (useStatus 1 unused, 2 used, 3 expired) ----
        s.route("GET", ADV + "couponHistory/queryAll", c -> {
            int want = c.queryInt("useStatus", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : c.db.findAll("couponHistory", "memberId", c.userId())) {
                int st = h.get("useStatus").getAsInt();
                if (st == 1 && h.get("endTime").getAsLong() < System.currentTimeMillis()) st = 3;
                if (st == want) {
                    JsonObject v = h.deepCopy(); // answered with the status worked out, as the app shows it
                    v.addProperty("useStatus", st);
                    out.add(v);
                }
            }
            return page(c, out);
        });
        s.route("GET", ADV + "coupon/selectBydlq/{memberId}", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : c.db.list("coupons")) {
                JsonObject k = e.getAsJsonObject();
                if (held(c, str(k, "id")) == null && k.get("endTime").getAsLong() > System.currentTimeMillis()) out.add(k);
            }
            return page(c, out);
        });
        s.route("POST", ADV + "couponHistory/insert", c -> {
            JsonObject k = c.db.find("coupons", "id", str(c.body(), "couponId"));
            if (k == null) throw Ctx.fail("优惠券不存在");
            if (held(c, str(k, "id")) != null) throw Ctx.fail("您已领取过该优惠券");
            JsonObject h = new JsonObject();
            h.addProperty("memberId", c.userId());
            h.addProperty("couponId", str(k, "id"));
            h.addProperty("couponName", str(k, "name"));
            h.add("amount", k.get("amount"));
            h.add("endTime", k.get("endTime"));
            h.addProperty("useStatus", 1);
            c.db.insert("couponHistory", h);
            return Ctx.ok("领取成功", null);
        });
        // ---- addresses and regions ----
        s.route("GET", MEM + "address", c -> Ctx.ok(addresses(c)));
        s.route("POST", MEM + "address/add", c -> {
            JsonObject b = c.body();
            for (String f : new String[]{"name", "phoneNumber", "cityId", "detailAddress"}) {
                if (str(b, f).isEmpty()) throw Ctx.fail("请填写完整的收货信息");
            }
            List<JsonObject> mine = c.db.findAll("addresses", "memberId", c.userId());
            int def = mine.isEmpty() || (b.has("defaultStatus") && b.get("defaultStatus").getAsInt() == 1) ? 1 : 0;
            if (def == 1) for (JsonObject a : mine) a.addProperty("defaultStatus", 0);
            b.addProperty("memberId", c.userId());
            b.addProperty("defaultStatus", def);
            b.remove("id");
            c.db.insert("addresses", b);
            return Ctx.ok("添加成功", null);
        });
        s.route("GET", MEM + "address/del/{addressId}", c -> {
            JsonObject a = address(c, c.param("addressId"));
            c.db.list("addresses").remove(a);
            return Ctx.ok("删除成功", null);
        });
        // an edit sends the fields of the add; a region not picked again is not sent and stays
        s.route("POST", MEM + "address/update", c -> {
            JsonObject b = c.body();
            JsonObject a = address(c, str(b, "id"));
            for (String f : new String[]{"name", "phoneNumber", "province", "city", "region", "provinceId", "cityId", "regionId", "detailAddress"}) {
                if (b.has(f)) a.add(f, b.get(f));
            }
            return Ctx.ok("修改成功", null);
        });
        s.route("GET", MEM + "address/default/{addressId}", c -> {
            JsonObject a = address(c, c.param("addressId"));
            for (JsonObject o : c.db.findAll("addresses", "memberId", c.userId())) o.addProperty("defaultStatus", o == a ? 1 : 0);
            return Ctx.ok("设置成功", null);
        });
        s.route("GET", "/wtwf/aquaculture-product/sys/city/listAll", c -> Ctx.ok(c.db.list("cities")));
    }

    /** The order confirmation's data for the items: prices, postage of their weight, addresses. */
    private static Object trade(Ctx c, List<JsonObject> items) {
        double sub = 0, vipSub = 0, weight = 0;
        JsonArray list = new JsonArray();
        for (JsonObject i : items) {
            int n = i.get("buyQuantity").getAsInt();
            sub += i.get("originalPrice").getAsDouble() * n;
            vipSub += i.get("vipPrice").getAsDouble() * n;
            JsonObject it = new JsonObject();
            it.addProperty("id", i.get("skuId").getAsString());
            for (String f : new String[]{"pic", "spuName", "sku", "buyQuantity", "originalPrice", "vipPrice"}) it.add(f, i.get(f));
            JsonObject[] found = findSku(c.db, i.get("skuId").getAsString());
            it.addProperty("weight", found != null && found[1].has("weight") ? found[1].get("weight").getAsString() : "1");
            weight += it.get("weight").getAsDouble() * n;
            list.add(it);
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderToken", UUID.randomUUID().toString());
        d.addProperty("subtotalPrice", money(sub));
        d.addProperty("vipSubtotalPrice", money(vipSub));
        JsonObject temp = c.db.list("postageTemps").get(0).getAsJsonObject().deepCopy();
        temp.addProperty("postagePrice", money(postage(temp, weight)));
        d.add("postageVo", temp);
        d.add("memberAddressVoList", StubServer.GSON.toJsonTree(addresses(c)));
        d.add("items", list);
        return Ctx.ok(d);
    }

    private static JsonObject cartItem(Ctx c, String id) {
        for (JsonObject i : c.db.findAll("cart", "userId", c.userId())) {
            if (str(i, "id").equals(id) || str(i, "skuId").equals(id)) return i;
        }
        throw Ctx.fail("购物车中没有该商品");
    }

    private static List<JsonObject> checkedCart(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : c.db.findAll("cart", "userId", c.userId())) {
            if (i.has("check") && i.get("check").getAsBoolean()) out.add(i);
        }
        return out;
    }

    /** The product and the SKU of that id: a SKU is any object with that id in a list or map of a product. */
    static JsonObject[] findSku(Db db, String skuId) {
        for (JsonElement pe : db.list("products")) {
            JsonObject p = pe.getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : p.entrySet()) {
                List<JsonElement> vals = new ArrayList<>();
                if (f.getValue().isJsonArray()) f.getValue().getAsJsonArray().forEach(vals::add);
                if (f.getValue().isJsonObject()) f.getValue().getAsJsonObject().entrySet().forEach(x -> vals.add(x.getValue()));
                for (JsonElement v : vals) {
                    if (v.isJsonObject() && skuId.equals(str(v.getAsJsonObject(), "id"))) return new JsonObject[]{p, v.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static String productOf(Ctx c, String skuId) {
        for (JsonObject o : c.db.findAll("orders", "memberId", c.userId())) {
            for (JsonElement e : o.getAsJsonArray("orderItemVoList")) {
                if (skuId.equals(str(e.getAsJsonObject(), "productSkuId"))) return str(e.getAsJsonObject(), "productId");
            }
        }
        JsonObject[] found = findSku(c.db, skuId);
        return found == null ? "" : str(found[0], "id");
    }

    /** Makes an unpaid order of the items (cart items or the like) from the request's address, template and coupon. */
    private static JsonObject newOrder(Ctx c, List<JsonObject> items) {
        JsonObject b = c.body();
        if (str(b, "orderToken").isEmpty()) throw Ctx.fail("订单已失效，请重新下单");
        JsonObject addr = address(c, str(b, "addressId"));
        boolean member = c.user().has("memberLevelVo") && !c.user().get("memberLevelVo").isJsonNull();
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (c.db.list("orders").size() + 1);
        double total = 0, weight = 0;
        JsonArray vo = new JsonArray();
        for (JsonObject i : items) {
            int n = i.get("buyQuantity").getAsInt();
            double price = i.get(member ? "vipPrice" : "originalPrice").getAsDouble();
            total += price * n;
            JsonObject[] found = findSku(c.db, str(i, "skuId"));
            weight += (found != null && found[1].has("weight") ? found[1].get("weight").getAsDouble() : i.has("weight") ? i.get("weight").getAsDouble() : 1) * n;
            JsonObject it = new JsonObject();
            it.addProperty("orderSn", sn);
            it.addProperty("productId", i.has("productId") ? str(i, "productId") : found == null ? "" : str(found[0], "id"));
            it.addProperty("productSkuId", str(i, "skuId"));
            it.addProperty("skuPic", str(i, "pic"));
            it.addProperty("productName", str(i, "spuName"));
            it.addProperty("productAttr", "{" + str(i, "sku") + "}");
            it.addProperty("skuPrice", str(i, "originalPrice"));
            it.addProperty("skuVipPrice", str(i, "vipPrice"));
            it.addProperty("skuQuantity", String.valueOf(n));
            vo.add(it);
        }
        JsonObject temp = c.db.find("postageTemps", "tempId", str(b, "tempId"));
        double freight = postage(temp == null ? c.db.list("postageTemps").get(0).getAsJsonObject() : temp, weight);
        double coupon = 0;
        JsonObject o = new JsonObject();
        if (!str(b, "couponId").isEmpty()) {
            JsonObject h = held(c, str(b, "couponId"));
            if (h == null || h.get("useStatus").getAsInt() != 1 || h.get("endTime").getAsLong() < System.currentTimeMillis()) throw Ctx.fail("优惠券不可用");
            coupon = h.get("amount").getAsDouble();
            h.addProperty("useStatus", 2);
            o.add("couponHistoryId", h.get("id"));
        }
        o.addProperty("orderSn", sn);
        o.addProperty("memberId", c.userId());
        o.addProperty("status", 0);
        o.addProperty("createTime", Ctx.now());
        o.addProperty("receiverName", str(addr, "name"));
        o.addProperty("receiverPhone", str(addr, "phoneNumber"));
        o.addProperty("receiverProvince", str(addr, "province"));
        o.addProperty("receiverCity", str(addr, "city"));
        o.addProperty("receiverRegion", str(addr, "region"));
        o.addProperty("receiverDetailAddress", str(addr, "detailAddress"));
        o.addProperty("totalAmount", money(total));
        o.addProperty("freightAmount", money(freight));
        o.addProperty("couponAmount", money(coupon));
        o.addProperty("payAmount", money(Math.max(0, total + freight - coupon)));
        o.addProperty("totalBuyIntegral", "0");
        o.addProperty("remarks", str(b, "remarks"));
        o.add("orderItemVoList", vo);
        return c.db.insert("orders", o);
    }

    private static JsonObject submitted(JsonObject order) {
        JsonObject oms = new JsonObject();
        oms.add("orderSn", order.get("orderSn"));
        JsonObject d = new JsonObject();
        d.add("omsOrder", oms);
        return Ctx.ok("下单成功", d);
    }

    private static JsonObject order(Ctx c, String orderSn) {
        for (JsonObject o : c.db.findAll("orders", "orderSn", orderSn)) {
            if (str(o, "memberId").equals(c.userId())) return o;
        }
        throw Ctx.fail("订单不存在");
    }

    private static double postage(JsonObject temp, double weight) {
        return Double.parseDouble(str(temp, "price")) + Math.max(0, Math.ceil(weight) - 1) * Double.parseDouble(str(temp, "addPrice"));
    }

    private static JsonObject held(Ctx c, String couponId) {
        for (JsonObject h : c.db.findAll("couponHistory", "memberId", c.userId())) {
            if (str(h, "couponId").equals(couponId)) return h;
        }
        return null;
    }

    /** The member's addresses; the list shows the region before the street. */
    private static List<JsonObject> addresses(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : c.db.findAll("addresses", "memberId", c.userId())) {
            JsonObject v = a.deepCopy();
            v.addProperty("detailAddress", str(a, "province") + str(a, "city") + str(a, "region") + str(a, "detailAddress"));
            out.add(v);
        }
        return out;
    }

    private static JsonObject address(Ctx c, String id) {
        for (JsonObject a : c.db.findAll("addresses", "memberId", c.userId())) {
            if (str(a, "id").equals(id)) return a;
        }
        throw Ctx.fail("收货地址不存在");
    }

    private static JsonObject page(Ctx c, List<JsonObject> all) {
        return Ctx.page(all, c.queryInt("pageNum", 1), c.queryInt("pageSize", 20));
    }

    private static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}
