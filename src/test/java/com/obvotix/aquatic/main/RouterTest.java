package com.obvotix.aquatic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.message.activity.ChatingActivity;
import com.obvotix.aquatic.main.module.mine.activity.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    @Test
    public void pathsOfBothGroupsStartTheirActivities() {
        ARouter.getInstance().build("/app/about_us").navigation();
        Intent about = TestEnv.nextStarted();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity activity = TestEnv.launch(about);
        assertNotNull(TestEnv.findText(activity.getWindow().getDecorView(), "关于我们"));

        ARouter.getInstance().build("/chat/message_chat").withString("userId", "2").navigation();
        Intent chat = TestEnv.nextStarted();
        assertEquals(ChatingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("userId"));
    }
}
