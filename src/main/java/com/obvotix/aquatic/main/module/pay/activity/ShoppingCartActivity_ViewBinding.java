/*
 * Wires a ShoppingCartActivity to its layout. The constructor looks up each view by id under the
 * given root and stores it in the activity's matching field. It gives the select-all icon and the
 * submit text a click listener that forwards to onViewClicked. unbind reverses this by nulling the
 * fields and detaching both listeners, and a second call throws IllegalStateException.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 购物车
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeated unbind detects that and fails.
   */
  private ShoppingCartActivity target;

  /**
   * Held so unbind can remove the click listener again.
   */
  private View ivSelectAllView;
  private View tvSubmitView;

  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Fetched as a plain View so one reference serves as both the field value and the click
    // target. A missing id makes the lookup fail with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
    // The debouncing listener drops repeat taps that land before the previous one is processed, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.tvTotalPrice = null;
    target.ivSelectAll = null;
    target.tvSubmit = null;

    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
