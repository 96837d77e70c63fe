/*
 * Looks up the fragment's views in the inflated layout, stores them in its fields, and attaches
 * debounced click listeners to seven layout areas. Every one of those seven listeners forwards to
 * the fragment's onViewClicked with the clicked view. The constructor does all lookups at once,
 * and unbind undoes them. unbind may run only once per binding, because it nulls target first and
 * throws when it finds target already null. The clickable views are kept in fields so unbind can
 * detach their listeners later.
 */
package com.obvotix.aquatic.main.module.member.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.image.RoundImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;

public class MemberRegFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings have already been
   * cleared.
   */
  private MemberRegFragment target;

  /**
   * Each of these seven view fields holds one clickable area so that unbind can remove its
   * listener. The constructor fills them in a different order from the one they are declared in.
   */
  private View view2131296860;

  private View view2131296704;

  private View view2131296686;

  private View view2131296703;

  private View view2131296682;

  private View view2131296685;

  private View view2131296660;

  /**
   * Must run on the UI thread after source has been inflated. Butterknife's findRequiredView calls
   * throw if an id is missing or the view has another type, so a layout change shows up here as an
   * exception rather than as a null field.
   */
  @UiThread
  public MemberRegFragment_ViewBinding(final MemberRegFragment target, View source) {
    this.target = target;

    // view is a scratch reference reused for each clickable area before being stored in its own
    // field.
    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rvMemberRecommend = Utils.findRequiredViewAsType(source, R.id.rv_member_recommend, "field 'rvMemberRecommend'", RecyclerView.class);
    target.rvVipPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_vip_privilege, "field 'rvVipPrivilege'", RecyclerView.class);
    target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rv_question_answer, "field 'rvQuestionAnswer'", RecyclerView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivSportrait = Utils.findRequiredViewAsType(source, R.id.iv_sportrait, "field 'ivSportrait'", RoundImageView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.tvUnReadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnReadNum'", TextView.class);
    // All seven areas share target.onViewClicked, which must tell them apart by the view it is
    // given. DebouncingOnClickListener ignores a click that comes before the previous click has
    // been handled, so a rapid double tap reaches the fragment once.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_limit, "method 'onViewClicked'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_score, "method 'onViewClicked'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onViewClicked'");
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_protocol, "method 'onViewClicked'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score_exchange, "method 'onViewClicked'");
    view2131296703 = view;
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
    MemberRegFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the fragment's references to the old view tree; the fields must not be used again
    // until a new binding is made.
    target.slidingTabLayout = null;
    target.viewpager = null;
    target.rvMemberRecommend = null;
    target.rvVipPrivilege = null;
    target.rvQuestionAnswer = null;
    target.tvNick = null;
    target.ivSportrait = null;
    target.tvCash = null;
    target.tvLimit = null;
    target.tvScore = null;
    target.tvMemberLevel = null;
    target.tvUnReadNum = null;

    // Listeners are removed before the views are dropped, because each anonymous listener captured
    // the fragment as target.
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
  }
}
