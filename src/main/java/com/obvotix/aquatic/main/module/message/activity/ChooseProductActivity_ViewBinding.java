/*
 * Connects ChooseProductActivity's search box, grid and refresh layout to its fields and wires the
 * search view's click to onViewClicked. The one-argument constructor uses the window's decor view
 * as the root to search, and unbind clears the fields and the click listener.
 */
package com.obvotix.aquatic.main.module.message.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseProductActivity_ViewBinding implements Unbinder {
  private ChooseProductActivity target;

  private View tvSearchView;

  @UiThread
  public ChooseProductActivity_ViewBinding(ChooseProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProductActivity_ViewBinding(ChooseProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, so the layout must
    // define these ids.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseProductActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
