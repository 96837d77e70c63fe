/*
 * Binds SqshActivity to its layout. The constructor stores the item list view in rvSku and routes
 * clicks on the two option rows to onViewClicked. unbind clears that field and detaches both
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

/**
 * 申请售后页面
 */
public class SqshActivity_ViewBinding implements Unbinder {
  private SqshActivity target;

  private View llTkView;
  private View llThtkView;

  public SqshActivity_ViewBinding(SqshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SqshActivity_ViewBinding(final SqshActivity target, View source) {
    this.target = target;

    View view;
    target.rvSku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rvSku'", RecyclerView.class);
    // The option rows are not stored on the activity and are looked up just to attach a listener.
    // A missing id makes the lookup fail.
    view = Utils.findRequiredView(source, R.id.ll_tk, "method 'onViewClicked'");
    llTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thtk, "method 'onViewClicked'");
    llThtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SqshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSku = null;

    llTkView.setOnClickListener(null);
    llTkView = null;
    llThtkView.setOnClickListener(null);
    llThtkView = null;
  }
}
