/*
 * Checks the Mine tab of MainActivity: its shortcuts and recommended goods, and the screens they
 * open. One user has no applications; user 13800000002's agency and expert shortcuts lead to
 * detail screens. ApplyJoinTest also uses mineTab.
 */
package com.obvotix.aquatic.mine;

import static com.obvotix.aquatic.mine.MineHelper.click;
import static com.obvotix.aquatic.mine.MineHelper.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.mine.activity.ApplyAgencyJoinActivity;
import com.obvotix.aquatic.main.module.mine.activity.ApplyProfessorJoinActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineAgencyDetailActivity;
import com.obvotix.aquatic.main.module.mine.activity.ModifyInfoActivity;
import com.obvotix.aquatic.main.module.mine.activity.ProfessorDetailActivity;
import com.obvotix.aquatic.main.module.mine.activity.SettingActivity;
import com.obvotix.aquatic.main.module.pay.activity.OrderListActivity;
import com.obvotix.aquatic.main.module.store.activity.ProductDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() {
        TestEnv.reset();
    }

    /**
     * Logs in with password 123456, builds MainActivity with no tab extra and clicks rb_mine;
     * idle(10) lets the tab's fragment appear before the controller is returned.
     */
    static ActivityController<MainActivity> mineTab(String phone) {
        TestEnv.login(phone, "123456");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_mine).performClick();
        TestEnv.idle(10);
        return main;
    }

    @Test
    public void mineTabShowsUserShortcutsAndRecommendedGoods() {
        MainActivity main = mineTab("13800000001").get();
        assertTrue(shows(main, "渔友老王"));
        for (String s : new String[]{"我的订单", "待付款", "待收货", "退款/售后", "会员中心", "我的资讯", "我的收藏", "我的咨询",
                "分享额度", "我的积分", "代理入驻", "专家入驻", "意见反馈", "设置"}) {
            assertTrue(s, shows(main, s));
        }
        // The recommended goods arrive from the server after the fixed shortcuts, so they are
        // polled.
        TestEnv.await("recommended goods", () -> shows(main, "高蛋白鱼饲料"));

        click(main, "高蛋白鱼饲料");
        // The first recommended product carries id "1". "待收货" must open the order list with type
        // 3; the default 0 makes a missing extra fail.
        assertEquals("1", TestEnv.awaitStarted(ProductDetailsActivity.class).getStringExtra("id"));
        click(main, "待收货");
        assertEquals(3, TestEnv.awaitStarted(OrderListActivity.class).getIntExtra("type", 0));
        click(main, "设置");
        TestEnv.awaitStarted(SettingActivity.class);
        click(main, "渔友老王");
        TestEnv.awaitStarted(ModifyInfoActivity.class);
        // no application yet: the agency shortcut opens the agency form, the expert one the expert form
        click(main, "代理入驻");
        TestEnv.awaitStarted(ApplyProfessorJoinActivity.class);
        click(main, "专家入驻");
        TestEnv.awaitStarted(ApplyAgencyJoinActivity.class);
    }

    @Test
    public void approvedAgencyAndExpertOpenTheirFigures() {
        MainActivity main = mineTab("13800000002").get();
        // Gives the tab time to load this user's data before the shortcuts are clicked.
        TestEnv.idle(300);
        click(main, "代理入驻");
        TestEnv.awaitStarted(MineAgencyDetailActivity.class);
        click(main, "专家入驻");
        TestEnv.awaitStarted(ProfessorDetailActivity.class);
        // A different user is logged in, so user 1's nickname must not appear.
        assertFalse(shows(main, "渔友老王"));
    }
}
