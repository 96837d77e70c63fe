// Stands in for the backend's account endpoints (/wtwf/aquaculture-member/sso/...): SMS codes, register, logins, user info and changes.
package com.obvotix.stub;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

final class AccountApi {
    private static final String SSO = "/wtwf/aquaculture-member/sso/";

    static void register(StubServer s) {
        s.openRoute("GET", SSO + "getAuthCode", c -> {
            String phone = c.query("telephone");
            if (phone == null || phone.isEmpty()) throw Ctx.fail("请输入手机号");
            String code = c.db.newAuthCode(phone);
            // Prints the code to the server's console instead of sending it by SMS, so a tester
            // reads the code from the server's output.
            System.out.println("SMS code for " + phone + ": " + code);
            return Ctx.ok("验证码已发送", null);
        });
        s.openRoute("POST", SSO + "register", c -> {
            String phone = c.query("telephone");
            checkCode(c.db, phone, c.query("authCode"));
            if (c.db.find("users", "phone", phone) != null) throw Ctx.fail("该手机号已注册");
            String password = c.query("password");
            if (password == null || password.isEmpty()) throw Ctx.fail("请输入密码");
            JsonObject u = new JsonObject();
            u.addProperty("phone", phone);
            u.addProperty("password", password);
            u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            u.addProperty("icon", "");
            u.addProperty("integration", "0");
            u.addProperty("limit", "0");
            u.add("memberLevelVo", JsonNull.INSTANCE);
            c.db.insert("users", u);
            return Ctx.ok("注册成功", view(u));
        });
        s.openRoute("POST", SSO + "login", c -> {
            JsonObject u = c.db.find("users", "phone", c.query("username"));
            if (u == null) throw Ctx.fail("该账号不存在");
            if (!u.get("password").getAsString().equals(c.query("password"))) throw Ctx.fail("密码错误");
            return loggedIn(c.db, u);
        });
        s.openRoute("POST", SSO + "codeLogin", c -> {
            JsonObject b = c.body();
            String phone = Ctx.str(b, "telephone");
            checkCode(c.db, phone, Ctx.str(b, "authCode"));
            JsonObject u = c.db.find("users", "phone", phone);
            if (u == null) throw Ctx.fail("该手机号未注册");
            return loggedIn(c.db, u);
        });
        // WeChat sign-in can't be had here: the server answers its own message and logs no one in.
        s.openRoute("POST", SSO + "wxLogin", c -> Ctx.reply(500, "暂不支持微信登录", null));
        // the invite money (brokeragePrice) is the sum of the user's invites, as the invite page shows it
        s.route("GET", SSO + "info", c -> {
            JsonObject v = view(c.user());
            v.addProperty("brokeragePrice", HomeApi.inviteMoney(c.db, c.userId()));
            return Ctx.ok(v);
        });
        s.route("POST", SSO + "updatePassword", c -> {
            JsonObject b = c.body();
            JsonObject u = c.user();
            if (!u.get("password").getAsString().equals(Ctx.str(b, "oldPassword"))) throw Ctx.fail("原密码错误");
            String password = Ctx.str(b, "newPassword");
            if (password == null || password.isEmpty()) throw Ctx.fail("请输入新密码");
            u.addProperty("password", password);
            return Ctx.ok("修改成功", null);
        });
        s.route("POST", SSO + "updatePhone", c -> {
            JsonObject b = c.body();
            String phone = Ctx.str(b, "newPhone");
            checkCode(c.db, phone, Ctx.str(b, "authCode"));
            JsonObject other = c.db.find("users", "phone", phone);
            if (other != null && other != c.user()) throw Ctx.fail("该手机号已注册");
            c.user().addProperty("phone", phone);
            return Ctx.ok("修改成功", null);
        });
    }

    /** The user as the app's UserInfoModel.DataBean reads it: all but the password. */
    static JsonObject view(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        return v;
    }

    private static JsonObject loggedIn(Db db, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", db.newToken(user));
        return Ctx.ok("登录成功", data);
    }

    private static void checkCode(Db db, String phone, String code) {
        if (phone == null || phone.isEmpty()) throw Ctx.fail("请输入手机号");
        if (!db.useAuthCode(phone, code)) throw Ctx.fail("验证码错误");
    }

}
