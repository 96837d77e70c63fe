/*
 * Checks that MainActivity chooses its tab from the "tab" extra, both at start and on a new
 * intent, and from the SKIP_INFORMATION and SKIP_MEMBER events. A user is logged in before each
 * test.
 */
package com.obvotix.aquatic.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.information.fragment.InformationFragment;
import com.obvotix.aquatic.main.module.member.fragment.MemberRegFragment;
import com.obvotix.aquatic.main.module.store.fragment.StoreFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestEnv.reset();
        TestEnv.login("13800000001", "123456");
    }

    /**
     * Looks only at the first fragment of the class in the activity's fragment manager: it counts
     * as shown when resumed and not hidden; false when no such fragment exists.
     */
    private static boolean shows(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.isResumed() && !f.isHidden();
        }
        return false;
    }

    @Test
    public void tabExtraAndEventsSelectTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", "store");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        assertTrue(shows(main, StoreFragment.class));

        // Delivers a second intent to the running activity; the member tab must then replace the
        // store tab.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("tab", "member"));
        TestEnv.idle(10);
        assertTrue(shows(main, MemberRegFragment.class));
        assertFalse(shows(main, StoreFragment.class));

        // Events go through the default EventBus; idle(10) gives the main thread time to act on
        // each before the check.
        EventBus.getDefault().post(new EventType(EventConstant.SKIP_INFORMATION, null));
        TestEnv.idle(10);
        assertTrue(shows(main, InformationFragment.class));

        EventBus.getDefault().post(new EventType(EventConstant.SKIP_MEMBER, null));
        TestEnv.idle(10);
        assertTrue(shows(main, MemberRegFragment.class));
    }
}
