/*
 * Looks up AwardRecordActivity's rvAwardRecord and refreshLayout in a root view, throwing if
 * either is missing or of the wrong type. unbind clears both fields. It works only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AwardRecordActivity_ViewBinding implements Unbinder {
  private AwardRecordActivity target;

  @UiThread
  public AwardRecordActivity_ViewBinding(AwardRecordActivity target) {
    // The decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardRecordActivity_ViewBinding(AwardRecordActivity target, View source) {
    this.target = target;

    target.rvAwardRecord = Utils.findRequiredViewAsType(source, R.id.rv_award_record, "field 'rvAwardRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AwardRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAwardRecord = null;
    target.refreshLayout = null;
  }
}
