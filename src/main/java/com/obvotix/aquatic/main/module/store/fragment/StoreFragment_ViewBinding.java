/*
 * Binds the store fragment's views into its fields and routes four clickable views to its single
 * onViewClicked(View) method. The constructor resolves every view from the inflated source layout;
 * any missing id or wrong view type throws at that point. Of the four clickable views, two also
 * fill fields and two are held only by this class for click handling. unbind must run once, after
 * binding, to clear the fragment's view fields and detach the listeners.
 */
package com.obvotix.aquatic.main.module.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obvotix.aquatic.R;
import com.youth.banner.Banner;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; that null is how a second unbind call is
   * detected.
   */
  private StoreFragment target;

  /**
   * Kept only so unbind can detach the click listeners; the score-exchange and lottery-turntable
   * views are reachable only through these fields.
   */
  private View ivVipGoClick;
  private View llBjcptjMoreClick;
  private View llScoreExchangeClick;
  private View llLotteryTurntableClick;

  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the field description when source has
    // no such id, so a layout missing any of these ids fails here at bind time.
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.vLine2, "field 'vLine2'");
    target.rlTb = Utils.findRequiredViewAsType(source, R.id.rl_tb, "field 'rlTb'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.rlCard1 = Utils.findRequiredViewAsType(source, R.id.rl_card1, "field 'rlCard1'", RelativeLayout.class);
    target.rvClassify1 = Utils.findRequiredViewAsType(source, R.id.rv_classify1, "field 'rvClassify1'", RecyclerView.class);
    target.rlClassifyContent = Utils.findRequiredViewAsType(source, R.id.rl_classify_content, "field 'rlClassifyContent'", RelativeLayout.class);
    target.vTabBg = Utils.findRequiredView(source, R.id.vTabBg, "field 'vTabBg'");
    target.rvClassify2 = Utils.findRequiredViewAsType(source, R.id.rv_classify2, "field 'rvClassify2'", RecyclerView.class);
    // One lookup serves both the field and the listener; castView throws with the description if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_vip_go, "field 'ivVipGo' and method 'onViewClicked'");
    target.ivVipGo = Utils.castView(view, R.id.iv_vip_go, "field 'ivVipGo'", ImageView.class);
    ivVipGoClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // fast double tap reaches onViewClicked once; the fragment tells the sources apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXsfl = Utils.findRequiredViewAsType(source, R.id.iv_xsfl, "field 'ivXsfl'", ImageView.class);
    target.llXsfl = Utils.findRequiredViewAsType(source, R.id.ll_xsfl, "field 'llXsfl'", LinearLayout.class);
    target.llRegisterVip = Utils.findRequiredViewAsType(source, R.id.ll_register_vip, "field 'llRegisterVip'", LinearLayout.class);
    target.ivJfkydhlp = Utils.findRequiredViewAsType(source, R.id.iv_jfkydhlp, "field 'ivJfkydhlp'", ImageView.class);
    target.ivXydzp = Utils.findRequiredViewAsType(source, R.id.iv_xydzp, "field 'ivXydzp'", ImageView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bjcptj_more, "field 'llBjcptjMore' and method 'onViewClicked'");
    target.llBjcptjMore = Utils.castView(view, R.id.ll_bjcptj_more, "field 'llBjcptjMore'", LinearLayout.class);
    llBjcptjMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBjcptj = Utils.findRequiredViewAsType(source, R.id.rv_bjcptj, "field 'rvBjcptj'", RecyclerView.class);
    target.llBjcptj = Utils.findRequiredViewAsType(source, R.id.ll_bjcptj, "field 'llBjcptj'", LinearLayout.class);
    target.vLineJxtj = Utils.findRequiredView(source, R.id.vLineJxtj, "field 'vLineJxtj'");
    target.tbJxtj = Utils.findRequiredViewAsType(source, R.id.tb_jxtj, "field 'tbJxtj'", TabLayout.class);
    target.rlJxtjTb = Utils.findRequiredViewAsType(source, R.id.rl_jxtj_tb, "field 'rlJxtjTb'", RelativeLayout.class);
    target.rvJxtj = Utils.findRequiredViewAsType(source, R.id.rv_jxtj, "field 'rvJxtj'", RecyclerView.class);
    target.llJxtj = Utils.findRequiredViewAsType(source, R.id.ll_jxtj, "field 'llJxtj'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tabLayout'", TabLayout.class);
    target.tvUnReadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnReadNum'", TextView.class);
    // Bound for clicks only: no fragment field holds these two views.
    view = Utils.findRequiredView(source, R.id.ll_score_exchange, "method 'onViewClicked'");
    llScoreExchangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lottery_turntable, "method 'onViewClicked'");
    llLotteryTurntableClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before nulling lets the binding read as cleared while the rest of the
    // method still works on the fragment.
    StoreFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references into its view tree.
    target.vTop = null;
    target.llHead = null;
    target.vLine2 = null;
    target.rlTb = null;
    target.rlHead = null;
    target.v = null;
    target.tv1 = null;
    target.tv2 = null;
    target.rlCard1 = null;
    target.rvClassify1 = null;
    target.rlClassifyContent = null;
    target.vTabBg = null;
    target.rvClassify2 = null;
    target.ivVipGo = null;
    target.ivXsfl = null;
    target.llXsfl = null;
    target.llRegisterVip = null;
    target.ivJfkydhlp = null;
    target.ivXydzp = null;
    target.rvHot = null;
    target.llHot = null;
    target.llBjcptjMore = null;
    target.rvBjcptj = null;
    target.llBjcptj = null;
    target.vLineJxtj = null;
    target.tbJxtj = null;
    target.rlJxtjTb = null;
    target.rvJxtj = null;
    target.llJxtj = null;
    target.banner = null;
    target.tabLayout = null;
    target.tvUnReadNum = null;

    // Each anonymous listener captures target, so it is removed as well as the field, or the views
    // would keep the fragment reachable.
    ivVipGoClick.setOnClickListener(null);
    ivVipGoClick = null;
    llBjcptjMoreClick.setOnClickListener(null);
    llBjcptjMoreClick = null;
    llScoreExchangeClick.setOnClickListener(null);
    llScoreExchangeClick = null;
    llLotteryTurntableClick.setOnClickListener(null);
    llLotteryTurntableClick = null;
  }
}
