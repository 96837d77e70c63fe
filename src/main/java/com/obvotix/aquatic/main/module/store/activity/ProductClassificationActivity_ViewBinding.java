/*
 * Looks up the tab bar, its container, the product list, the refresh layout and the tab background
 * view by id in a ProductClassificationActivity's view tree and assigns them to the activity's
 * fields; unbind sets them back to null.
 */
package com.obvotix.aquatic.main.module.store.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductClassificationActivity_ViewBinding implements Unbinder {
  private ProductClassificationActivity target;

  @UiThread
  public ProductClassificationActivity_ViewBinding(ProductClassificationActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductClassificationActivity_ViewBinding(ProductClassificationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the tree or, for the typed lookups, if the view
    // is of another class.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TabLayout.class);
    target.rlTb = Utils.findRequiredViewAsType(source, R.id.rl_tb, "field 'rlTb'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.vTabBg = Utils.findRequiredView(source, R.id.vTabBg, "field 'vTabBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductClassificationActivity target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb = null;
    target.rlTb = null;
    target.rv = null;
    target.refreshLayout = null;
    target.vTabBg = null;
  }
}
