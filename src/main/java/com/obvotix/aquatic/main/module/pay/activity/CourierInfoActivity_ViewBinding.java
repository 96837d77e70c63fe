/*
 * Binds CourierInfoActivity's seven view fields by id, searching the window's decor view unless a
 * source view is given, and clears them all again on unbind. Each lookup fails with an error
 * naming the field when the id is missing or the view has the wrong type.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class CourierInfoActivity_ViewBinding implements Unbinder {
    private CourierInfoActivity target;

    @UiThread
    public CourierInfoActivity_ViewBinding(CourierInfoActivity target) {
        // The one-argument form searches the whole window, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourierInfoActivity_ViewBinding(CourierInfoActivity target, View source) {
        this.target = target;

        // The quoted field name only appears in the error raised when the lookup fails.
        target.tvCourierCompany = Utils.findRequiredViewAsType(source, R.id.tv_courier_company, "field 'tvCourierCompany'", TextView.class);
        target.tvCourierCode = Utils.findRequiredViewAsType(source, R.id.tv_courier_code, "field 'tvCourierCode'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
        target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
        target.tvDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_time, "field 'tvDispatchTime'", TextView.class);
        target.rvCourierFlow = Utils.findRequiredViewAsType(source, R.id.rv_courier_flow, "field 'rvCourierFlow'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourierInfoActivity target = this.target;
        // A second unbind throws, because target is nulled here before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourierCompany = null;
        target.tvCourierCode = null;
        target.tvReceiverName = null;
        target.tvReceiverPhone = null;
        target.tvReceiverAddress = null;
        target.tvDispatchTime = null;
        target.rvCourierFlow = null;
    }
}
