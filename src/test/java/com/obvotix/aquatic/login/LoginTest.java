/*
 * Drives the login, code-login, registration, WeChat and protocol screens under Robolectric
 * against a StubServer. It then checks what landed in Hawk storage, in the server's database and
 * in started intents. Each test begins from TestEnv.reset(). The helpers type into fields, wait
 * for a toast, follow a link into the next screen, and fetch the code the server records for a
 * phone. Robolectric does not build a started screen by itself, so each next screen is taken from
 * the started intent and built with TestEnv.launch.
 */
package com.obvotix.aquatic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.login.AccountRegisterActivity;
import com.obvotix.aquatic.main.module.login.CodeLoginActivity;
import com.obvotix.aquatic.main.module.login.LoginActivity;
import com.obvotix.aquatic.main.module.login.ProtocolWebViewActivity;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.stub.StubServer;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Server returned by TestEnv.reset(); tests read its recorded auth codes, its database and its
     * base URL.
     */
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = TestEnv.reset();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the latest toast's view contains the text; a toast with other text keeps the
     * wait going instead of failing at once.
     */
    static void awaitToast(String text) {
        TestEnv.await("toast " + text, () -> {
            Toast t = ShadowToast.getLatestToast();
            return t != null && TestEnv.findText(t.getView(), text) != null;
        });
    }

    /** From the login screen, the link with this id opens a screen of this class; returns it, started as the system would. */
    static <T extends Activity> T follow(Activity from, int id, Class<T> cls) {
        // The click only starts the intent; awaitStarted returns it and launch builds the
        // activity, so the caller gets a created screen.
        from.findViewById(id).performClick();
        return TestEnv.launch(TestEnv.awaitStarted(cls));
    }

    /**
     * The first wait ensures lastAuthCode is no longer null when it is typed; the second ensures
     * the button has been disabled, so the countdown is known to be running when the caller
     * continues.
     */
    static void getCode(Activity activity, String phone, StubServer server) {
        type(activity, R.id.et_phone, phone);
        activity.findViewById(R.id.tv_get_code).performClick();
        TestEnv.await("sms code", () -> server.lastAuthCode(phone) != null);
        TestEnv.await("countdown", () -> !activity.findViewById(R.id.tv_get_code).isEnabled());
        type(activity, R.id.et_code, server.lastAuthCode(phone));
    }

    @Test
    public void passwordLoginStoresUserAndOpensMain() {
        // Phone 13800000002 is the stub's user 2, a member, so user_id is "2" and member is true.
        TestEnv.login("13800000002", "123456");
        assertNotNull(Hawk.get("token"));
        assertEquals(true, Hawk.get("isLogin"));
        assertEquals("2", Hawk.get("user_id"));
        assertEquals(true, Hawk.get("member"));
        assertEquals("水产专家李工", ((UserInfoModel.DataBean) Hawk.get("userInfo")).getNickname());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.tv_login).performClick();
        awaitToast("密码错误");
        // After the rejected login the activity stays open, no screen is started and no token is
        // stored.
        assertFalse(login.isFinishing());
        assertNull(TestEnv.nextStarted());
        assertNull(Hawk.get("token"));
    }

    @Test
    public void codeLoginWithTheServersCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CodeLoginActivity codeLogin = follow(login, R.id.tv_code_login, CodeLoginActivity.class);
        getCode(codeLogin, "13800000001", mServer);
        TextView getCode = codeLogin.findViewById(R.id.tv_get_code);
        // While the countdown runs, the button text ends with this suffix after the remaining
        // seconds.
        assertTrue(getCode.getText().toString().endsWith("s后重新获取"));

        String code = mServer.lastAuthCode("13800000001");
        // Types a code sure to differ from the server's: "000001" if the server chose "000000",
        // otherwise "000000".
        type(codeLogin, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        codeLogin.findViewById(R.id.tv_login).performClick();
        awaitToast("验证码错误");
        assertNull(Hawk.get("token"));

        // Advances the paused main looper by 61 seconds so the countdown ends; the button must
        // then be enabled again with its first label before a fresh code is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
        // The second request gets a new code from the server, and this one is accepted.
        getCode(codeLogin, "13800000001", mServer);
        codeLogin.findViewById(R.id.tv_login).performClick();
        TestEnv.awaitStarted(MainActivity.class);
        assertEquals("1", Hawk.get("user_id"));
    }

    @Test
    public void registerThenLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountRegisterActivity register = follow(login, R.id.tv_register, AccountRegisterActivity.class);
        // A phone not yet in the stub database, so registering creates the user; the password is
        // then read back from the users table.
        getCode(register, "13900000009", mServer);
        type(register, R.id.et_password, "abc123");
        register.findViewById(R.id.tv_register).performClick();
        TestEnv.awaitStarted(MainActivity.class);
        assertEquals("abc123", mServer.db().find("users", "phone", "13900000009").get("password").getAsString());
        // The expected nickname carries the last four digits of the phone, 0009.
        assertEquals("用户0009", ((UserInfoModel.DataBean) Hawk.get("userInfo")).getNickname());
    }

    @Test
    public void weChatLoginShowsItsMessageAndTakesTheEntryResult() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click only toasts the not-installed message and starts no screen.
        login.findViewById(R.id.tv_wx_login).performClick();
        awaitToast("您还没有安装微信");
        assertNull(TestEnv.nextStarted());

        // What WXEntryActivity does on a WeChat login: store the token, then post 19.
        Hawk.put("token", mServer.db().newToken(mServer.db().find("users", "phone", "13800000001")));
        // Posting after the token is in Hawk lets the login screen open MainActivity as user 1 and
        // finish itself.
        EventBus.getDefault().post(new EventType(EventConstant.WX_LOGIN_SUCCESS, null));
        TestEnv.awaitStarted(MainActivity.class);
        assertEquals("1", Hawk.get("user_id"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void protocolLinkShowsThePage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ProtocolWebViewActivity protocol = follow(login, R.id.tv_protocol, ProtocolWebViewActivity.class);
        WebView webView = protocol.findViewById(R.id.webview);
        // The WebView must have loaded the protocol path under the stub server's base URL, and the
        // page must show the "用户协议" text.
        assertEquals(mServer.baseUrl() + "pages/user_protocol", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(TestEnv.findText(protocol.getWindow().getDecorView(), "用户协议"));
    }

    @Test
    public void protocolPageLoadsNoPlainHttpInsideHttps() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ProtocolWebViewActivity protocol = follow(login, R.id.tv_protocol, ProtocolWebViewActivity.class);
        WebView webView = protocol.findViewById(R.id.webview);
        // With MIXED_CONTENT_NEVER_ALLOW an HTTPS page cannot load HTTP resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }
}
