/*
 * Looks up the order-details screen's views inside a root view, stores each in a field of the
 * OrderDetailsActivity, and attaches click listeners to nine of them that all forward to the
 * activity's single onViewClicked method. Each clickable view is also kept in a private field
 * here, because unbind first nulls the activity's fields and then still needs those views to
 * detach the listeners. unbind may run only once per binding; a second call throws.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    /**
     * One field per clickable view, filled in the constructor as each listener is attached; unbind
     * reads every one of them, so none may be left null while target is set.
     */
    private View view7f09036d;
    private View view7f0903e1;
    private View view7f090347;
    private View view7f09034b;
    private View view7f0903b5;
    private View view7f0903f1;
    private View view7f0903b8;
    private View view7f0903cc;
    private View view7f09034f;

    /**
     * Searches the activity's window decor view, so each id below is looked up anywhere in the
     * window's view tree.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Butter Knife's findRequiredView throws an IllegalStateException naming the field when an id
     * is absent, and castView and findRequiredViewAsType throw when the view is not of the
     * expected class. A layout change that drops or retypes any of these views therefore fails
     * here rather than later at a null field.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // Reused scratch variable: each clickable view is found once as a plain View, then cast
        // into the typed activity field and also saved into its own private field.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'tvDeleteOrder' and method 'onViewClicked'");
        target.tvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
        view7f09036d = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap calls onViewClicked once; v is the tapped view,
        // here the delete-order text view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sdpj, "field 'tvSdpj' and method 'onViewClicked'");
        target.tvSdpj = Utils.castView(view, R.id.tv_sdpj, "field 'tvSdpj'", TextView.class);
        view7f0903e1 = view;
        // Every listener in this constructor calls the same method, so the clicked view passed as
        // v is the only thing that tells this tvSdpj click apart from the others.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookups with no listener; these containers are only stored in the activity.
        target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        target.llTkHint = Utils.findRequiredViewAsType(source, R.id.ll_tk_hint, "field 'llTkHint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
        target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
        view7f090347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddress' and method 'onViewClicked'");
        target.tvChangeAddress = Utils.castView(view, R.id.tv_change_address, "field 'tvChangeAddress'", TextView.class);
        view7f09034b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view7f0903b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottomDfk = Utils.findRequiredViewAsType(source, R.id.ll_bottom_dfk, "field 'llBottomDfk'", LinearLayout.class);
        target.llBottomDfh = Utils.findRequiredViewAsType(source, R.id.ll_bottom_dfh, "field 'llBottomDfh'", LinearLayout.class);
        target.ivOrderStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_status_icon, "field 'ivOrderStatusIcon'", ImageView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
        target.rvSku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rvSku'", RecyclerView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvPostagePrice = Utils.findRequiredViewAsType(source, R.id.tv_postage_price, "field 'tvPostagePrice'", TextView.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
        target.tvRealPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_price, "field 'tvRealPayPrice'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sqtk, "field 'tvSqtk' and method 'onViewClicked'");
        target.tvSqtk = Utils.castView(view, R.id.tv_sqtk, "field 'tvSqtk'", TextView.class);
        view7f0903f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvBuyAgain is looked up by R.id.tv_pays, a different id from the R.id.tv_pay used for
        // tvPay above, so the two fields hold separate views with separate listeners.
        view = Utils.findRequiredView(source, R.id.tv_pays, "field 'tvBuyAgain' and method 'onViewClicked'");
        target.tvBuyAgain = Utils.castView(view, R.id.tv_pays, "field 'tvBuyAgain'", TextView.class);
        view7f0903b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_payment_time, "field 'tvPaymentTime'", TextView.class);
        target.tvDispatchTime = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_time, "field 'tvDispatchTime'", TextView.class);
        target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
        target.llFinishInfo = Utils.findRequiredViewAsType(source, R.id.ll_finish_info, "field 'llFinishInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_qrsh, "field 'tvQrsh' and method 'onViewClicked'");
        target.tvQrsh = Utils.castView(view, R.id.tv_qrsh, "field 'tvQrsh'", TextView.class);
        view7f0903cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ckwl, "field 'tvCkwl' and method 'onViewClicked'");
        target.tvCkwl = Utils.castView(view, R.id.tv_ckwl, "field 'tvCkwl'", TextView.class);
        view7f09034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * this.target is nulled before anything else, so a second call sees null and throws instead of
     * clearing twice; the local copy keeps the activity reachable for the clearing below.
     */
    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases all 30 view fields set in the constructor, so the activity no longer references
        // the layout after unbind.
        target.tvStatus = null;
        target.tvHint = null;
        target.tvDeleteOrder = null;
        target.tvSdpj = null;
        target.llFinish = null;
        target.llTkHint = null;
        target.tvCancelOrder = null;
        target.tvChangeAddress = null;
        target.tvPay = null;
        target.llBottomDfk = null;
        target.llBottomDfh = null;
        target.ivOrderStatusIcon = null;
        target.tvReceiverName = null;
        target.tvReceiverAddress = null;
        target.rvSku = null;
        target.tvProductPrice = null;
        target.tvPostagePrice = null;
        target.tvCouponPrice = null;
        target.tvRealPayPrice = null;
        target.tvOrderSn = null;
        target.tvCreateTime = null;
        target.tvIntegral = null;
        target.tvSqtk = null;
        target.tvBuyAgain = null;
        target.tvPaymentTime = null;
        target.tvDispatchTime = null;
        target.tvReceiveTime = null;
        target.llFinishInfo = null;
        target.tvQrsh = null;
        target.tvCkwl = null;

        // Listeners are removed through this class's own references because the matching activity
        // fields were already nulled above; each view is then dropped so the binding holds no
        // views either.
        view7f09036d.setOnClickListener(null);
        view7f09036d = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
        view7f090347.setOnClickListener(null);
        view7f090347 = null;
        view7f09034b.setOnClickListener(null);
        view7f09034b = null;
        view7f0903b5.setOnClickListener(null);
        view7f0903b5 = null;
        view7f0903f1.setOnClickListener(null);
        view7f0903f1 = null;
        view7f0903b8.setOnClickListener(null);
        view7f0903b8 = null;
        view7f0903cc.setOnClickListener(null);
        view7f0903cc = null;
        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
    }
}
