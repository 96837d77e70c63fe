/*
 * Checks the record lists and figure pages of the mine section: collections across three pager
 * tabs, limit and points records with paging and failure handling, and the month figures on the
 * agency and expert pages. Records are either seeded straight into the stub server's db or taken
 * from what the stub already holds, and screens are opened through ARouter or the open helper.
 * Results are read back with rows, which counts the adapter's data, and text, inside TestEnv.await
 * because answers arrive asynchronously. With 25 seeded rows, a first page of 20 and a total of 27
 * means the stub already holds 2 rows of its own for that user, so the second page brings 7.
 */
package com.obvotix.aquatic.mine;

import static com.obvotix.aquatic.mine.MineHelper.tap;
import static com.obvotix.aquatic.mine.MineHelper.choose;
import static com.obvotix.aquatic.mine.MineHelper.open;
import static com.obvotix.aquatic.mine.MineHelper.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.homepage.activity.SignActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineAgencyDetailActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineCollectActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineLimitActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineScoreActivity;
import com.obvotix.aquatic.main.module.mine.activity.ProfessorDetailActivity;
import com.obvotix.stub.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = TestEnv.reset();
    }

    /**
     * Counts the items held by the adapter, not the views laid out, so rows that were never bound
     * still count. The id must name a RecyclerView backed by a BaseQuickAdapter, or the casts
     * throw.
     */
    private static int rows(Activity a, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData().size();
    }

    /**
     * Reads the current text of a TextView. Any other view type under that id makes the cast
     * throw.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void collectTabsListWhatTheUserCollected() {
        TestEnv.login("13800000002", "123456");
        MineCollectActivity c = open("/app/mine/collect", MineCollectActivity.class);
        TestEnv.await("goods", () -> shows(c, "对虾开口料"));
        ViewPager pager = c.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        TestEnv.await("articles", () -> shows(c, "草鱼高产养殖要点"));
        pager.setCurrentItem(2);
        TestEnv.await("videos", () -> shows(c, "池塘清塘消毒演示"));
    }

    @Test
    public void limitRecordsPageAndSwitchingTabsStartsTheOtherListAfresh() {
        // Seeds 25 recharge rows for user 1, one per i from 10 to 34. createTime varies with i, so
        // every row has its own time.
        for (int i = 10; i < 35; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", 1);
            r.addProperty("limit", "1");
            r.addProperty("createTime", "2024-04-" + i + " 10:00:00");
            mServer.db().insert("limitRecords", r);
        }
        TestEnv.login("13800000001", "123456");
        // Routed with ARouter so the "limit" extra travels with the route. TestEnv then launches
        // the activity the route started.
        ARouter.getInstance().build("/app/mine_limit").withString("limit", "50").navigation();
        MineLimitActivity l = TestEnv.launch(TestEnv.awaitStarted(MineLimitActivity.class));
        assertEquals("50", text(l, R.id.tv_limit));
        // 25 seeded rows plus the stub's own fill the first page of 20.
        TestEnv.await("first page of recharges", () -> rows(l, R.id.rv_cost_record) == 20);
        assertTrue(shows(l, "+20"));
        ((SmartRefreshLayout) l.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more appends the remaining 7, bringing the total to 27.
        TestEnv.await("second page", () -> rows(l, R.id.rv_cost_record) == 27);

        // Switching to the cost tab must replace the list, not append to it, so the count drops to
        // the single cost record.
        tap(l.findViewById(R.id.rb_cost_detail));
        TestEnv.await("cost records only", () -> rows(l, R.id.rv_cost_record) == 1);
        TestEnv.await("cost shown", () -> shows(l, "-15.00"));
    }

    /**
     * Seeds rows for i from 'from' up to, but not including, 'to' into the named collection. Each
     * row sets the named field to "1" and integration to 1, so the range 10 to 35 gives 25 rows.
     */
    private void insert(String collection, String field, int from, int to) {
        for (int i = from; i < to; i++) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", 1);
            r.addProperty(field, "1");
            r.addProperty("integration", 1);
            r.addProperty("createTime", "2024-04-" + i + " 10:00:00");
            mServer.db().insert(collection, r);
        }
    }

    @Test
    public void failedRefreshesAndLoadMoresEndAndTheFailedPageComesNext() throws Exception {
        insert("limitRecords", "limit", 10, 35);
        insert("pointsRecords", "memberPoints", 10, 35);
        TestEnv.login("13800000001", "123456");
        MineLimitActivity l = open("/app/mine_limit", MineLimitActivity.class, "limit", "50");
        SmartRefreshLayout limitLayout = l.findViewById(R.id.refreshLayout);
        TestEnv.await("first page of recharges", () -> rows(l, R.id.rv_cost_record) == 20);
        // TestEnv.offline runs the load-more with the network down, so it fails. The following
        // autoLoadMore is asserted to start, and the list then reaches 27, which shows the failed
        // page is asked for again rather than skipped.
        TestEnv.offline(limitLayout::autoLoadMore);
        assertTrue("load-more ended", limitLayout.autoLoadMore());
        TestEnv.await("second page", () -> rows(l, R.id.rv_cost_record) == 27);
        // The same check for refresh: after the offline failure, a new refresh is accepted and
        // brings the list back to the first 20 rows.
        TestEnv.offline(limitLayout::autoRefresh);
        assertTrue("refresh ended", limitLayout.autoRefresh());
        TestEnv.await("first page again", () -> rows(l, R.id.rv_cost_record) == 20);

        MineScoreActivity s = open("/app/mine_score", MineScoreActivity.class, "score", "120");
        SmartRefreshLayout scoreLayout = s.findViewById(R.id.refreshLayout);
        // The points list is seeded the same way, so it pages 20 then 27 as well.
        TestEnv.await("first page of points", () -> rows(s, R.id.rv_score_record) == 20);
        TestEnv.offline(scoreLayout::autoLoadMore);
        assertTrue("load-more ended", scoreLayout.autoLoadMore());
        TestEnv.await("second page", () -> rows(s, R.id.rv_score_record) == 27);
        // The server forgets the login: the refresh answers a non-success code.
        mServer.reset();
        assertTrue(scoreLayout.autoRefresh());
        // Both the latest dialog and the expiry text inside its view tree must be present before
        // the wait ends.
        TestEnv.await("login expired", () -> ShadowDialog.getLatestDialog() != null
                && TestEnv.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "登录已过期，请重新登录") != null);
        // Even after the expiry answer, the refresh has ended, so a new one is accepted.
        assertTrue("refresh ended", scoreLayout.autoRefresh());
    }

    @Test
    public void scoreRecordsShowTheTotalAndEarningOpensSignIn() {
        TestEnv.login("13800000001", "123456");
        ARouter.getInstance().build("/app/mine_score").withString("score", "120").navigation();
        MineScoreActivity s = TestEnv.launch(TestEnv.awaitStarted(MineScoreActivity.class));
        // Nothing is seeded in this case, so the two rows are the stub's own points records for
        // this login.
        TestEnv.await("records", () -> rows(s, R.id.rv_score_record) == 2);
        // The total shown comes from the "score" extra passed in the route, not from summing the
        // records.
        assertEquals("120", text(s, R.id.tv_total_score));
        tap(s.findViewById(R.id.tv_earn_score));
        // Waiting for SignActivity to start is the whole check for the earn button.
        TestEnv.awaitStarted(SignActivity.class);
    }

    @Test
    public void agencyAndExpertFiguresReloadForThePickedMonth() throws Exception {
        TestEnv.login("13800000002", "123456");
        MineAgencyDetailActivity a = open("/app/mine/agency_detail", MineAgencyDetailActivity.class);
        TestEnv.await("agency totals", () -> text(a, R.id.tv_user_total).equals("2人"));
        // Lets pending work run for 300 ms before the month picker is opened.
        TestEnv.idle(300);
        tap(a.findViewById(R.id.tv_month2));
        // choose sets the year and month in the open picker. The first month label then shows the
        // two-digit month.
        choose(2024, 5);
        assertEquals("05", text(a, R.id.tv_month1));
        TestEnv.await("agency May", () -> text(a, R.id.tv_current_user_num).equals("1人"));
        assertEquals("98.00元", text(a, R.id.tv_current_member_recharge));
        assertEquals("2人", text(a, R.id.tv_user_total));
        // The overall (empty date) answer coming after the dated one leaves the month's figures.
        ((TextView) a.findViewById(R.id.tv_user_total)).setText("");
        // loadData is private, so it is called by reflection with an empty date, which asks for
        // the overall figures. tv_user_total is blanked first so the wait below sees this new
        // answer arrive, not the earlier one.
        Method load = MineAgencyDetailActivity.class.getDeclaredMethod("loadData", String.class);
        load.setAccessible(true);
        load.invoke(a, "");
        TestEnv.await("agency totals again", () -> text(a, R.id.tv_user_total).equals("2人"));
        // The month figures set by the dated answer must survive the later undated one.
        assertEquals("1人", text(a, R.id.tv_current_user_num));
        assertEquals("98.00元", text(a, R.id.tv_current_member_recharge));

        ProfessorDetailActivity p = open("/app/mine/professor_detail", ProfessorDetailActivity.class);
        TestEnv.await("expert totals", () -> text(p, R.id.tv_consult_num).equals("1"));
        // On the expert page the picker opens from tv_year1 rather than from a month label.
        tap(p.findViewById(R.id.tv_year1));
        choose(2024, 6);
        TestEnv.await("expert June", () -> text(p, R.id.tv_consult_num_by_time).equals("0人"));
        assertEquals("1人", text(p, R.id.tv_product_recommend_num_by_time));
        assertEquals("16.80元", text(p, R.id.tv_product_unit_by_time));
    }
}
