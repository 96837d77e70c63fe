/*
 * Finds the MineScoreActivity views by id and assigns them to its fields. It also routes clicks on
 * the back and earn-score views to onViewClicked through debouncing listeners. Those two views are
 * kept so unbind can remove their listeners. unbind nulls the activity's fields and throws if
 * called again.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineScoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private MineScoreActivity target;

  private View view7f090134;

  private View view7f090375;

  @UiThread
  public MineScoreActivity_ViewBinding(MineScoreActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineScoreActivity_ViewBinding(final MineScoreActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout or the view is not of the given type. The
    // quoted text names the field in that failure.
    target.rvScoreRecord = Utils.findRequiredViewAsType(source, R.id.rv_score_record, "field 'rvScoreRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090134 = view;
    // Drops a click that follows right after another, so a quick double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_earn_score, "method 'onViewClicked'");
    view7f090375 = view;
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
    MineScoreActivity target = this.target;
    // A second call finds target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScoreRecord = null;
    target.refreshLayout = null;
    target.tvTotalScore = null;

    // Removing the listeners drops their reference to the activity.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
  }
}
