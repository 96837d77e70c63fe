// Stands in for the backend's store endpoints: categories, banners, product lists (also the member-recommended and this
// season's ones) and details, comments, add to cart and
// cart count, product collects, search and the points store (products, SKUs and the cart live in "products" and "cart").
package com.obvotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class StoreApi {
    private static final String P = "/wtwf/aquaculture-product/app/";
    private static final String MEM = "/wtwf/aquaculture-member/";

    static void register(StubServer s) {
        s.route("GET", P + "product/category", c -> Ctx.ok(c.db.list("categories")));
        s.route("GET", P + "product/slideshow", c -> Ctx.ok(c.db.list("slideshow")));
        // this season's products; the list screen pages, sorts and filters them as it does the category list
        s.route("POST", P + "product/quarter", c -> productPage(c, p -> flagged(c.body(), p, "isSeason") && flagged(c.body(), p, "membersRecommended")));
        s.route("POST", P + "product/list", c -> {
            String cateId = Ctx.str(c.body(), "cateId");
            return productPage(c, p -> cateId == null || inCategory(c.db, p, cateId));
        });
        s.route("GET", P + "product/hot/{cateId}", c -> {
            String cateId = c.param("cateId");
            List<JsonObject> found = products(c.db, p -> p.get("spuType").getAsInt() == 0 && ("0".equals(cateId) || inCategory(c.db, p, cateId)));
            found.sort(Comparator.comparingInt((JsonObject p) -> p.get("sale").getAsInt()).reversed());
            return Ctx.page(found, c.queryInt("pageNum", 1), c.queryInt("pageSize", 10));
        });
        s.route("GET", P + "product/detail/{id}", c -> {
            JsonObject p = product(c.db, c.param("id"));
            JsonObject data = new JsonObject();
            JsonObject vo = p.deepCopy();
            vo.remove("skus");
            data.add("productExpandAppVo", vo);
            data.addProperty("userCollect", collect(c, p) != null);
            JsonArray names = new JsonArray();
            JsonObject name = new JsonObject();
            name.addProperty("skuName", p.get("skuName").getAsString());
            names.add(name);
            data.add("productSkuExpandDtoList", names);
            JsonObject skus = new JsonObject();
            for (JsonElement e : p.getAsJsonArray("skus")) skus.add(e.getAsJsonObject().get("sku").getAsString(), e);
            data.add("pmsProductSkuValueMap", skus);
            return Ctx.ok(data);
        });
        s.route("POST", P + "comment/list/{id}", c -> {
            JsonObject p = product(c.db, c.param("id"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.db.list("comments")) {
                JsonObject m = e.getAsJsonObject();
                if (p.get("id").getAsString().equals(Ctx.str(m, "productId")) || skuOf(p, Ctx.str(m, "skuId")) != null) found.add(m);
            }
            String order = Ctx.str(c.body(), "dateOrder");
            if (order != null && !order.isEmpty()) {
                Comparator<JsonObject> byTime = Comparator.comparing(m -> m.get("createTime").getAsString());
                found.sort("asc".equals(order) ? byTime : byTime.reversed());
            }
            return Ctx.page(found, intOf(c.body(), "page", 1), intOf(c.body(), "limit", 20));
        });
        s.route("GET", P + "cart/addItem", c -> {
            String skuId = c.query("skuId");
            int num = c.queryInt("num", 1);
            JsonObject p = null;
            JsonObject sku = null;
            for (JsonElement e : c.db.list("products")) {
                sku = skuOf(e.getAsJsonObject(), skuId);
                if (sku != null) {
                    p = e.getAsJsonObject();
                    break;
                }
            }
            if (sku == null) throw Ctx.fail("商品规格不存在");
            if (num == 0) throw Ctx.fail("数量有误");
            for (JsonObject item : c.db.findAll("cart", "userId", c.userId())) {
                if (skuId.equals(item.get("skuId").getAsString())) {
                    // a negative num (the cart's "−") lowers the count, never below 1
                    item.addProperty("buyQuantity", Math.max(1, item.get("buyQuantity").getAsInt() + num));
                    return Ctx.ok("添加成功", null);
                }
            }
            if (num < 1) throw Ctx.fail("数量有误");
            JsonObject item = new JsonObject();
            item.addProperty("id", sku.get("id").getAsString());
            item.addProperty("userId", c.userId());
            item.addProperty("skuId", sku.get("id").getAsString());
            item.addProperty("productId", p.get("id").getAsString());
            item.addProperty("spuName", p.get("proName").getAsString());
            item.addProperty("sku", sku.get("sku").getAsString());
            item.addProperty("pic", sku.get("pic").getAsString());
            item.addProperty("vipPrice", sku.get("vipPrice").getAsDouble());
            item.addProperty("originalPrice", sku.get("originalPrice").getAsDouble());
            item.addProperty("buyQuantity", num);
            item.addProperty("check", true);
            c.db.list("cart").add(item);
            return Ctx.ok("添加成功", null);
        });
        s.route("GET", P + "cart/count", c -> {
            int count = 0;
            for (JsonObject item : c.db.findAll("cart", "userId", c.userId())) count += item.get("buyQuantity").getAsInt();
            return Ctx.ok(String.valueOf(count));
        });
        s.route("GET", MEM + "app/collect/add/{id}", c -> {
            JsonObject p = product(c.db, c.param("id"));
            if (collect(c, p) == null) {
                JsonObject m = new JsonObject();
                m.addProperty("userId", c.userId());
                m.addProperty("spuId", p.get("id").getAsString());
                m.addProperty("spuName", p.get("proName").getAsString());
                m.addProperty("spuPic", p.get("pic").getAsString());
                m.addProperty("spuPrice", p.get("price").getAsString());
                c.db.insert("productCollects", m);
            }
            return Ctx.ok("收藏成功", null);
        });
        s.route("GET", MEM + "app/collect/del/{id}", c -> {
            c.db.list("productCollects").remove(collect(c, product(c.db, c.param("id"))));
            return Ctx.ok("取消成功", null);
        });
        // hot searches are the words searched most often; a search counts its word
        s.route("GET", P + "search/hotList", c -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : c.db.list("searchWords")) words.add(e.getAsJsonObject());
            words.sort(Comparator.comparingInt((JsonObject w) -> w.get("count").getAsInt()).reversed());
            return Ctx.ok(words.subList(0, Math.min(words.size(), c.queryInt("maxNumber", 3))));
        });
        s.route("GET", P + "search/recommend", c -> {
            List<JsonObject> found = products(c.db, p -> p.get("membersRecommended").getAsInt() == 1);
            return Ctx.ok(found.subList(0, Math.min(found.size(), c.queryInt("number", 10))));
        });
        s.route("GET", P + "search/product", c -> {
            String word = c.query("search") == null ? "" : c.query("search").trim();
            if (!word.isEmpty()) {
                JsonObject w = c.db.find("searchWords", "proName", word);
                if (w == null) {
                    w = new JsonObject();
                    w.addProperty("proName", word);
                    w.addProperty("count", 0);
                    c.db.insert("searchWords", w);
                }
                w.addProperty("count", w.get("count").getAsInt() + 1);
            }
            return Ctx.ok(Ctx.page(products(c.db, p -> p.get("spuType").getAsInt() == 0 && p.get("proName").getAsString().contains(word)),
                    c.queryInt("page", 1), c.queryInt("pageSize", 100)).get("data"));
        });
        s.route("GET", MEM + "sys/dict/{id}", c -> Ctx.ok(c.db.map("dicts").get(c.param("id"))));
        s.route("GET", P + "Integral/list", c -> {
            String type = c.query("type");
            return Ctx.page(products(c.db, p -> p.get("spuType").getAsInt() != 0 && p.get("integralType").getAsString().equals(type)),
                    c.queryInt("pageNum", 1), c.queryInt("pageSize", 10));
        });
        // a points exchange takes integralPrice x quantity from the user's points and one SKU's stock
        s.route("GET", P + "Integral/exchange", c -> {
            int quantity = c.queryInt("quantity", 1);
            for (JsonElement e : c.db.list("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject sku = skuOf(p, c.query("skuId"));
                if (sku == null || p.get("spuType").getAsInt() == 0) continue;
                int cost = p.get("integralPrice").getAsInt() * quantity;
                int points = c.user().get("integration").getAsInt();
                if (quantity < 1) throw Ctx.fail("数量有误");
                if (points < cost) throw Ctx.fail("积分不足，当前积分" + points + "，需要" + cost);
                if (sku.get("stock").getAsInt() < quantity) throw Ctx.fail("库存不足");
                c.addPoints(0, -cost);
                sku.addProperty("stock", sku.get("stock").getAsInt() - quantity);
                p.addProperty("sale", p.get("sale").getAsInt() + quantity);
                return Ctx.ok("兑换成功", null);
            }
            throw Ctx.fail("积分商品不存在");
        });
    }

    /** Cash products of the body's filters (isSelf, keyword), sorted by priceOrder or salesOrder, one page. */
    private static boolean flagged(JsonObject req, JsonObject product, String flag) {
        if (!req.has(flag) || req.get(flag).isJsonNull()) return true;
        return product.has(flag) && product.get(flag).getAsInt() == req.get(flag).getAsInt();
    }

    private static JsonObject productPage(Ctx c, Predicate<JsonObject> where) {
        JsonObject b = c.body();
        String isSelf = Ctx.str(b, "isSelf");
        String keyword = Ctx.str(b, "keyword");
        List<JsonObject> found = products(c.db, p -> p.get("spuType").getAsInt() == 0 && where.test(p)
                && (isSelf == null || isSelf.equals(p.get("isSelf").getAsString()))
                && (keyword == null || p.get("proName").getAsString().contains(keyword)));
        String priceOrder = Ctx.str(b, "priceOrder");
        String salesOrder = Ctx.str(b, "salesOrder");
        Comparator<JsonObject> order = null;
        if (priceOrder != null) order = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
        if (salesOrder != null) order = Comparator.comparingInt(p -> p.get("sale").getAsInt());
        if (order != null) found.sort("desc".equals(priceOrder != null ? priceOrder : salesOrder) ? order.reversed() : order);
        return Ctx.page(found, intOf(b, "page", 1), intOf(b, "limit", 10));
    }

    private static List<JsonObject> products(Db db, Predicate<JsonObject> where) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.list("products")) {
            if (where.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static JsonObject product(Db db, String id) {
        JsonObject p = db.find("products", "id", id);
        if (p == null) throw Ctx.fail("商品不存在");
        return p;
    }

    /** True when the product's category is the id or a child of the category with the id. */
    private static boolean inCategory(Db db, JsonObject p, String cateId) {
        String own = p.get("cateId").getAsString();
        if (own.equals(cateId)) return true;
        JsonObject top = db.find("categories", "id", cateId);
        if (top == null) return false;
        for (JsonElement e : top.getAsJsonArray("children")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(own)) return true;
        }
        return false;
    }

    /** The product's SKU whose id is one of the comma-separated ids, or null. */
    private static JsonObject skuOf(JsonObject p, String ids) {
        if (ids == null) return null;
        for (String id : ids.split(",")) {
            for (JsonElement e : p.getAsJsonArray("skus")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject collect(Ctx c, JsonObject p) {
        for (JsonObject m : c.db.findAll("productCollects", "userId", c.userId())) {
            if (m.get("spuId").getAsString().equals(p.get("id").getAsString())) return m;
        }
        return null;
    }

    private static int intOf(JsonObject o, String name, int def) {
        String v = Ctx.str(o, name);
        return v == null ? def : Integer.parseInt(v);
    }
}
