/*
 * Finds the MineLimitActivity views by id and assigns them to its fields. It also routes clicks on
 * the back and recharge views to onViewClicked through debouncing listeners. The two clickable
 * views are kept in fields so that unbind can remove their listeners. unbind clears the activity's
 * fields and throws if it is called a second time.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineLimitActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which marks the binding as cleared.
   */
  private MineLimitActivity target;

  /**
   * Back view, kept so unbind can remove its click listener.
   */
  private View view7f090134;

  /**
   * Recharge view, kept so unbind can remove its click listener.
   */
  private View view7f0903d4;

  @UiThread
  public MineLimitActivity_ViewBinding(MineLimitActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLimitActivity_ViewBinding(final MineLimitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or its view is of another
    // type. The quoted text names the field in that failure.
    target.rgDetail = Utils.findRequiredViewAsType(source, R.id.rg_detail, "field 'rgDetail'", RadioGroup.class);
    target.rvCostRecord = Utils.findRequiredViewAsType(source, R.id.rv_cost_record, "field 'rvCostRecord'", RecyclerView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090134 = view;
    // The debouncing listener drops a click that follows right after another one, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view7f0903d4 = view;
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
    MineLimitActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that any later unbind call fails at the check above.
    this.target = null;

    target.rgDetail = null;
    target.rvCostRecord = null;
    target.tvLimit = null;
    target.refreshLayout = null;

    // Removing the listeners drops their reference to the activity.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
  }
}
