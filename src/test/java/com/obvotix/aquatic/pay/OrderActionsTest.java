/*
 * Exercises the order screens for the logged-in user against three seeded orders, which are held
 * as order-number constants and looked up in the server's orders list. Each test opens a screen by
 * ARouter path through Pay.open. It waits for network-driven content with TestEnv.await or a fixed
 * TestEnv.idle, answers dialogs with Pay.inDialog, and then asserts on the order, comment or
 * returnApply records in the server's db. One test removes an order so that its detail request
 * fails, and then checks that submitting a review and tapping refund both have no effect.
 */
package com.obvotix.aquatic.pay;

import static com.obvotix.aquatic.pay.Pay.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.pay.activity.CourierInfoActivity;
import com.obvotix.aquatic.main.module.pay.activity.OrderDetailsActivity;
import com.obvotix.aquatic.main.module.pay.activity.OrderListActivity;
import com.obvotix.aquatic.main.module.pay.activity.OrderResultActivity;
import com.obvotix.aquatic.main.module.pay.activity.SendEvaluateActivity;
import com.obvotix.aquatic.main.module.pay.activity.SqshActivity;
import com.obvotix.aquatic.main.module.pay.activity.SqtkActivity;
import com.obvotix.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Order detail, courier, confirm receipt, review and after-sales on the seeded orders of user 1. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    /**
     * Order numbers of three seeded orders; order() and status() find them by orderSn.
     */
    private static final String PAID = "202405010001", SHIPPED = "202405020002", DONE = "202405030003";
    private StubServer server;

    @Before
    public void setUp() {
        server = start();
    }

    @Test
    public void detailCourierAndConfirmReceiptFromList() {
        // With type 3 the list shows a single row, the order whose receipt is confirmed further
        // down.
        OrderListActivity l = open(ARouter.getInstance().build("/app/OrderListActivity").withInt("type", 3), OrderListActivity.class);
        View tab = shownTab(l);
        TestEnv.await("shipped list", () -> rows(tab, R.id.recyclerview) == 1);
        row(tab, R.id.recyclerview, 0, R.id.ll_item).performClick();
        OrderDetailsActivity d = TestEnv.launch(TestEnv.awaitStarted(OrderDetailsActivity.class));
        // The detail is ready once its status text appears anywhere in the decor view.
        TestEnv.await("detail", () -> TestEnv.findText(d.getWindow().getDecorView(), "货物运输中") != null);
        d.findViewById(R.id.tv_ckwl).performClick();
        CourierInfoActivity ci = TestEnv.launch(TestEnv.awaitStarted(CourierInfoActivity.class));
        View root = ci.getWindow().getDecorView();
        TestEnv.await("courier", () -> TestEnv.findText(root, "快递公司：顺丰速运") != null);
        // The courier screen lists three flow entries for this shipment.
        assertEquals(3, rows(root, R.id.rv_courier_flow));

        // The list tab found earlier is still alive under the later screens, so its row's
        // confirm-receipt button can be tapped to open a confirmation dialog.
        row(tab, R.id.recyclerview, 0, R.id.tv_qrsh).performClick();
        inDialog("确定");
        // Confirming sets the order's status to 3 and stores a non-empty receiveTime.
        TestEnv.await("received", () -> status(server, SHIPPED) == 3);
        assertFalse(order(server, SHIPPED).get("receiveTime").getAsString().isEmpty());
    }

    @Test
    public void textOnlyReviewReachesProductComments() {
        SendEvaluateActivity a = open(ARouter.getInstance().build("/app/SendEvaluateActivity").withString("orderSn", DONE), SendEvaluateActivity.class);
        TestEnv.idle(300); // the order's items load
        // The count is taken after the items have loaded, so the wait below looks for exactly one
        // new comment.
        int before = server.db().list("comments").size();
        ((EditText) a.findViewById(R.id.et_content)).setText("颗粒溶解快，增氧效果好");
        a.findViewById(R.id.tv_submit).performClick();
        TestEnv.await("comment stored", () -> server.db().list("comments").size() == before + 1);
        JsonObject cm = last(server, "comments");
        // The stored comment is tied to product 1 from the order and to the reviewer's nickname.
        assertEquals("1", cm.get("productId").getAsString());
        assertEquals("渔友老王", cm.get("memberNickName").getAsString());
        // A successful submit closes the review screen.
        TestEnv.await("closes", a::isFinishing);
    }

    @Test
    public void reviewAndRefundWaitForTheOrderDetail() {
        server.db().list("orders").remove(order(server, DONE)); // the detail request answers "订单不存在"
        SendEvaluateActivity a = open(ARouter.getInstance().build("/app/SendEvaluateActivity").withString("orderSn", DONE), SendEvaluateActivity.class);
        TestEnv.idle(300);
        ((EditText) a.findViewById(R.id.et_content)).setText("颗粒溶解快，增氧效果好");
        int before = server.db().list("comments").size();
        a.findViewById(R.id.tv_submit).performClick(); // threw a NullPointerException
        TestEnv.idle(300);
        // With no detail loaded, the submit stores no comment and leaves the screen open.
        assertEquals(before, server.db().list("comments").size());
        assertFalse(a.isFinishing());

        // The after-sales screen for the same missing order must not start the refund form when
        // its refund entry is tapped.
        SqshActivity s = open(ARouter.getInstance().build("/app/SqshActivity").withString("orderSn", DONE), SqshActivity.class);
        TestEnv.idle(300);
        s.findViewById(R.id.ll_tk).performClick();
        // nextStarted gives the next started Intent, or null; launching it when it exists would
        // surface any failure in the form before the null assertion.
        android.content.Intent next = TestEnv.nextStarted();
        if (next != null) TestEnv.launch(next); // the refund form built from no order threw
        assertNull(next);
    }

    @Test
    public void refundFormCountsQuantitiesAndMovesOrderToAfterSales() throws Exception {
        SqshActivity s = open(ARouter.getInstance().build("/app/SqshActivity").withString("orderSn", PAID), SqshActivity.class);
        TestEnv.idle(300);
        s.findViewById(R.id.ll_tk).performClick();
        SqtkActivity a = TestEnv.launch(TestEnv.awaitStarted(SqtkActivity.class));
        ((ImageView) field(a, "ivSelectAll")).performClick();
        TestEnv.idle(10); // ButterKnife takes the next click after a frame
        assertEquals("¥294.0", text(a, R.id.tv_total_price)); // 3 x 98
        a.findViewById(R.id.ll_select_reason).performClick();
        inDialog("确定"); // the first reason of the picker
        // A three-byte temp file serves as the proof image; its path goes in as the compress path
        // of a LocalMedia that is added straight to the activity's media list.
        File img = File.createTempFile("proof", ".jpg");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setCompressPath(img.getPath());
        ((List<LocalMedia>) field(a, "mLocalMediaList")).add(m); // what the image picker hands back
        a.findViewById(R.id.tv_submit).performClick();
        // Once the result screen has started, the order is in status 4 with a type-1 return
        // application that holds the one proof picture.
        TestEnv.awaitStarted(OrderResultActivity.class);
        JsonObject o = order(server, PAID);
        assertEquals(4, o.get("status").getAsInt());
        assertEquals(1, o.getAsJsonObject("returnApply").get("returnType").getAsInt());
        assertEquals(1, o.getAsJsonObject("returnApply").getAsJsonArray("proofPics").size());
    }
}
