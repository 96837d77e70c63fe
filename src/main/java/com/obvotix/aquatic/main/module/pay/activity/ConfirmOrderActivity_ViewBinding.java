/*
 * Binds ConfirmOrderActivity's view fields to views found by id under a root view, and routes
 * clicks on five of them to onViewClicked. unbind clears every field and listener that the
 * constructor set. The one-argument constructor uses the activity window's decor view as the root.
 * Each lookup is required, so a layout missing one of these ids fails during construction instead
 * of leaving a field null.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners. The ll_yhq
   * view has no field on the activity and is held only here.
   */
  private View view2131297099;

  private View view2131296620;

  private View view2131297072;

  private View view2131296681;

  private View view2131296731;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into its activity field and stored for unbind.
    // It then gets a debouncing listener that forwards to onViewClicked, which ignores a click
    // arriving too soon after one it has just handled.
    view = Utils.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddress' and method 'onViewClicked'");
    target.tvChangeAddress = Utils.castView(view, R.id.tv_change_address, "field 'tvChangeAddress'", TextView.class);
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one step and only assigned to the
    // activity.
    target.tvPsfs = Utils.findRequiredViewAsType(source, R.id.tv_psfs, "field 'tvPsfs'", TextView.class);
    target.tvKdf = Utils.findRequiredViewAsType(source, R.id.tv_kdf, "field 'tvKdf'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_submit_order, "field 'ivSubmitOrder' and method 'onViewClicked'");
    target.ivSubmitOrder = Utils.castView(view, R.id.iv_submit_order, "field 'ivSubmitOrder'", ImageView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvYhqPrice = Utils.findRequiredViewAsType(source, R.id.tv_yhq_price, "field 'tvYhqPrice'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.llCouponInfo = Utils.findRequiredViewAsType(source, R.id.ll_coupon_info, "field 'llCouponInfo'", LinearLayout.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kdfs, "field 'llKdfs' and method 'onViewClicked'");
    target.llKdfs = Utils.castView(view, R.id.ll_kdfs, "field 'llKdfs'", LinearLayout.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvBuyNum2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_num2, "field 'tvBuyNum2'", TextView.class);
    target.rvSku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rvSku'", RecyclerView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_yhq is bound only for its click, so a missing view still fails construction, but no
    // activity field is set for it.
    view = Utils.findRequiredView(source, R.id.ll_yhq, "method 'onViewClicked'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the released views.
    target.tvChangeAddress = null;
    target.tvPsfs = null;
    target.tvKdf = null;
    target.tvBz = null;
    target.ivSubmitOrder = null;
    target.tvPrice2 = null;
    target.tvYhqPrice = null;
    target.tvCouponName = null;
    target.llCouponInfo = null;
    target.tvPrice3 = null;
    target.llKdfs = null;
    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.tvBuyNum2 = null;
    target.rvSku = null;
    target.llAddress = null;
    target.tvAddAddress = null;

    // Each listener is detached before its stored reference is dropped, so these views stop
    // calling onViewClicked on the activity.
    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}
