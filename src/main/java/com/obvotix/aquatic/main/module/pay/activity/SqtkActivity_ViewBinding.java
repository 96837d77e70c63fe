/*
 * Binds SqtkActivity to its layout. The constructor stores the list, select icon, submit text,
 * both total labels, proof strip, reason label and description field in the activity's fields. It
 * routes clicks on the select icon, submit text and reason row to onViewClicked. unbind nulls
 * those fields and detaches the three listeners, and a second call throws IllegalStateException.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.image.sel.ImageSelView;
import com.obvotix.aquatic.R;

/**
 * 申请退款
 */
public class SqtkActivity_ViewBinding implements Unbinder {
  private SqtkActivity target;

  private View ivSelectAllView;
  private View tvSubmitView;
  private View llSelectReasonView;

  public SqtkActivity_ViewBinding(SqtkActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SqtkActivity_ViewBinding(final SqtkActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // ivSelectAll is bound to R.id.iv_select here. The view is fetched once and used as both the
    // field value and the click target.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select, "field 'ivSelectAll'", ImageView.class);
    ivSelectAllView = view;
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
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.imageSelView = Utils.findRequiredViewAsType(source, R.id.image_sel_view, "field 'imageSelView'", ImageSelView.class);
    target.tvTotalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_total_price2, "field 'tvTotalPrice2'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // The reason row gets only a listener; no activity field holds it, so unbind reaches it
    // through llSelectReasonView.
    view = Utils.findRequiredView(source, R.id.ll_select_reason, "method 'onViewClicked'");
    llSelectReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SqtkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind fail at the check above instead of
    // reaching fields that are already cleared.
    this.target = null;

    target.rv = null;
    target.ivSelectAll = null;
    target.tvSubmit = null;
    target.tvTotalPrice = null;
    target.imageSelView = null;
    target.tvTotalPrice2 = null;
    target.tvReason = null;
    target.etDescribe = null;

    ivSelectAllView.setOnClickListener(null);
    ivSelectAllView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llSelectReasonView.setOnClickListener(null);
    llSelectReasonView = null;
  }
}
