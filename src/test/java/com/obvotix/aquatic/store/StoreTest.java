/*
 * Runs the store screens in Robolectric against a StubServer that setUp resets, building
 * activities with Robolectric.buildActivity or through ARouter routes and TestEnv.awaitStarted.
 * Most steps first wait on an adapter's item count through rv, which also lays the list out so
 * that view holders exist before text reads a row. Clicks go through click, which idles the main
 * looper for 10 ms after each one. The tests cover the store tab, category lists (sorting,
 * filtering, a tap while reloading, refresh after an offline load), the category browser, product
 * details with cart and buy-now, search with history, and points exchange with enough and with too
 * few points. Each test checks both widgets and server records.
 */
package com.obvotix.aquatic.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.MainActivity;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.integral.activity.IntegralStoreActivity;
import com.obvotix.aquatic.main.module.integral.activity.IntegralSubmitOrderActivity;
import com.obvotix.aquatic.main.module.mine.activity.MineScoreActivity;
import com.obvotix.aquatic.main.module.pay.activity.ConfirmOrderActivity;
import com.obvotix.aquatic.main.module.pay.activity.ShoppingCartActivity;
import com.obvotix.aquatic.main.module.search.activity.SearchActivity;
import com.obvotix.aquatic.main.module.search.activity.SearchResultActivity;
import com.obvotix.aquatic.main.module.search.bean.SearchHistoryBean;
import com.obvotix.aquatic.main.module.store.activity.ProductClassificationActivity;
import com.obvotix.aquatic.main.module.store.activity.ProductDetailsActivity;
import com.obvotix.aquatic.main.module.store.activity.StoreClassifyListActivity;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.example.lib_utils.screen.ScreenUtils;
import com.obvotix.stub.Ctx;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obvotix.stub.StubServer;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Reset before each test; tests read carts, users, products, search words and points records
     * from its db to see what the screens sent.
     */
    private StubServer mServer;

    /**
     * Only resets the server; each test logs in on its own with the phone of the user it needs,
     * and that user differs between tests.
     */
    @Before
    public void setUp() {
        mServer = TestEnv.reset();
    }

    /**
     * Explicit Intent against the Robolectric application, used by most of the buildActivity calls
     * here.
     */
    private static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /**
     * Waits until the adapter reports at least atLeast items, naming the list by its resource
     * entry name in the wait message. It then measures with unspecified specs and lays the list
     * out at 1080 by 4000, so view holders exist for the rows in that area.
     */
    private static RecyclerView rv(View root, int id, int atLeast) {
        RecyclerView rv = root.findViewById(id);
        TestEnv.await("items in " + rv.getResources().getResourceEntryName(id), () -> rv.getAdapter().getItemCount() >= atLeast);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * The row must already be laid out, for example through rv; otherwise
     * findViewHolderForAdapterPosition returns null.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A click, then the main looper runs (ButterKnife drops a click until the one before it is done). */
    private static void click(View v) {
        v.performClick();
        TestEnv.idle(10);
    }

    /**
     * Latest popup window recorded by the application's shadow; the filter list, the SKU picker
     * and the exchange choice each open one.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Takes the second child of the toast's own view as its message, whereas Pay.toast joins every
     * TextView in the view.
     */
    private static String toast() {
        TextView tv = (TextView) ((android.view.ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(1);
        return tv.getText().toString();
    }

    /**
     * Opens product details for the id and returns once the product name text is filled, which
     * means the product request has been answered.
     */
    private ProductDetailsActivity details(String id) {
        ProductDetailsActivity a = Robolectric.buildActivity(ProductDetailsActivity.class, intent(ProductDetailsActivity.class).putExtra("id", id)).setup().get();
        TestEnv.await("product", () -> ((TextView) a.findViewById(R.id.tv_proName)).getText().length() > 0);
        return a;
    }

    @Test
    public void storeTabShowsBlocksAndEntries() {
        TestEnv.login("13800000001", "123456");
        // The tab extra opens the main screen on its store tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class).putExtra("tab", "store")).setup().get();
        View root = main.getWindow().getDecorView();
        // Each rv call waits for its minimum count before row 0 is read, so the three blocks may
        // load in any order.
        assertEquals("饲料", text(rv(root, R.id.rv_classify1, 2), 0, R.id.tv));
        assertEquals("高蛋白鱼饲料", text(rv(root, R.id.rv_jxtj, 4), 0, R.id.tv_name));
        assertEquals(2, rv(root, R.id.rv_bjcptj, 2).getAdapter().getItemCount());
        TabLayout tb = root.findViewById(R.id.tb);
        // Waits for three category tabs; selecting the third reloads the second-level list and the
        // hot list for that category.
        TestEnv.await("category tabs", () -> tb.getTabCount() == 3);
        tb.getTabAt(2).select();
        RecyclerView classify2 = rv(root, R.id.rv_classify2, 2);
        assertEquals("消毒剂", text(classify2, 0, R.id.tv));
        TestEnv.await("hot of 渔药", () -> ((RecyclerView) root.findViewById(R.id.rv_hot)).getAdapter().getItemCount() == 2);
        // Tapping the second second-level row starts the classification list with that category's
        // id as cateId.
        click(classify2.findViewHolderForAdapterPosition(1).itemView);
        Intent list = TestEnv.awaitStarted(ProductClassificationActivity.class);
        assertEquals("22", list.getStringExtra("cateId"));

        // A sticky unread event with count 150 must show on the badge as 99+.
        EventBus.getDefault().postSticky(new EventType(EventConstant.UPDATE_MESSAGE_UNREAD, "150"));
        TestEnv.idle(10);
        assertEquals("99+", ((TextView) root.findViewById(R.id.tv_unread_num)).getText().toString());
        click(root.findViewById(R.id.ll_score_exchange));
        TestEnv.awaitStarted(IntegralStoreActivity.class);
        // The VIP button starts no screen; it checks the member button in the main screen's bottom
        // radio group.
        click(root.findViewById(R.id.iv_vip_go));
        TestEnv.idle(10);
        assertEquals(R.id.rb_member, ((android.widget.RadioGroup) root.findViewById(R.id.rg_main)).getCheckedRadioButtonId());
    }

    @Test
    public void classificationSortsAndFilters() {
        TestEnv.login("13800000001", "123456");
        ProductClassificationActivity a = Robolectric.buildActivity(ProductClassificationActivity.class,
                intent(ProductClassificationActivity.class).putExtra("cateId", "1").putExtra("cateName", "饲料")).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("高蛋白鱼饲料", text(rv(root, R.id.rv, 2), 0, R.id.tv_name));
        TabLayout tb = root.findViewById(R.id.tb);
        // Tab 1 orders by price and puts the other product first; selecting it again reverses the
        // order and brings back the first product.
        tb.getTabAt(1).select();
        TestEnv.idle(300);
        assertEquals("对虾开口料", text(rv(root, R.id.rv, 2), 0, R.id.tv_name));
        tb.getTabAt(1).select();
        TestEnv.idle(300);
        assertEquals("高蛋白鱼饲料", text(rv(root, R.id.rv, 2), 0, R.id.tv_name));
        // Tab 3 opens the filter popup instead of sorting; its list is laid out by hand so that
        // its rows have view holders.
        tb.getTabAt(3).select();
        RecyclerView screen = popup().getContentView().findViewById(R.id.rv);
        screen.measure(0, 0);
        screen.layout(0, 0, 1080, 400);
        // Filter row 2 keeps only the products that are not self-run, so one row is left.
        click(screen.findViewHolderForAdapterPosition(2).itemView);
        TestEnv.await("non self-run only", () -> ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        assertEquals("对虾开口料", text(rv(root, R.id.rv, 1), 0, R.id.tv_name));
    }

    @Test
    public void classificationTapWhileReloadingAndFailedLoadsEnd() throws Exception {
        TestEnv.login("13800000001", "123456");
        ProductClassificationActivity a = Robolectric.buildActivity(ProductClassificationActivity.class,
                intent(ProductClassificationActivity.class).putExtra("cateId", "1").putExtra("cateName", "饲料")).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView list = rv(root, R.id.rv, 2);
        // The row view is kept from before the tab change so that it can be tapped after the sort
        // has cleared the adapter.
        View shownRow = list.findViewHolderForAdapterPosition(0).itemView;
        ((TabLayout) root.findViewById(R.id.tb)).getTabAt(1).select(); // the list is cleared for the price order
        shownRow.performClick(); // the row still shown before the answer; threw IndexOutOfBoundsException
        // After that tap the list refills in price order as usual.
        assertEquals("对虾开口料", text(rv(root, R.id.rv, 2), 0, R.id.tv_name));

        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // TestEnv.offline makes the request fail; each later autoLoadMore or autoRefresh returns
        // true only if the failed load before it has left the layout idle again.
        TestEnv.offline(() -> assertTrue(refresh.autoRefresh()));
        TestEnv.offline(() -> assertTrue(refresh.autoLoadMore())); // the refresh spinner ended
        assertTrue(refresh.autoRefresh()); // the load-more spinner ended
    }

    @Test
    public void classificationRowCartIconAddsTheProduct() {
        TestEnv.login("13800000001", "123456");
        ProductClassificationActivity a = Robolectric.buildActivity(ProductClassificationActivity.class,
                intent(ProductClassificationActivity.class).putExtra("cateId", "2").putExtra("cateName", "渔药")).setup().get();
        // In category 2 the first row's cart icon adds the product without opening details.
        RecyclerView list = rv(a.getWindow().getDecorView(), R.id.rv, 2);
        assertEquals("聚维酮碘消毒液", text(list, 0, R.id.tv_name));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pay_car));
        // The added product is the third cart entry, index 2, both in the server's list and on the
        // cart screen, with quantity 1.
        TestEnv.await("cart row", () -> mServer.db().list("cart").size() == 3);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView rows = rv(cart.getWindow().getDecorView(), R.id.rv, 3);
        assertEquals("聚维酮碘消毒液", text(rows, 2, R.id.tv_product_name));
        assertEquals("数量：1", text(rows, 2, R.id.tv_num));
    }

    @Test
    public void classifyListStartsAtPassedPosition() {
        TestEnv.login("13800000001", "123456");
        // Position 1 preselects the second left category, so the right list opens on that
        // category's children.
        StoreClassifyListActivity a = Robolectric.buildActivity(StoreClassifyListActivity.class,
                intent(StoreClassifyListActivity.class).putExtra("position", 1)).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView right = rv(root, R.id.rv_right, 2);
        assertEquals("消毒剂", text(right, 0, R.id.tv));
        click(rv(root, R.id.rv_left, 2).findViewHolderForAdapterPosition(0).itemView);
        TestEnv.idle(10);
        assertEquals("鱼饲料", text(rv(root, R.id.rv_right, 2), 0, R.id.tv));
        // right still refers to the same RecyclerView, which now shows the first category's
        // children, so its row 1 passes cateId 12.
        click(right.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("12", TestEnv.awaitStarted(ProductClassificationActivity.class).getStringExtra("cateId"));
    }

    @Test
    public void classifyListBannerKeepsItsAspectRatio() {
        TestEnv.login("13800000001", "123456");
        // Fixes the width that the banner size is computed from, so the expected height is exact.
        ScreenUtils.screenWidth = 1080;
        StoreClassifyListActivity a = Robolectric.buildActivity(StoreClassifyListActivity.class, intent(StoreClassifyListActivity.class)).setup().get();
        // (1080 / 375 x 286.5 - 8) x 146 / 280 = 426.07; 444 when 1080 / 375 was rounded to 3
        assertEquals(426, a.findViewById(R.id.iv_banner).getLayoutParams().height);
    }

    @Test
    public void detailsAddToCartThenBuyNow() {
        // User 2 is logged in, so the new cart row must carry userId 2.
        TestEnv.login("13800000002", "123456");
        ProductDetailsActivity a = details("1");
        View root = a.getWindow().getDecorView();
        assertEquals("98.00", ((TextView) root.findViewById(R.id.tv_promotion_price)).getText().toString());
        // The open-member strip is hidden for this user.
        assertEquals(View.GONE, root.findViewById(R.id.ll_open_member).getVisibility());
        ViewPager pager = root.findViewById(R.id.viewpager);
        TestEnv.await("introduce", () -> ((TextView) root.findViewById(R.id.tv_introduce)).getText().toString().trim().equals("高蛋白鱼饲料，品质保证。"));
        // Page 1 of the pager holds the comments, where the seeded comment text appears.
        pager.setCurrentItem(1);
        TestEnv.await("comment", () -> TestEnv.findText(root, "鱼吃得很好，长得快。") != null);

        // Add-to-cart opens the SKU popup; row 1 selects SKU 102, and the plus button raises the
        // quantity from 1 to 2.
        click(root.findViewById(R.id.tv_add_pay_car));
        View pop = popup().getContentView();
        RecyclerView skus = pop.findViewById(R.id.rv);
        skus.measure(0, 0);
        skus.layout(0, 0, 1080, 400);
        click(skus.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name));
        click(pop.findViewById(R.id.tv_num_add));
        int before = mServer.db().list("cart").size();
        click(pop.findViewById(R.id.tv_submit));
        TestEnv.await("cart row", () -> mServer.db().list("cart").size() == before + 1);
        // The new row sits at index before, the old size, in the server's cart list.
        JsonObject row = mServer.db().list("cart").get(before).getAsJsonObject();
        assertEquals("102", row.get("skuId").getAsString());
        assertEquals(2, row.get("buyQuantity").getAsInt());
        assertEquals("2", row.get("userId").getAsString());
        // A newly built details screen shows the cart badge count of 2.
        TextView badge = details("1").findViewById(R.id.tv_shop_cart_num);
        TestEnv.await("cart count", () -> "2".contentEquals(badge.getText()));

        // Buy-now opens the popup again with SKU 101 and quantity 1, which go into the order_data
        // JSON passed to the confirm screen.
        click(root.findViewById(R.id.tv_pay));
        click(popup().getContentView().findViewById(R.id.tv_submit));
        String order = TestEnv.awaitStarted(ConfirmOrderActivity.class).getStringExtra("order_data");
        assertTrue(order, order.contains("\"id\":\"101\"") && order.contains("\"buyQuantity\":\"1\""));
    }

    @Test
    public void searchKeepsHistoryAndOpensResults() {
        TestEnv.login("13800000001", "123456");
        // The search route starts SearchActivity, whose hot words and recommend tags load from the
        // server.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/search").navigation();
        SearchActivity a = TestEnv.launch(TestEnv.awaitStarted(SearchActivity.class));
        View root = a.getWindow().getDecorView();
        RecyclerView hot = rv(root, R.id.rv_hot, 3);
        assertEquals("鱼饲料", text(hot, 0, R.id.tv_content));
        TestEnv.await("recommend tags", () -> TestEnv.findText(root, "对虾开口料") != null);
        ((EditText) root.findViewById(R.id.et_search)).setText("消毒");
        click(root.findViewById(R.id.tv_search));
        Intent result = TestEnv.awaitStarted(SearchResultActivity.class);
        List<SearchHistoryBean> history = Hawk.get(HawkContants.SEARCH_HISTORY);
        assertEquals("消毒", history.get(0).getName());
        assertNotNull(TestEnv.findText(root, "消毒"));
        assertEquals(4, mServer.db().find("searchWords", "proName", "消毒").get("count").getAsInt());

        // A recommend tag starts a second result screen with the tag in its search_result extra;
        // the earlier intent is then launched to check the results for the typed word.
        click(TestEnv.findText(root, "对虾开口料"));
        assertTrue(TestEnv.awaitStarted(SearchResultActivity.class).getStringExtra("search_result").contains("对虾开口料"));
        SearchResultActivity r = TestEnv.launch(result);
        RecyclerView list = rv(r.getWindow().getDecorView(), R.id.recyclerview, 1);
        assertEquals("聚维酮碘消毒液", text(list, 0, R.id.tv_product_name));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        // The result row opens details for product id 3.
        assertEquals("3", TestEnv.awaitStarted(ProductDetailsActivity.class).getStringExtra("id"));
    }

    /**
     * Shared path to a points exchange. It checks both points-store tabs, opens the first product,
     * exchanges it through the popup and submits an order costing 200 points. Callers then check
     * what the submit led to.
     */
    private IntegralSubmitOrderActivity exchangeFromStore() {
        IntegralStoreActivity store = Robolectric.buildActivity(IntegralStoreActivity.class, intent(IntegralStoreActivity.class)).setup().get();
        View root = store.getWindow().getDecorView();
        RecyclerView list = rv(root, R.id.rv, 1);
        assertEquals("增氧泵", text(list, 0, R.id.tv_name));
        ((TabLayout) root.findViewById(R.id.tb)).getTabAt(1).select();
        // Each wait compares row 0's name, so it passes only after the tab's own list has loaded.
        TestEnv.await("tab 2", () -> "水质检测试剂盒".equals(text(rv(root, R.id.rv, 1), 0, R.id.tv_name)));
        ((TabLayout) root.findViewById(R.id.tb)).getTabAt(0).select();
        TestEnv.await("tab 1", () -> "增氧泵".equals(text(rv(root, R.id.rv, 1), 0, R.id.tv_name)));
        click(rv(root, R.id.rv, 1).findViewHolderForAdapterPosition(0).itemView);
        ProductDetailsActivity details = TestEnv.launch(TestEnv.awaitStarted(ProductDetailsActivity.class));
        // Waits for the exchange button to become visible before tapping it, because it is hidden
        // until the product has loaded.
        TestEnv.await("points product", () -> details.findViewById(R.id.tv_exchange).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.tv_exchange));
        click(popup().getContentView().findViewById(R.id.tv_submit));
        IntegralSubmitOrderActivity submit = TestEnv.launch(TestEnv.awaitStarted(IntegralSubmitOrderActivity.class));
        assertEquals("共需200积分", ((TextView) submit.findViewById(R.id.tv_integral)).getText().toString());
        click(submit.findViewById(R.id.tv_submit));
        return submit;
    }

    @Test
    public void pointsExchangeTakesPoints() {
        TestEnv.login("13800000002", "123456");
        IntegralSubmitOrderActivity submit = exchangeFromStore();
        TestEnv.await("exchanged", submit::isFinishing);
        // User 2 is left with 100 points after the 200 taken, and the first SKU of product 5 has
        // its stock reduced to 9.
        assertEquals("100", mServer.db().find("users", "phone", "13800000002").get("integration").getAsString());
        assertEquals(9, mServer.db().find("products", "id", "5").getAsJsonArray("skus").get(0).getAsJsonObject().get("stock").getAsInt());
        ARouter.getInstance().build("/app/mine_score").navigation();
        View score = TestEnv.launch(TestEnv.awaitStarted(MineScoreActivity.class)).getWindow().getDecorView();
        // The score screen lists -200 as the newest record and shows the same 100 total.
        assertEquals("-200", text(rv(score, R.id.rv_score_record, 3), 0, R.id.tv_num));
        assertEquals("100", ((TextView) score.findViewById(R.id.tv_total_score)).getText().toString());
    }

    @Test
    public void pointsExchangeWithTooFewPointsShowsServerMessage() {
        // User 1 has 120 points, so the server refuses the 200-point exchange.
        TestEnv.login("13800000001", "123456");
        IntegralSubmitOrderActivity submit = exchangeFromStore();
        // The null check must come before toast() reads the toast's view.
        TestEnv.await("server message", () -> ShadowToast.getLatestToast() != null && toast().startsWith("积分不足"));
        assertEquals("积分不足，当前积分120，需要200", toast());
        assertEquals("120", mServer.db().find("users", "phone", "13800000001").get("integration").getAsString());
        // The points stay 120, user 1 still has two points records, and the submit screen stays
        // open.
        assertTrue(mServer.db().findAll("pointsRecords", "userId", "1").size() == 2 && !submit.isFinishing());
    }
}
