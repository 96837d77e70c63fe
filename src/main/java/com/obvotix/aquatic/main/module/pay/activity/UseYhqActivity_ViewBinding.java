/*
 * Finds the activity's RecyclerView and SmartRefreshLayout under the given root view, which by
 * default is the window's decor view, and stores them in its fields. unbind sets both fields back
 * to null.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UseYhqActivity_ViewBinding implements Unbinder {
  private UseYhqActivity target;

  public UseYhqActivity_ViewBinding(UseYhqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseYhqActivity_ViewBinding(UseYhqActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UseYhqActivity target = this.target;
    // A second unbind fails here, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
