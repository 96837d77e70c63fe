/*
 * Drives the coupon and address screens in Robolectric against a StubServer, which Pay.start
 * resets and logs in to as user 1 before each test. Each test checks both the widgets and the
 * server's records. Screens are opened through an ARouter path with Pay.open or straight from an
 * Intent, and each following screen is caught with TestEnv.awaitStarted and built with
 * TestEnv.launch. Loading is asynchronous, so each step waits with TestEnv.await on a row count or
 * a server record before the next click. Pay.rows counts a list's adapter data, and Pay.row lays
 * the list out to reach a view inside one row.
 */
package com.obvotix.aquatic.pay;

import static com.obvotix.aquatic.pay.Pay.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.TestEnv;
import com.obvotix.aquatic.main.module.address.activity.AddAddressActivity;
import com.obvotix.aquatic.main.module.address.activity.AddressListActivity;
import com.obvotix.aquatic.main.module.pay.activity.ConfirmOrderActivity;
import com.obvotix.aquatic.main.module.pay.activity.MyYhqActivity;
import com.obvotix.aquatic.main.module.utils.ProvinceListManager;
import com.obvotix.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My coupons (picking one) and the address book (add with the region picker, delete, pick for an order, edit, default). */
@RunWith(RobolectricTestRunner.class)
public class CouponAddressTest {
    /**
     * Reassigned before every test from Pay.start; the tests read and edit its db directly to set
     * up and check records.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = start();
    }

    @Test
    public void pickingACouponMakesItMine() {
        // The coupon list lives in a fragment, so shownTab returns the resumed fragment's root as
        // the place to search for the recycler view.
        MyYhqActivity a = open(ARouter.getInstance().build("/app/mine/discounts"), MyYhqActivity.class);
        View tab = shownTab(a);
        TestEnv.await("coupons to pick", () -> rows(tab, R.id.recyclerview) == 1); // the one not yet held
        row(tab, R.id.recyclerview, 0, R.id.tv_status).performClick();
        // Waiting on the member's history count covers the server write; the next assertion then
        // reads the newest record, which must carry coupon id 1.
        TestEnv.await("held", () -> server.db().findAll("couponHistory", "memberId", "1").size() == 3);
        assertEquals("1", last(server, "couponHistory").get("couponId").getAsString());
        // Once a coupon is held it leaves the pickable list, so the count drops from 1 to 0 after
        // the reload.
        TestEnv.await("list reloads", () -> rows(tab, R.id.recyclerview) == 0);
    }

    @Test
    public void addDeleteAndPickAnAddressForTheOrder() {
        // Minimal order JSON that the confirm screen reads from the order_data extra: one item
        // with id 101 and quantity 1, plus a subtotal and a member subtotal.
        String data = "{\"orderToken\":\"t\",\"subtotalPrice\":\"98.00\",\"vipSubtotalPrice\":\"88.00\",\"items\":[{\"id\":\"101\",\"buyQuantity\":\"1\",\"weight\":\"1\"}]}";
        ConfirmOrderActivity c = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("order_data", data));
        c.findViewById(R.id.tv_add_address).performClick();
        AddressListActivity l = TestEnv.launch(TestEnv.awaitStarted(AddressListActivity.class));
        View root = l.getWindow().getDecorView();
        TestEnv.await("addresses", () -> rows(root, R.id.rv) == 1);

        l.findViewById(R.id.tv_add_address).performClick();
        AddAddressActivity add = TestEnv.launch(TestEnv.awaitStarted(AddAddressActivity.class));
        // The region picker can open only after ProvinceListManager's first-level options have
        // loaded from the server.
        TestEnv.await("regions", () -> ProvinceListManager.getInstance().options1Items.size() > 0);
        ((EditText) add.findViewById(R.id.et_name)).setText("李小渔");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) add.findViewById(R.id.et_detail)).setText("塘边村3号");
        add.findViewById(R.id.tv_region).performClick();
        // Confirming accepts the picker's starting choice; the region label joins province, city
        // and district into one string.
        inDialog("确定");
        assertEquals("广东省广州市番禺区", text(add, R.id.tv_region));
        add.findViewById(R.id.tv_save).performClick();
        TestEnv.await("list shows the new one", () -> rows(root, R.id.rv) == 2);
        // The newest server address must carry the city id of the picked region.
        assertEquals("4401", last(server, "addresses").get("cityId").getAsString());

        // Row 0 is the seeded address at this point, and its delete button asks for confirmation
        // in a dialog.
        row(root, R.id.rv, 0, R.id.tv_delete).performClick();
        inDialog("确定");
        TestEnv.await("deleted", () -> rows(root, R.id.rv) == 1);
        assertNull(server.db().find("addresses", "name", "王大海"));

        // The list was opened from the confirm screen, so tapping the remaining row picks it: the
        // list finishes and the confirm screen shows that address's name and phone.
        row(root, R.id.rv, 0, R.id.ll_parent).performClick();
        assertTrue(l.isFinishing());
        assertEquals("李小渔 13900000009", text(c, R.id.tv_address_name));
    }

    @Test
    public void editingAnAddressChangesItInTheServer() {
        AddressListActivity l = open(ARouter.getInstance().build("/app/mine/address_manager"), AddressListActivity.class);
        View root = l.getWindow().getDecorView();
        TestEnv.await("addresses", () -> rows(root, R.id.rv) == 1);
        row(root, R.id.rv, 0, R.id.tv_edit).performClick();
        // The edit screen opens prefilled from the row, so name, region label and detail are
        // checked before the detail is changed.
        AddAddressActivity edit = TestEnv.launch(TestEnv.awaitStarted(AddAddressActivity.class));
        assertEquals("王大海", text(edit, R.id.et_name));
        assertEquals("广东省广州市番禺区", text(edit, R.id.tv_region));
        assertEquals("渔港路8号", text(edit, R.id.et_detail));
        ((EditText) edit.findViewById(R.id.et_detail)).setText("渔港路9号");
        edit.findViewById(R.id.tv_save).performClick();
        // The row text joins the region and the detail, so the wait passes only once the list
        // reloads the edited record; the count check then shows the edit added no row.
        TestEnv.await("list reloads", () -> "广东省广州市番禺区渔港路9号".contentEquals(((TextView) row(root, R.id.rv, 0, R.id.tv_address)).getText()));
        assertEquals(1, rows(root, R.id.rv));
        // The region is not touched during the edit, so the stored city id stays the same as after
        // an add.
        assertEquals("4401", last(server, "addresses").get("cityId").getAsString());
    }

    @Test
    public void settingTheDefaultMovesTheTick() {
        // Clones the seeded address without its id, under a new name and with defaultStatus 0, so
        // the list starts with one default row and one other row.
        JsonObject second = last(server, "addresses").deepCopy();
        second.remove("id");
        second.addProperty("name", "李小渔");
        second.addProperty("defaultStatus", 0);
        server.db().insert("addresses", second);
        AddressListActivity l = open(ARouter.getInstance().build("/app/mine/address_manager"), AddressListActivity.class);
        View root = l.getWindow().getDecorView();
        TestEnv.await("addresses", () -> rows(root, R.id.rv) == 2);
        // Sets row 1 as the default; the wait reads which drawable resource the check view's
        // background was created from.
        row(root, R.id.rv, 1, R.id.ll_set_default_address).performClick();
        TestEnv.await("tick moves", () -> shadowOf(row(root, R.id.rv, 1, R.id.vCheck).getBackground()).getCreatedFromResId() == R.drawable.item_address_bg_selected);
        // The old default row now shows the other drawable, and its server record's flag has been
        // cleared to 0.
        assertEquals(R.drawable.item_address_bg_selected2, shadowOf(row(root, R.id.rv, 0, R.id.vCheck).getBackground()).getCreatedFromResId());
        assertEquals(0, server.db().find("addresses", "name", "王大海").get("defaultStatus").getAsInt());
    }
}
