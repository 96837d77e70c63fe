/*
 * Exercises the member tab of MainActivity for the logged-in user 13800000001: the header, the
 * lists, the VIP type pages in the ViewPager, points exchange and VIP purchase. setUp opens
 * MainActivity on the "member" tab and waits until every list and the current VIP page are loaded.
 * Only then does it register the test on EventBus, so mEvents holds only the event types posted
 * during the test itself. The helpers click rows and views, read texts and the latest toast, and
 * match the next started intent against a class. Effects on the server are read from the stub
 * database through user().
 */
package com.obvotix.aquatic.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.homepage.activity.DiseaseConsultDetailActivity;
import com.obvotix.aquatic.main.module.homepage.activity.FriendInviteCashActivity;
import com.obvotix.aquatic.main.module.homepage.activity.SignRuleActivity;
import com.obvotix.aquatic.main.module.member.fragment.MemberRegFragment;
import com.obvotix.aquatic.main.module.member.fragment.MemberVIPTypeFragment;
import com.obvotix.aquatic.main.module.message.activity.MessageActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineLimitActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineScoreActivity;
import com.obvotix.aquatic.main.module.store.activity.ProductDetailsActivity;
import com.obvotix.stub.StubServer;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MemberTabTest {
    private StubServer mServer;
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;
    private View mTab;
    /**
     * Event types in the order posted, filled by onEvent on the posting thread (the default
     * ThreadMode); tests poll it through TestEnv.await.
     */
    private final List<Integer> mEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(EventType e) {
        mEvents.add(e.getType());
    }

    @Before
    public void setUp() {
        mServer = TestEnv.reset();
        TestEnv.login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", "member");
        mController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        showTab();
        // Registering after showTab keeps the events of the initial load out of mEvents;
        // exchangeNeedsAChoiceAndEnoughPoints relies on the list being empty.
        EventBus.getDefault().register(this);
    }

    /**
     * Re-reads the activity and the tab view from the controller, so it must run again after
     * recreate, which replaces both. The wait expects the stub data's counts: 4 privileges, 2
     * recommended products, 2 questions, and a created current VIP page.
     */
    private void showTab() {
        mMain = mController.get();
        mTab = fragment(MemberRegFragment.class).getView();
        TestEnv.await("member lists", () -> count(R.id.rv_vip_privilege) == 4 && count(R.id.rv_member_recommend) == 2
                && count(R.id.rv_question_answer) == 2 && vipPage() != null && vipPage().getView() != null);
    }

    /**
     * Returns the first fragment of the class in the activity's fragment manager, or null when
     * there is none.
     */
    private <T extends Fragment> T fragment(Class<T> cls) {
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    private int count(int rv) {
        return ((RecyclerView) mTab.findViewById(rv)).getAdapter().getItemCount();
    }

    /**
     * Finds the current page by the tag FragmentPagerAdapter gives its fragments,
     * "android:switcher:<pager id>:<position>", in MemberRegFragment's child fragment manager.
     * Returning null before the adapter is set keeps showTab's wait from throwing.
     */
    private Fragment vipPage() {
        ViewPager pager = mTab.findViewById(R.id.viewpager);
        if (pager.getAdapter() == null) return null;
        return fragment(MemberRegFragment.class).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + pager.getCurrentItem());
    }

    /** Clicks row `position` of the list `rv` inside `root`. */
    private static void clickRow(View root, int rv, int position) {
        ((RecyclerView) root.findViewById(rv)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the click's work run; the row must already be laid out, because
        // findViewHolderForAdapterPosition gives null otherwise.
        TestEnv.idle(10);
    }

    private void click(int id) {
        mTab.findViewById(id).performClick();
        TestEnv.idle(10);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        View v = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        // Expects the toast's custom view to be a ViewGroup with its text in child 1; returns null
        // when there is no toast or no custom view.
        return v == null ? null : ((TextView) ((ViewGroup) v).getChildAt(1)).getText().toString();
    }

    private JsonObject user() {
        return mServer.db().find("users", "phone", "13800000001");
    }

    /**
     * Takes the next started intent and fails if none was started or if it targets another class;
     * each call consumes one intent.
     */
    private Intent started(Class<?> cls) {
        Intent i = TestEnv.nextStarted();
        assertNotNull("started " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Picks a VIP price on the shown VIP type page, then confirms the points exchange. */
    private void exchange(int position) {
        // The row position picks the VIP price on the current page, the exchange view sits on the
        // tab, and the positive button of the resulting AlertDialog confirms.
        clickRow(vipPage().getView(), R.id.rv_vip_type, position);
        click(R.id.ll_score_exchange);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void tabShowsMemberDataAndOpensItsLinks() {
        assertEquals("渔友老王", text(mTab, R.id.tv_nick));
        assertEquals("120", text(mTab, R.id.tv_score));
        assertEquals(View.GONE, mTab.findViewById(R.id.tv_member_level).getVisibility());
        assertNotNull(TestEnv.findText(mTab, "专家咨询"));
        assertNotNull(TestEnv.findText(mTab, "经销会员"));
        assertNotNull(TestEnv.findText(vipPage().getView(), "白银会员"));
        assertNotNull(TestEnv.findText(mTab, "对虾开口料"));
        assertNotNull(TestEnv.findText(mTab, "会员额度怎么使用？"));

        clickRow(mTab, R.id.rv_member_recommend, 1);
        assertEquals("2", started(ProductDetailsActivity.class).getStringExtra("id"));
        clickRow(mTab, R.id.rv_question_answer, 0);
        assertTrue(started(DiseaseConsultDetailActivity.class).getStringExtra("bean_json").contains("如何成为VIP会员？"));
        click(R.id.ll_member_protocol);
        assertTrue(started(SignRuleActivity.class).getStringExtra("rule").contains("VIP会员权益"));
        click(R.id.ll_cash);
        started(FriendInviteCashActivity.class);
        click(R.id.rl_message);
        started(MessageActivity.class);
    }

    @Test
    public void pointsExchangeMakesTheUserAMember() {
        // Worked numbers: 120 points before and 20 after, so the first price costs 100 points and
        // grants 白银会员. The test waits for event type 25 before reading the database.
        exchange(0);
        TestEnv.await("exchange", () -> mEvents.contains(25));
        assertEquals("20", user().get("integration").getAsString());
        assertEquals("白银会员", user().getAsJsonObject("memberLevelVo").get("name").getAsString());
        assertEquals("兑换成功", toastText());

        // The header updates after the database does, so its score is polled; the level label then
        // turns visible with the new level.
        TestEnv.await("header", () -> "20".equals(text(mTab, R.id.tv_score)));
        assertEquals("白银会员", text(mTab, R.id.tv_member_level));
        assertEquals(View.VISIBLE, mTab.findViewById(R.id.tv_member_level).getVisibility());
    }

    @Test
    public void headerEntriesOpenWithoutAStoredUser() {
        // With userInfo removed from Hawk and event type 32 posted, the score and limit entries
        // must still open their screens.
        Hawk.delete("userInfo");
        EventBus.getDefault().post(new EventType(32, null));
        click(R.id.ll_mine_score);
        started(MineScoreActivity.class);
        click(R.id.ll_limit);
        started(MineLimitActivity.class);
    }

    @Test
    public void recreatedVipPagesStillReportTheChoice() {
        // recreate replaces the activity and its fragments; showTab reads them again so that
        // exchange acts on the new VIP page.
        mController.recreate();
        showTab();
        exchange(0);
        TestEnv.await("exchange", () -> mEvents.contains(25));
        assertEquals("白银会员", user().getAsJsonObject("memberLevelVo").get("name").getAsString());
    }

    @Test
    public void exchangeNeedsAChoiceAndEnoughPoints() {
        // Without a chosen price, no confirmation dialog appears.
        click(R.id.ll_score_exchange);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Position 1 needs 500 points and the user has 120, so the server refuses; points and
        // level stay unchanged and no event arrives.
        exchange(1);
        TestEnv.await("server message", () -> "积分不足，兑换需要500积分".equals(toastText()));
        assertEquals("120", user().get("integration").getAsString());
        assertTrue(user().get("memberLevelVo").isJsonNull());
        assertTrue(mEvents.isEmpty());
    }

    @Test
    public void vipPurchaseGoesToWeChatPayAndThePaidResultShows() {
        View page = vipPage().getView();
        // Buying row 1 writes an unpaid order for level id "2" and user 1; the app then toasts the
        // not-installed message, and the user gets no level.
        clickRow(page, R.id.rv_vip_type, 1);
        page.findViewById(R.id.tv_buy_right_aways).performClick();
        TestEnv.await("WeChat check", () -> "您还没有安装微信".equals(toastText()));
        JsonObject order = mServer.db().find("vipOrders", "memberLevelId", "2");
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("1", order.get("userId").getAsString());
        assertTrue(user().get("memberLevelVo").isJsonNull());

        // The pay result as WXPayEntryActivity posts it after WeChat reports success.
        EventBus.getDefault().postSticky(new EventType(18, null));
        // The sticky event must show "购买成功！" and be gone from EventBus afterwards, so it is not
        // delivered again.
        TestEnv.idle(10);
        assertEquals("购买成功！", toastText());
        assertNull(EventBus.getDefault().getStickyEvent(EventType.class));
    }
}
