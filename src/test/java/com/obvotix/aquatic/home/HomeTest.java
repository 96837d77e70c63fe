/*
 * Robolectric tests of the home tab and the screens it opens: lists and paging, disease picking,
 * sign-in, invites, awards, sharing and the lottery page. setUp resets the server and logs in as
 * user 1. Each test then either opens MainActivity through homeTab or goes through an ARouter
 * route and launches the started activity by hand. Screens load asynchronously, so checks wait
 * with shown or TestEnv.await before asserting. Failures are forced in two ways: TestEnv.offline
 * stops the server, and loginExpired swaps in an unknown token so the server answers code 2.
 */
package com.obvotix.aquatic.home;

import static com.obvotix.aquatic.TestEnv.awaitStarted;
import static com.obvotix.aquatic.TestEnv.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.homepage.activity.AnimalDiseaseClassifyActivity;
import com.obvotix.aquatic.main.module.homepage.activity.AwardRecordActivity;
import com.obvotix.aquatic.main.module.homepage.activity.ConsultProfessorActivity;
import com.obvotix.aquatic.main.module.homepage.activity.DiseaseConsultDetailActivity;
import com.obvotix.aquatic.main.module.homepage.activity.InSeasonDiseaseActivity;
import com.obvotix.aquatic.main.module.homepage.activity.LotteryTurntableWebActivity;
import com.obvotix.aquatic.main.module.homepage.activity.ShareActivity;
import com.obvotix.aquatic.main.module.homepage.activity.SignActivity;
import com.obvotix.aquatic.main.module.homepage.activity.SignRuleActivity;
import com.obvotix.aquatic.main.module.homepage.fragment.HomePageFragment;
import com.obvotix.aquatic.main.module.homepage.fragment.HomePageInformationFragment;
import com.obvotix.aquatic.main.module.information.activity.InformationDetailActivity;
import com.obvotix.aquatic.main.module.member.fragment.MemberRegFragment;
import com.obvotix.aquatic.main.module.message.activity.ChatingActivity;
import com.obvotix.aquatic.main.module.message.activity.MessageActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineCollectActivity;
import com.obvotix.aquatic.main.module.mine.fragment.CollectStoreFragment;
import com.obvotix.aquatic.main.module.mine.activity.MineScoreActivity;
import com.obvotix.aquatic.main.module.search.activity.SearchActivity;
import com.obvotix.aquatic.main.module.store.activity.ProductDetailsActivity;
import com.obvotix.stub.StubServer;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A fresh Application per test is why setUp runs TestEnv.reset before logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StubServer mServer;
    /**
     * Set only by homeTab, so any test that reads MainActivity's fragments must call homeTab
     * first.
     */
    private MainActivity mMain;

    @Before
    public void setUp() {
        mServer = TestEnv.reset();
        TestEnv.login("13800000001", "123456");
    }

    /**
     * Waits until the text shows, then looks it up again, because await does not hand back what
     * its condition found.
     */
    private static View shown(View root, String text) {
        TestEnv.await("text " + text, () -> findText(root, text) != null);
        return findText(root, text);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click lets posted work run and any started activity be recorded before
        // the next step.
        TestEnv.idle(10);
    }

    /** Clicks the view with the id in the list row that shows the text. */
    private static void tapRow(View root, String text, int id) {
        // Walks up from the text to the list item, the view whose parent is the RecyclerView. It
        // clicks that item itself if it has the id, or else the view with that id inside it. A
        // text outside any RecyclerView makes the walk reach the window's root, where the cast
        // fails.
        View v = shown(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        (v.getId() == id ? v : v.findViewById(id)).performClick();
        TestEnv.idle(10);
    }

    private static <T extends Activity> T open(String path, Class<T> cls) {
        // awaitStarted fails the test if the route starts a class other than the one given.
        ARouter.getInstance().build(path).navigation();
        return TestEnv.launch(awaitStarted(cls));
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static int rows(View list) {
        // Assumes a BaseQuickAdapter and counts its data rows, so headers and footers are not
        // included.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> cls) {
        // Searches only this manager, not child managers, and returns null when no fragment
        // matches.
        for (Fragment f : fm.getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** Runs the step with an expired login, which the server answers with code 2 (the app shows a dialog). */
    private static void loginExpired(Runnable step) {
        // Saves the real token, stores an unknown one so the server answers code 2, and puts the
        // real token back after the dialog is dismissed. A step that raises no dialog makes the
        // wait time out.
        String token = Hawk.get("token");
        Hawk.put("token", "expired");
        // Resetting first means only a dialog shown by this step can satisfy the wait.
        ShadowDialog.reset();
        step.run();
        TestEnv.await("code 2 dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Hawk.put("token", token);
    }

    /** After page 1 (20 rows): a failed refresh, a failed load-more and a code 2 load-more each end; then page 2 arrives. */
    private void failedPagesEndAndPage2Follows(View root, int listId, int total) throws Exception {
        // Expects 20 rows on page 1. Each failing call is asserted to start, and autoRefresh and
        // autoLoadMore return false while another call is running, so each one proves the call
        // before it has ended.
        View list = root.findViewById(listId);
        SmartRefreshLayout layout = root.findViewById(R.id.refreshLayout);
        TestEnv.await("page 1", () -> rows(list) == 20);
        TestEnv.offline(() -> assertTrue(layout.autoRefresh()));
        TestEnv.offline(() -> assertTrue(layout.autoLoadMore()));
        loginExpired(() -> assertTrue(layout.autoLoadMore()));
        // Only this load-more succeeds, so page 2 must be appended to the original 20 rows and
        // reach the given total.
        assertTrue(layout.autoLoadMore());
        TestEnv.await("page 2 appended", () -> rows(list) == total);
    }

    private void insertExpert(int i) {
        JsonObject e = new JsonObject();
        // Ids are "10" plus the index, so i = 1 gives "101" and i = 20 gives "1020", which the
        // paging test expects in the chat intent.
        e.addProperty("userId", "10" + i);
        e.addProperty("name", "新专家" + i);
        e.addProperty("userName", "新专家" + i);
        e.addProperty("serviceNum", 0);
        mServer.db().insert("experts", e);
    }

    private View homeTab() {
        // Launches MainActivity directly and keeps it in mMain for tests that look up its
        // fragments.
        mMain = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return root(mMain);
    }

    @Test
    public void homeTabLoadsRefreshesAndOpensItsScreens() {
        View root = homeTab();
        shown(root, "已累计服务2000人");
        shown(root, "当季鲈鱼");
        shown(root, "黄颡鱼");
        assertNull(findText(root, "当季黄颡鱼"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.homepage_banner).getVisibility());

        // A category inserted after the first load must appear once the pull refresh below has
        // run.
        JsonObject fish = new JsonObject();
        fish.addProperty("sort", "6");
        fish.addProperty("name", "鳜鱼");
        mServer.db().insert("diseaseCategories", fish);
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        shown(root, "鳜鱼");

        // ids and screens are paired by index: each click must start the activity at the same
        // position.
        int[] ids = {R.id.iv_sign, R.id.iv_share, R.id.iv_award, R.id.tv_consult_professor, R.id.rl_message, R.id.ll_search};
        Class<?>[] screens = {SignActivity.class, ShareActivity.class, LotteryTurntableWebActivity.class,
                ConsultProfessorActivity.class, MessageActivity.class, SearchActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(root, ids[i]);
            awaitStarted(screens[i].asSubclass(Activity.class));
        }
        // Online inquiry opens a chat whose extras name user 2 and the nickname "在线咨询".
        click(root, R.id.ll_online_inquiry);
        Intent chat = awaitStarted(ChatingActivity.class);
        assertEquals("2", chat.getStringExtra("userId"));
        assertEquals("在线咨询", chat.getStringExtra("nickname"));

        // The VIP button does not start an activity here. It shows MemberRegFragment inside
        // MainActivity, so the loop keeps the last matching fragment, which must not be hidden.
        click(root, R.id.iv_open_vip);
        Fragment member = null;
        for (Fragment f : mMain.getSupportFragmentManager().getFragments()) if (f instanceof MemberRegFragment) member = f;
        assertTrue(member != null && !member.isHidden());
    }

    @Test
    public void subTabsLoadTheirListsAndOpenTheirItems() {
        View root = homeTab();
        ViewPager pager = root.findViewById(R.id.homepage_viewpager);
        // sold count, not the price
        shown(root, "已售120件");
        tapRow(root, "高蛋白鱼饲料", R.id.ll_item);
        assertEquals("1", awaitStarted(ProductDetailsActivity.class).getStringExtra("id"));

        // Each pager page is selected before a row in it is tapped; tapRow waits for that row's
        // text first.
        pager.setCurrentItem(1);
        tapRow(root, "张工", R.id.iv_consult);
        Intent chat = awaitStarted(ChatingActivity.class);
        assertEquals("3", chat.getStringExtra("userId"));
        assertEquals("对虾专家张工", chat.getStringExtra("nickname"));

        pager.setCurrentItem(2);
        tapRow(root, "鱼类烂鳃病的防治", R.id.rl_item);
        assertEquals("4", awaitStarted(InformationDetailActivity.class).getStringExtra("id"));

        pager.setCurrentItem(3);
        // The question row's text carries a "[label] " prefix in front of the title.
        tapRow(root, "[label] 草鱼烂鳃怎么办？", R.id.ll_item);
        // The detail screen receives the whole answer as JSON in bean_json, and that JSON contains
        // the reply text.
        assertTrue(awaitStarted(DiseaseConsultDetailActivity.class).getStringExtra("bean_json").contains("先改善水质"));
    }

    @Test
    public void pickedDiseaseConsultsItsRecommendedExpert() {
        View home = homeTab();
        tapRow(home, "对虾", R.id.cl_item);
        InSeasonDiseaseActivity season = TestEnv.launch(awaitStarted(InSeasonDiseaseActivity.class));
        View root = root(season);
        shown(root, "红腿病");
        ViewPager pager = root.findViewById(R.id.viewpager);
        // Searches the view of the fragment that the pager adapter gives for the current page, not
        // the whole activity.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        click(page, R.id.tv_consult);
        // Consulting before any disease is picked must start nothing.
        assertNull(TestEnv.nextStarted());
        // Once a disease is picked, consulting opens a chat with that disease's expert, user 3
        // here.
        tapRow(page, "红腿病", R.id.ll_item);
        click(page, R.id.tv_consult);
        assertEquals("3", awaitStarted(ChatingActivity.class).getStringExtra("userId"));

        // The seasonal entry opens the classify screen with sort "1"; there, the picked disease's
        // expert is user 2.
        tapRow(home, "当季草鱼", R.id.rl_item);
        Intent intent = awaitStarted(AnimalDiseaseClassifyActivity.class);
        assertEquals("1", intent.getStringExtra("sort"));
        View classify = root(TestEnv.launch(intent));
        tapRow(classify, "肠炎病", R.id.ll_item);
        click(classify, R.id.tv_consult);
        assertEquals("2", awaitStarted(ChatingActivity.class).getStringExtra("userId"));
    }

    @Test
    public void expertListPagesWithLoadMore() {
        // Twenty inserted experts, together with the server's own, make the adapter count 20 on
        // page 1 and 22 after page 2.
        for (int i = 1; i <= 20; i++) {
            insertExpert(i);
        }
        View root = root(open("/app/consult_professor", ConsultProfessorActivity.class));
        RecyclerView list = root.findViewById(R.id.recyclerview);
        TestEnv.await("page 1", () -> list.getAdapter().getItemCount() == 20);
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoLoadMore();
        TestEnv.await("page 2", () -> list.getAdapter().getItemCount() == 22);
        // Scrolls to the last row so the newest expert's row is laid out before tapRow looks for
        // its text.
        list.scrollToPosition(21);
        TestEnv.idle(10);
        tapRow(root, "新专家20", R.id.iv_consult);
        assertEquals("1020", awaitStarted(ChatingActivity.class).getStringExtra("userId"));
        // Once the last page has come, a further load-more must not start.
        assertFalse(((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoLoadMore());
    }

    @Test
    public void failedPageRequestsEndAndTheSamePageLoadsNext() throws Exception {
        // Adds 25 awards, 25 experts and 25 product collections for user 1, so each list fills
        // page 1 and has more on page 2.
        for (int i = 1; i <= 25; i++) {
            JsonObject award = new JsonObject();
            award.addProperty("userId", 1);
            award.addProperty("prizeName", "奖品" + i);
            award.addProperty("createTime", "2024-04-01 09:00:00");
            mServer.db().insert("awards", award);
            insertExpert(i);
            JsonObject collect = new JsonObject();
            collect.addProperty("userId", 1);
            collect.addProperty("spuId", "1");
            mServer.db().insert("productCollects", collect);
        }
        // Page 2 brings the award and expert lists to 27 rows and the collection list to 25.
        failedPagesEndAndPage2Follows(root(open("/app/award_record", AwardRecordActivity.class)), R.id.rv_award_record, 27);
        failedPagesEndAndPage2Follows(root(open("/app/consult_professor", ConsultProfessorActivity.class)), R.id.recyclerview, 27);
        MineCollectActivity collect = open("/app/mine/collect", MineCollectActivity.class);
        // The collected products are listed inside CollectStoreFragment, so that fragment's view
        // is the root searched.
        failedPagesEndAndPage2Follows(fragment(collect.getSupportFragmentManager(), CollectStoreFragment.class).getView(), R.id.recyclerview, 25);
    }

    @Test
    public void homeRefreshAndArticleLoadMoreEndWhenARequestFails() throws Exception {
        // 18 topics are added to the server's own, so the article tab has rows beyond its first
        // 20.
        for (int i = 1; i <= 18; i++) {
            JsonObject topic = new JsonObject();
            topic.addProperty("name", "新文章" + i);
            topic.addProperty("createTime", "2024-04-01 09:00:00");
            mServer.db().insert("topics", topic);
        }
        View root = homeTab();
        shown(root, "当季鲈鱼");
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // The home refresh must end after a connection failure and after a code 2 answer, since
        // each following autoRefresh is asserted to start.
        TestEnv.offline(() -> assertTrue(refresh.autoRefresh()));
        loginExpired(() -> assertTrue(refresh.autoRefresh()));
        assertTrue(refresh.autoRefresh());

        // the article tab's load-more, as a refresh layout calls it: page 2 is appended, also after a failed try
        ((ViewPager) root.findViewById(R.id.homepage_viewpager)).setCurrentItem(2);
        HomePageFragment home = fragment(mMain.getSupportFragmentManager(), HomePageFragment.class);
        HomePageInformationFragment info = fragment(home.getChildFragmentManager(), HomePageInformationFragment.class);
        View list = info.getView().findViewById(R.id.recyclerview);
        TestEnv.await("page 1", () -> rows(list) == 20);
        // The article fragment is set as the load-more listener of a fresh SmartRefreshLayout, so
        // its paging runs the way a refresh layout calls it, apart from the tab's own layout.
        SmartRefreshLayout more = new SmartRefreshLayout(mMain);
        more.setOnLoadMoreListener(info);
        TestEnv.offline(() -> assertTrue(more.autoLoadMore()));
        assertTrue(more.autoLoadMore());
        // 25 rows: 20 from page 1 and 5 from page 2, appended once after the failed try.
        TestEnv.await("page 2 appended", () -> rows(list) == 25);
    }

    @Test
    public void inSeasonDiseaseWithNoCategoriesStaysOpen() {
        // Removes every element from the categories array that the server's db returns.
        com.google.gson.JsonArray categories = mServer.db().list("diseaseCategories");
        while (categories.size() > 0) categories.remove(0);
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Exceptions that reach the main thread's handler are collected instead of ending the run.
        // The old handler is restored in finally.
        main.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            ARouter.getInstance().build("/app/season_disease").withInt("position", 0).navigation();
            TestEnv.launch(awaitStarted(InSeasonDiseaseActivity.class));
            TestEnv.idle(2000); // the empty answer arrives
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        // Comparing the list's string with "[]" prints any crash in the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void consultDetailShowsTheAnswerPassedIn() {
        // Hands the detail screen answer 3 from the server's data as JSON in the bean_json extra.
        ARouter.getInstance().build("/app/consult_detail").withString("bean_json", mServer.db().find("answers", "id", "3").toString()).navigation();
        View root = root(TestEnv.launch(awaitStarted(DiseaseConsultDetailActivity.class)));
        shown(root, "草鱼烂鳃怎么办？");
        shown(root, "先改善水质，再按说明用药。");
        shown(root, "2024-03-03 10:00:00");
    }

    @Test
    public void signInIsCountedOnceADayAndRulesShow() {
        SignActivity sign = open("/app/sign", SignActivity.class);
        View root = root(sign);
        shown(root, "渔友老王");
        shown(root, "积分：120");
        RecyclerView grid = root.findViewById(R.id.rv_sign);
        TestEnv.await("week grid", () -> grid.getAdapter().getItemCount() == 7);
        // tv_unit shows the signed-day total: 2 before signing and 3 after.
        TestEnv.await("total 2", () -> "2".contentEquals(((android.widget.TextView) root.findViewById(R.id.tv_unit)).getText()));
        shown(root, "再奖励10积分");

        click(root, R.id.tv_sign_rightaway);
        TestEnv.await("total 3", () -> "3".contentEquals(((android.widget.TextView) root.findViewById(R.id.tv_unit)).getText()));
        // After signing, the first cell of the week grid is selected and the second is not.
        TestEnv.await("day 1 signed", () -> grid.getChildAt(0) != null && grid.getChildAt(0).isSelected());
        assertFalse(grid.getChildAt(1).isSelected());
        // The user's points go from 120 to 125, so one sign-in gives 5.
        assertEquals("125", mServer.db().find("users", "id", "1").get("integration").getAsString());

        // A second sign-in on the same day is refused with a toast. The table still holds the same
        // 3 records for user 1.
        click(root, R.id.tv_sign_rightaway);
        TestEnv.await("refusal", () -> ShadowToast.getLatestToast() != null
                && findText(ShadowToast.getLatestToast().getView(), "今天已经签到过了") != null);
        assertEquals(3, mServer.db().findAll("signRecords", "userId", "1").size());
        // The points screen shows the new total of 125 and a +5 entry.
        View score = root(open("/app/mine_score", MineScoreActivity.class));
        shown(score, "125");
        shown(score, "+5");

        // The rule screen must show the rule text from the server's signRule map, so the check
        // follows the data.
        sign.getTitleBar().getTvRightSignRule().performClick();
        View rule = root(TestEnv.launch(awaitStarted(SignRuleActivity.class)));
        shown(rule, mServer.db().map("signRule").get("rule").getAsString());
    }

    @Test
    public void inviteCashShowsTheUsersMoneyAndThreshold() {
        JsonObject invite = new JsonObject();
        invite.addProperty("inviterId", 1);
        // With this invite of 7.50, the shown total is 12.50; the other 5.00 comes from the
        // server's existing data.
        invite.addProperty("money", "7.50");
        mServer.db().insert("invites", invite);
        View root = root(open("/app/friend_invite", com.obvotix.aquatic.main.module.homepage.activity.FriendInviteCashActivity.class));
        shown(root, "12.50元");
        shown(root, "累计50元即可提现");
    }

    @Test
    public void awardRecordListsTheUsersAwards() {
        JsonObject award = new JsonObject();
        award.addProperty("userId", 1);
        award.addProperty("prizeName", "鱼饲料一袋");
        award.addProperty("createTime", "2024-03-05 09:00:00");
        mServer.db().insert("awards", award);
        View root = root(open("/app/award_record", com.obvotix.aquatic.main.module.homepage.activity.AwardRecordActivity.class));
        shown(root, "鱼饲料一袋");
        shown(root, "2024-03-05 09:00:00");
        shown(root, "10积分");
    }

    @Test
    public void shareRanksInvitersAndShareNeedsWeChat() {
        JsonObject invite = new JsonObject();
        invite.addProperty("inviterId", 1);
        invite.addProperty("money", "20.00");
        // With this 20.00 invite, the reward shows 25.00 and the count shows 2 people invited.
        mServer.db().insert("invites", invite);
        View root = root(open("/app/share", ShareActivity.class));
        shown(root, "奖励25.00元");
        shown(root, "邀请2人");
        RecyclerView rank = root.findViewById(R.id.rv_share_rank);
        // The ranking's first two rows are checked in order.
        assertTrue(findText(rank.getChildAt(0), "渔友老王") != null);
        assertTrue(findText(rank.getChildAt(1), "水产专家李工") != null);

        // The share button only shows a toast, because no WeChat is installed in the test
        // environment.
        click(root, R.id.tv_share);
        assertTrue(findText(ShadowToast.getLatestToast().getView(), "您还没有安装微信") != null);
    }

    @Test
    public void lotteryShowsTheServersPage() throws Exception {
        LotteryTurntableWebActivity lottery = open("/app/lottery_turntable", LotteryTurntableWebActivity.class);
        // The WebView's last loaded URL is read from its Robolectric shadow.
        String url = org.robolectric.Shadows.shadowOf((WebView) lottery.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(mServer.baseUrl() + "pages/lottery", url);
        // Fetches the same URL straight from the server to check the page text. The title is then
        // expected to show in the activity too.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("幸运大转盘"));
        }
        shown(root(lottery), "幸运大转盘");
    }
}
