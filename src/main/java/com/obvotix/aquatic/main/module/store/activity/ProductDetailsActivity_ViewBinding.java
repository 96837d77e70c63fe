/*
 * Binds the product-detail screen's views into ProductDetailsActivity's fields by id and routes
 * taps on nine of them to the activity's single onViewClicked(View) handler, which must tell them
 * apart by the view passed in. The constructor looks up every view under a source view and casts
 * it to the declared type. For each clickable view it also keeps the found view in a private
 * field. unbind later clears the activity's fields and detaches those listeners through the kept
 * references. The binding is one-shot: construct it after the layout is set, and call unbind once.
 */
package com.obvotix.aquatic.main.module.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.viewpager.adapter.WrapContentHeightViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind nulls it, and that null is how a second unbind
   * call is detected.
   */
  private ProductDetailsActivity target;

  /**
   * Each of the nine ...View fields holds a clickable view found in the constructor, kept so
   * unbind can remove its listener; for ll_pay_car this reference is the only one, since the
   * activity has no field for it.
   */
  private View llShareView;

  private View llYfView;

  private View llCpcsView;

  private View llCollectView;

  private View addPayCarView;

  private View payView;

  private View exchangeView;

  private View openMemberView;

  private View payCarView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws
   * IllegalStateException, and the quoted field or method text names the culprit in the message.
   * target is final because the anonymous listeners capture it.
   */
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view between its lookup, cast and listener
    // registration.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_proName, "field 'tvProName'", TextView.class);
    // Clickable views are fetched untyped first so the same instance can be cast into the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset posts to the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    target.tvVipPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_price1, "field 'tvVipPrice1'", TextView.class);
    target.llPrice1 = Utils.findRequiredViewAsType(source, R.id.ll_price1, "field 'llPrice1'", LinearLayout.class);
    target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
    target.llPrice2 = Utils.findRequiredViewAsType(source, R.id.ll_price2, "field 'llPrice2'", LinearLayout.class);
    target.tvOldPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_old_price1, "field 'tvOldPrice1'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.llPrice3 = Utils.findRequiredViewAsType(source, R.id.ll_price3, "field 'llPrice3'", LinearLayout.class);
    target.tvOldPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_old_price2, "field 'tvOldPrice2'", TextView.class);
    target.tvVipPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_price2, "field 'tvVipPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yf, "field 'llYf' and method 'onViewClicked'");
    target.llYf = Utils.castView(view, R.id.ll_yf, "field 'llYf'", LinearLayout.class);
    llYfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cpcs, "field 'llCpcs' and method 'onViewClicked'");
    target.llCpcs = Utils.castView(view, R.id.ll_cpcs, "field 'llCpcs'", LinearLayout.class);
    llCpcsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_pay_car, "field 'tvAddPayCar' and method 'onViewClicked'");
    target.tvAddPayCar = Utils.castView(view, R.id.tv_add_pay_car, "field 'tvAddPayCar'", TextView.class);
    addPayCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvTempName = Utils.findRequiredViewAsType(source, R.id.tv_tempName, "field 'tvTempName'", TextView.class);
    target.tvSpecType = Utils.findRequiredViewAsType(source, R.id.tv_specType, "field 'tvSpecType'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", WrapContentHeightViewPager.class);
    target.tvShopCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_num, "field 'tvShopCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_member, "field 'llOpenMember' and method 'onViewClicked'");
    target.llOpenMember = Utils.castView(view, R.id.ll_open_member, "field 'llOpenMember'", LinearLayout.class);
    openMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_pay_car is bound for its click only; the activity has no field for it, so payCarView is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.ll_pay_car, "method 'onViewClicked'");
    payCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released even if the activity
    // object outlives it.
    target.banner = null;
    target.rlImage = null;
    target.tvProName = null;
    target.llShare = null;
    target.tvPromotionPrice = null;
    target.tvVipPrice1 = null;
    target.llPrice1 = null;
    target.tvIntegralPrice = null;
    target.llPrice2 = null;
    target.tvOldPrice1 = null;
    target.tvStock = null;
    target.tvSale = null;
    target.llPrice3 = null;
    target.tvOldPrice2 = null;
    target.tvVipPrice2 = null;
    target.llYf = null;
    target.llCpcs = null;
    target.llCollect = null;
    target.llService = null;
    target.tvAddPayCar = null;
    target.tvPay = null;
    target.rlBottom = null;
    target.tvTempName = null;
    target.tvSpecType = null;
    target.ivCollect = null;
    target.tvExchange = null;
    target.llBuy = null;
    target.slidingTabLayout = null;
    target.viewpager = null;
    target.tvShopCartNum = null;
    target.llOpenMember = null;

    // The anonymous listeners hold the activity, so they are removed from the kept views;
    // otherwise the views would keep the activity reachable.
    llShareView.setOnClickListener(null);
    llShareView = null;
    llYfView.setOnClickListener(null);
    llYfView = null;
    llCpcsView.setOnClickListener(null);
    llCpcsView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    addPayCarView.setOnClickListener(null);
    addPayCarView = null;
    payView.setOnClickListener(null);
    payView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    openMemberView.setOnClickListener(null);
    openMemberView = null;
    payCarView.setOnClickListener(null);
    payCarView = null;
  }
}
