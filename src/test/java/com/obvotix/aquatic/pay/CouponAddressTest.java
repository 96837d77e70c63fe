package com.obvotix.aquatic.pay;

import static com.obvotix.aquatic.pay.Pay.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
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

/** My coupons (picking one) and the address book (add with the region picker, delete, pick for an order). */
@RunWith(RobolectricTestRunner.class)
public class CouponAddressTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = start();
    }

    @Test
    public void pickingACouponMakesItMine() {
        MyYhqActivity a = open(ARouter.getInstance().build("/app/mine/discounts"), MyYhqActivity.class);
        View tab = shownTab(a);
        TestEnv.await("coupons to pick", () -> rows(tab, R.id.recyclerview) == 1); // the one not yet held
        row(tab, R.id.recyclerview, 0, R.id.tv_status).performClick();
        TestEnv.await("held", () -> server.db().findAll("couponHistory", "memberId", "1").size() == 3);
        assertEquals("1", last(server, "couponHistory").get("couponId").getAsString());
        TestEnv.await("list reloads", () -> rows(tab, R.id.recyclerview) == 0);
    }

    @Test
    public void addDeleteAndPickAnAddressForTheOrder() {
        String data = "{\"orderToken\":\"t\",\"subtotalPrice\":\"20.00\",\"vipSubtotalPrice\":\"18.00\",\"items\":[{\"id\":\"101\",\"buyQuantity\":\"1\",\"weight\":\"1\"}]}";
        ConfirmOrderActivity c = TestEnv.launch(new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("order_data", data));
        c.findViewById(R.id.tv_add_address).performClick();
        AddressListActivity l = TestEnv.launch(TestEnv.awaitStarted(AddressListActivity.class));
        View root = l.getWindow().getDecorView();
        TestEnv.await("addresses", () -> rows(root, R.id.rv) == 1);

        l.findViewById(R.id.tv_add_address).performClick();
        AddAddressActivity add = TestEnv.launch(TestEnv.awaitStarted(AddAddressActivity.class));
        TestEnv.await("regions", () -> ProvinceListManager.getInstance().options1Items.size() > 0);
        ((EditText) add.findViewById(R.id.et_name)).setText("李小渔");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) add.findViewById(R.id.et_detail)).setText("塘边村3号");
        add.findViewById(R.id.tv_region).performClick();
        inDialog("确定");
        assertEquals("广东省广州市番禺区", text(add, R.id.tv_region));
        add.findViewById(R.id.tv_save).performClick();
        TestEnv.await("list shows the new one", () -> rows(root, R.id.rv) == 2);
        assertEquals("4401", last(server, "addresses").get("cityId").getAsString());

        row(root, R.id.rv, 0, R.id.tv_delete).performClick();
        inDialog("确定");
        TestEnv.await("deleted", () -> rows(root, R.id.rv) == 1);
        assertNull(server.db().find("addresses", "name", "王大海"));

        row(root, R.id.rv, 0, R.id.ll_parent).performClick();
        assertTrue(l.isFinishing());
        assertEquals("李小渔 13900000009", text(c, R.id.tv_address_name));
    }
}
