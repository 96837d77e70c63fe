/*
 * Robolectric tests for account flows: changing password and phone from the profile screen,
 * logging out, a code-2 reply that forces sign-in, and reloading user data after a sign-in event.
 * Each test resets the stub server and reuses the typing and toast helpers of LoginTest. Hawk is
 * checked to confirm what the app keeps or drops, and the test object itself subscribes to
 * EventBus to count user-info updates.
 */
package com.obvotix.aquatic.login;

import static com.obvotix.aquatic.login.LoginTest.awaitToast;
import static com.obvotix.aquatic.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.login.ChangePwdActivity;
import com.obvotix.aquatic.main.module.login.LoginActivity;
import com.obvotix.aquatic.main.module.login.ReplacePhoneActivity;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.mine.activity.ModifyInfoActivity;
import com.obvotix.aquatic.main.module.mine.activity.SettingActivity;
import com.obvotix.stub.StubServer;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private StubServer mServer;
    /**
     * Counts UPDATE_USER_INFO events received once this test object is registered on EventBus.
     */
    private int mUpdated;

    @Before
    public void setUp() {
        mServer = TestEnv.reset();
    }

    /** Opens the screen behind a row of the profile screen, as the user does from the Mine tab. */
    private static <T extends Activity> T fromModifyInfo(int row, Class<T> cls) {
        // Opens the profile screen through its router path, then launches the started activity and
        // taps the given row to reach the target screen.
        ARouter.getInstance().build("/app/mine/modify_userinfo").navigation();
        ModifyInfoActivity modify = TestEnv.launch(TestEnv.awaitStarted(ModifyInfoActivity.class));
        modify.findViewById(row).performClick();
        return TestEnv.launch(TestEnv.awaitStarted(cls));
    }

    private static void loginFails(String password) {
        // A fresh login screen is built, because the earlier one may already be finished.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, password);
        login.findViewById(R.id.tv_login).performClick();
        awaitToast("密码错误");
    }

    @Test
    public void changePasswordThenOnlyTheNewOneWorks() {
        TestEnv.login("13800000001", "123456");
        ChangePwdActivity change = fromModifyInfo(R.id.rl_modify_password, ChangePwdActivity.class);
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "888888");
        change.findViewById(R.id.tv_commit).performClick();
        // A successful change finishes the screen, so the server has stored the new password
        // before the logins below.
        TestEnv.await("change done", change::isFinishing);

        // The old password must now be rejected and only the new one accepted.
        loginFails("123456");
        TestEnv.login("13800000001", "888888");
    }

    @Test
    public void changePhone() {
        TestEnv.login("13800000001", "123456");
        ReplacePhoneActivity replace = fromModifyInfo(R.id.rl_modify_phone, ReplacePhoneActivity.class);
        // Requests and enters a verification code for the new number using the stub server's data.
        LoginTest.getCode(replace, "13900000001", mServer);
        replace.findViewById(R.id.tv_commit).performClick();
        TestEnv.await("phone changed", replace::isFinishing);
        // The stored user with id "1" must now carry the new phone number.
        assertEquals("13900000001", mServer.db().find("users", "id", "1").get("phone").getAsString());
    }

    @Test
    public void logoutClearsHawkAndOpensLogin() {
        TestEnv.login("13800000001", "123456");
        ARouter.getInstance().build("/app/setting").navigation();
        SettingActivity setting = TestEnv.launch(TestEnv.awaitStarted(SettingActivity.class));
        setting.findViewById(R.id.iv_login_out).performClick();
        TestEnv.awaitStarted(LoginActivity.class);
        // Logout must remove every Hawk entry, not only the token.
        assertEquals(0, Hawk.count());
        assertTrue(setting.isFinishing());
        TestEnv.idle(0); // lets ButterKnife's click debouncer re-enable clicks for the next test
    }

    @Test
    public void code2ClearsHawkAndOpensLogin() {
        // No sign-in is done here; an expired token is stored instead, and the test expects an
        // AlertDialog in response to the request.
        Hawk.put("token", "expired");
        Hawk.put("isLogin", true);
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "888888");
        change.findViewById(R.id.tv_commit).performClick();
        TestEnv.await("code 2 dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestEnv.awaitStarted(LoginActivity.class);
        assertNull(Hawk.get("token"));
        assertEquals(0, Hawk.count());
    }

    @Subscribe
    public void onEvent(EventType eventType) {
        // Other event types are ignored so that only user-info updates are counted.
        if (eventType.getType() == EventConstant.UPDATE_USER_INFO) mUpdated++;
    }

    @Test
    public void userInfoReloadsOnSignIn() {
        TestEnv.login("13800000001", "123456");
        // The main activity must exist so the sign-in event has a subscriber that reloads the user
        // data.
        Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().register(this);
        // The server's copy is changed after sign-in, so only a fresh load can bring "130" into
        // Hawk.
        mServer.db().find("users", "id", "1").addProperty("integration", "130");
        EventBus.getDefault().post(new EventType(EventConstant.SIGNED_SUCCESS, null));
        TestEnv.await("event 32", () -> mUpdated == 1);
        // The reloaded user data in Hawk must carry the changed integration value.
        assertEquals("130", ((UserInfoModel.DataBean) Hawk.get("userInfo")).getIntegration());
    }
}
