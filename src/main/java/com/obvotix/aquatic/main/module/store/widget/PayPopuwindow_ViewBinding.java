/*
 * ButterKnife binding for PayPopuwindow, created when the popup calls ButterKnife.bind on its
 * inflated layout. The constructor resolves nine view fields and routes the minus, plus and submit
 * views to the popup's single onViewClicked(View); a missing id or wrong view type throws
 * IllegalStateException there. unbind reverses both steps and may be called only once.
 */
package com.obvotix.aquatic.main.module.store.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class PayPopuwindow_ViewBinding implements Unbinder {
  private PayPopuwindow target;

  /**
   * Held only so unbind can remove the click listeners; the popup has no fields for these three
   * views.
   */
  private View tvNumSubClick;
  private View tvNumAddClick;
  private View tvSubmitClick;

  public PayPopuwindow_ViewBinding(final PayPopuwindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, throwing with the quoted field description if
    // either step fails.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.tvRepertory = Utils.findRequiredViewAsType(source, R.id.tv_repertory, "field 'tvRepertory'", TextView.class);
    target.tvSelcetSku = Utils.findRequiredViewAsType(source, R.id.tv_selcet_sku, "field 'tvSelcetSku'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_sku_name, "field 'tvSkuName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llVipPrice = Utils.findRequiredViewAsType(source, R.id.ll_vip_price, "field 'llVipPrice'", LinearLayout.class);
    target.ivProductCover = Utils.findRequiredViewAsType(source, R.id.iv_product_cover, "field 'ivProductCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_num_sub, "method 'onViewClicked'");
    tvNumSubClick = view;
    // Debouncing drops repeat clicks until the next main-thread pass, so two taps on plus before
    // that pass raise the count by one, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_add, "method 'onViewClicked'");
    tvNumAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPopuwindow target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners stops the popup and its views from holding references to each
    // other after unbind.
    target.tvPrice = null;
    target.tvVipPrice = null;
    target.tvRepertory = null;
    target.tvSelcetSku = null;
    target.tvNum = null;
    target.tvSkuName = null;
    target.tvScore = null;
    target.llVipPrice = null;
    target.ivProductCover = null;

    // Each listener captures target, so it is detached as well as the stored view being nulled.
    tvNumSubClick.setOnClickListener(null);
    tvNumSubClick = null;
    tvNumAddClick.setOnClickListener(null);
    tvNumAddClick = null;
    tvSubmitClick.setOnClickListener(null);
    tvSubmitClick = null;
  }
}
