/*
 * Tests the consent dialog of WelcomeActivity. Agreeing stores "agreement" in Hawk and opens the
 * login screen, or the main screen when "isLogin" is stored. Declining finishes the activity
 * without starting anything.
 */
package com.obvotix.aquatic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.login.LoginActivity;
import com.obvotix.aquatic.main.module.login.WelcomeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    /**
     * Returns the latest dialog after asserting that it exists, is showing and contains "同意"; a
     * missing dialog fails with "no consent dialog".
     */
    private Dialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no consent dialog", dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(TestEnv.findText(dialog.getWindow().getDecorView(), "同意"));
        return dialog;
    }

    @Test
    public void agreeingWithoutLoginOpensLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestEnv.findText(consent().getWindow().getDecorView(), "同意").performClick();
        TestEnv.awaitStarted(LoginActivity.class);
        assertTrue(welcome.isFinishing());
        assertEquals(true, Hawk.get("agreement"));
    }

    @Test
    public void agreeingWithLoginOpensMain() {
        // Stored before the activity is built, so the welcome screen already sees a logged-in
        // user.
        Hawk.put("isLogin", true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TestEnv.findText(consent().getWindow().getDecorView(), "同意").performClick();
        TestEnv.awaitStarted(MainActivity.class);
    }

    @Test
    public void decliningCloses() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestEnv.findText(consent().getWindow().getDecorView(), "不同意").performClick();
        // Lets queued work run before checking; the agreement key must stay absent, not false.
        TestEnv.idle(50);
        assertTrue(welcome.isFinishing());
        assertNull(TestEnv.nextStarted());
        assertNull(Hawk.get("agreement"));
    }
}
