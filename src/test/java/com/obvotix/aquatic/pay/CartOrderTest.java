/*
 * Drives the cart, order confirmation, coupon and order list screens through the Pay helpers
 * against the stub server that start() returns, checking totals on screen and the records the
 * server keeps. Cart rows 101 and 201 are read and edited straight in the server db through cart,
 * so a case can change a count or price before the screen loads them. Orders placed here stop at
 * the WeChat install check and stay unpaid. Pay results are posted on EventBus as sticky events by
 * the cases themselves, and the last case checks that a confirmation page consumes the event so
 * that a page built later is not closed by it.
 */
package com.obvotix.aquatic.pay;

import static com.obvotix.aquatic.pay.Pay.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.pay.activity.ConfirmOrderActivity;
import com.obvotix.aquatic.main.module.pay.activity.OrderDetailsActivity;
import com.obvotix.aquatic.main.module.pay.activity.OrderListActivity;
import com.obvotix.aquatic.main.module.pay.activity.ShoppingCartActivity;
import com.obvotix.aquatic.main.module.pay.activity.UseYhqActivity;
import com.obvotix.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cart, order confirmation with postage, template and coupon, the unpaid list, cancel, and the pay result events. */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {
    private StubServer server;

    @Before
    public void setUp() {
        // start() gives each case its own stub server state, so orders, coupons and cart edits
        // don't carry over.
        server = start();
    }

    private JsonObject cart(String id) {
        // Returns the stub's stored record itself. Editing it changes what the server serves, as
        // the first cases do before opening the cart; a deleted row gives null.
        return server.db().find("cart", "id", id);
    }

    @Test
    public void cartTotalFollowsTicksAndCounts() {
        cart("101").addProperty("buyQuantity", "3"); // the count changed (as adding the same SKU again does)
        ShoppingCartActivity a = open(ARouter.getInstance().build("/app/mine/shopping_cart"), ShoppingCartActivity.class);
        View root = a.getWindow().getDecorView();
        TestEnv.await("cart rows", () -> rows(root, R.id.rv) == 2);
        assertEquals("294.0", text(a, R.id.tv_total_price)); // 3 x 98, the unticked item left out
        assertEquals("数量：3", ((android.widget.TextView) row(root, R.id.rv, 0, R.id.tv_num)).getText().toString());

        // Ticking the second row adds 128 to the total (422 − 294), and the submit label now
        // counts two ticked items.
        row(root, R.id.rv, 1, R.id.ll_parent).performClick();
        assertEquals("422.0", text(a, R.id.tv_total_price));
        assertEquals("结算（2）", text(a, R.id.tv_submit));
        assertTrue(a.findViewById(R.id.iv_select_all).isSelected());
        // The tick is also sent to the server, so its check flag is polled until it is stored.
        TestEnv.await("server ticks item 2", () -> cart("201").get("check").getAsBoolean());

        // With both rows ticked, select-all clears every tick, so the total drops to 0.0.
        a.findViewById(R.id.iv_select_all).performClick();
        assertEquals("0.0", text(a, R.id.tv_total_price));
        TestEnv.await("server unticks all", () -> !cart("101").get("check").getAsBoolean() && !cart("201").get("check").getAsBoolean());
    }

    @Test
    public void cartTotalIsTheMoneyAmount() {
        // A fractional price whose product with 3 is not exact in double arithmetic.
        cart("101").addProperty("originalPrice", 19.9);
        cart("101").addProperty("buyQuantity", "3");
        ShoppingCartActivity a = open(ARouter.getInstance().build("/app/mine/shopping_cart"), ShoppingCartActivity.class);
        TestEnv.await("cart rows", () -> rows(a.getWindow().getDecorView(), R.id.rv) == 2);
        assertEquals("59.7", text(a, R.id.tv_total_price)); // not 59.699999999999996
    }

    @Test
    public void countChangesAndDeleteReachTheServerAndTheTotal() {
        ShoppingCartActivity a = open(ARouter.getInstance().build("/app/mine/shopping_cart"), ShoppingCartActivity.class);
        View root = a.getWindow().getDecorView();
        TestEnv.await("cart rows", () -> rows(root, R.id.rv) == 2);
        // "+" on the first row takes its count from 2 to 3 (3 × 98 = 294), and the new count is
        // stored on the server.
        row(root, R.id.rv, 0, R.id.tv_add).performClick();
        TestEnv.await("count 3", () -> text(a, R.id.tv_total_price).equals("294.0"));
        assertEquals(3, cart("101").get("buyQuantity").getAsInt());
        row(root, R.id.rv, 0, R.id.tv_reduce).performClick();
        TestEnv.await("count 2", () -> text(a, R.id.tv_total_price).equals("196.0"));
        row(root, R.id.rv, 0, R.id.tv_reduce).performClick();
        TestEnv.await("count 1", () -> text(a, R.id.tv_total_price).equals("98.0"));
        row(root, R.id.rv, 0, R.id.tv_reduce).performClick(); // "−" at 1 does nothing
        // Waits 300 ms so that any request the press might have sent would have landed before the
        // count is read.
        TestEnv.idle(300);
        assertEquals(1, cart("101").get("buyQuantity").getAsInt());

        // The delete removes the row on the server too. The total keeps only the first row, at 1 ×
        // 98.
        row(root, R.id.rv, 1, R.id.tv_delete).performClick();
        TestEnv.await("row deleted", () -> rows(root, R.id.rv) == 1);
        assertNull(cart("201"));
        assertEquals("98.0", text(a, R.id.tv_total_price));
    }

    @Test
    public void orderFromCartWithCouponIsUnpaidThenCancelled() {
        ShoppingCartActivity a = open(ARouter.getInstance().build("/app/mine/shopping_cart"), ShoppingCartActivity.class);
        TestEnv.await("cart rows", () -> rows(a.getWindow().getDecorView(), R.id.rv) == 2);
        a.findViewById(R.id.tv_submit).performClick();
        ConfirmOrderActivity c = TestEnv.launch(TestEnv.awaitStarted(ConfirmOrderActivity.class));
        TestEnv.await("postage", () -> text(c, R.id.tv_price3).equals("208.0")); // 2 x 98 + 10 + 2 for the 2nd kg
        assertEquals("顺丰快递+12.00", text(c, R.id.tv_kdf));
        assertEquals("王大海 13800000001", text(c, R.id.tv_address_name));

        c.findViewById(R.id.ll_yhq).performClick();
        UseYhqActivity u = TestEnv.launch(TestEnv.awaitStarted(UseYhqActivity.class));
        View uRoot = u.getWindow().getDecorView();
        TestEnv.await("my unused coupons", () -> rows(uRoot, R.id.rv) == 1); // the expired one is not offered
        row(uRoot, R.id.rv, 0, R.id.ll_parent).performClick();
        // Picking the coupon goes back to the confirmation page with 5 taken off: 208 − 5 = 203.
        assertEquals("203.0", text(c, R.id.tv_price3));

        c.findViewById(R.id.iv_submit_order).performClick();
        // The sandbox has no WeChat app, so paying stops at the install check toast, while the
        // order is already created on the server.
        TestEnv.await("pay check", () -> ShadowToast.getLatestToast() != null && toast().contains("您还没有安装微信"));
        JsonObject o = last(server, "orders");
        // Status 0 is the unpaid state. The coupon's useStatus is 2 while the order holds it and
        // goes back to 1 after the cancel below. Only the ticked row 101 leaves the cart.
        assertEquals(0, o.get("status").getAsInt());
        assertEquals("203.00", o.get("payAmount").getAsString());
        assertEquals(2, server.db().find("couponHistory", "id", "1").get("useStatus").getAsInt());
        assertNull(cart("101"));
        assertNotNull(cart("201"));

        // type 1 opens the list on the unpaid tab, and shownTab finds the page that is currently
        // visible.
        OrderListActivity l = open(ARouter.getInstance().build("/app/OrderListActivity").withInt("type", 1), OrderListActivity.class);
        View tab = shownTab(l);
        TestEnv.await("unpaid list", () -> rows(tab, R.id.recyclerview) == 1);
        row(tab, R.id.recyclerview, 0, R.id.tv_cancel_order).performClick();
        // inDialog taps the dialog button labelled with this text, confirming the cancel.
        inDialog("确定");
        String sn = o.get("orderSn").getAsString();
        // 5 is the status the server sets on cancel; the unpaid list then reloads and comes back
        // empty.
        TestEnv.await("cancelled", () -> status(server, sn) == 5);
        TestEnv.await("list reloads", () -> rows(tab, R.id.recyclerview) == 0);
        assertEquals(1, server.db().find("couponHistory", "id", "1").get("useStatus").getAsInt());
    }

    @Test
    public void couponBeforeAnyPostageShowsNoNegativeTotal() {
        String data = "{\"orderToken\":\"t\",\"subtotalPrice\":\"98.00\",\"vipSubtotalPrice\":\"88.00\",\"items\":[{\"id\":\"101\",\"buyQuantity\":\"1\",\"weight\":\"1\"}]}";
        // Launched straight from order data that has no address and no postage, so neither postage
        // nor a total can be worked out.
        ConfirmOrderActivity c = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("order_data", data));
        c.findViewById(R.id.ll_yhq).performClick();
        UseYhqActivity u = TestEnv.launch(TestEnv.awaitStarted(UseYhqActivity.class));
        View uRoot = u.getWindow().getDecorView();
        TestEnv.await("my unused coupons", () -> rows(uRoot, R.id.rv) == 1);
        row(uRoot, R.id.rv, 0, R.id.ll_parent).performClick();
        assertEquals("-¥5", text(c, R.id.tv_yhq_price));
        assertEquals("", text(c, R.id.tv_price3)); // no address yet, so no postage and no total; was -5.0
    }

    @Test
    public void failedCouponPageEndsTheSpinnerAndIsAskedForAgain() {
        UseYhqActivity u = open(ARouter.getInstance().build("/app/UseYhqActivity"), UseYhqActivity.class);
        TestEnv.await("my unused coupons", () -> rows(u.getWindow().getDecorView(), R.id.rv) == 1);
        // field reads the private refreshLayout by reflection.
        com.scwang.smartrefresh.layout.SmartRefreshLayout rl = field(u, "refreshLayout");
        // The refresh runs offline and fails; the assertTrue inside only checks that it was
        // started.
        TestEnv.offline(() -> assertTrue(rl.autoRefresh()));
        TestEnv.offline(() -> u.onLoadMore(rl)); // what pulling up asks for: page 2
        assertEquals(1, (int) field(u, "mPageNum")); // the next load-more asks for page 2 again
        assertTrue(rl.autoRefresh()); // the spinner ended
    }

    @Test
    public void cancelledOrderDoesNotCloseTheNextConfirmation() {
        String sn = "202405010001";
        // Setting status 0 makes the order unpaid, so the detail page offers a cancel.
        order(server, sn).addProperty("status", 0); // unpaid
        OrderDetailsActivity d = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderSn", sn));
        TestEnv.await("detail", () -> TestEnv.findText(d.getWindow().getDecorView(), "等待买家付款") != null);
        d.findViewById(R.id.tv_cancel_order).performClick();
        inDialog("确定");
        TestEnv.await("cancelled", () -> status(server, sn) == 5);
        TestEnv.await("detail closes", d::isFinishing);
        // The same minimal order data as the coupon case: one item of weight 1 and no address.
        String data = "{\"orderToken\":\"t\",\"subtotalPrice\":\"98.00\",\"vipSubtotalPrice\":\"88.00\",\"items\":[{\"id\":\"101\",\"buyQuantity\":\"1\",\"weight\":\"1\"}]}";
        ConfirmOrderActivity c = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("order_data", data)).setup().get();
        assertFalse(c.isFinishing()); // the cancel is not taken for a cancelled payment
    }

    @Test
    public void pickedTemplateIsSentAndPayEventsAreConsumed() {
        String data = "{\"orderToken\":\"t\",\"subtotalPrice\":\"196.00\",\"vipSubtotalPrice\":\"176.00\","
                + "\"postageVo\":{\"tempId\":\"2\",\"tempName\":\"邮政包裹\",\"postagePrice\":\"6.00\"},"
                + "\"memberAddressVoList\":[{\"id\":\"1\",\"name\":\"王大海\",\"phoneNumber\":\"13800000001\",\"cityId\":\"4401\",\"defaultStatus\":1}],"
                + "\"items\":[{\"id\":\"101\",\"spuName\":\"高蛋白鱼饲料\",\"buyQuantity\":\"2\",\"weight\":\"1\"}]}";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("order_data", data).putExtra("isCart", true);
        // Kept as a controller so the page can be destroyed once the order list has started.
        ActivityController<ConfirmOrderActivity> cc = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup();
        ConfirmOrderActivity c = cc.get();
        TestEnv.await("postage", () -> text(c, R.id.tv_kdf).equals("顺丰快递+12.00"));
        // Opens the postage template dialog, where inDialog picks the other template by its name.
        c.findViewById(R.id.ll_kdfs).performClick();
        inDialog("邮政包裹");
        assertEquals("邮政包裹+6.00", text(c, R.id.tv_kdf));
        // The order count before the submit lets the wait tell when the new order lands.
        int before = server.db().list("orders").size();
        c.findViewById(R.id.iv_submit_order).performClick();
        TestEnv.await("order made", () -> server.db().list("orders").size() == before + 1);
        assertEquals("7.00", last(server, "orders").get("freightAmount").getAsString()); // 6 + 1 for the 2nd kg

        EventBus.getDefault().postSticky(new EventType(EventConstant.PAY_SUCCESS, null)); // WeChat's pay result, posted by the test
        // Runs the main looper for 10 ms so the subscriber handles the event.
        TestEnv.idle(10);
        assertTrue(c.isFinishing());
        // The pay success closes the confirmation page and starts the order list.
        OrderListActivity l = TestEnv.launch(TestEnv.awaitStarted(OrderListActivity.class));
        cc.destroy();

        EventBus.getDefault().postSticky(new EventType(EventConstant.PAY_SUCCESS, null)); // paid again, now from the order list
        TestEnv.idle(10);
        // The sticky event has been removed by whoever handled it, so a confirmation page built
        // afterwards from the same intent receives nothing and stays open.
        assertNull(EventBus.getDefault().getStickyEvent(EventType.class));
        ConfirmOrderActivity next = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup().get();
        assertFalse(next.isFinishing());
        assertNotNull(l);
    }
}
