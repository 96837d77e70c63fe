/*
 * Connects MineAgencyDetailActivity's annotated fields to the views in its layout and routes
 * clicks on the six date labels and the expand label to onViewClicked. The two-argument
 * constructor looks up each view under a source root, checks its type and assigns it to the
 * target; the one-argument form uses the window's decor view as that root. The seven clickable
 * views are also kept here so that unbind can detach their listeners after clearing the target's
 * fields. unbind may run only once per binding.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.textview.ExpandableTextView;
import com.obvotix.aquatic.R;

public class MineAgencyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * undone.
   */
  private MineAgencyDetailActivity target;

  /**
   * Clickable views held only so unbind can remove their click listeners after the target's own
   * fields have been nulled.
   */
  private View tvMonth1ViewRef;
  private View tvYear1ViewRef;
  private View tvMonth2ViewRef;
  private View tvYear2ViewRef;
  private View tvMonth3ViewRef;
  private View tvYear3ViewRef;
  private View tvExpandViewRef;

  public MineAgencyDetailActivity_ViewBinding(MineAgencyDetailActivity target) {
    // The decor view spans the whole window, so every lookup below searches the activity's full
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public MineAgencyDetailActivity_ViewBinding(final MineAgencyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, with a message naming the field
    // and method. A layout missing any of these views therefore fails here rather than later on a
    // null field.
    view = Utils.findRequiredView(source, R.id.tv_month1, "field 'tvMonth1' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a layout type change also fails at
    // binding time.
    target.tvMonth1 = Utils.castView(view, R.id.tv_month1, "field 'tvMonth1'", TextView.class);
    tvMonth1ViewRef = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked, so
    // quick double taps do not stack up picker or toggle actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year1, "field 'tvYear1' and method 'onViewClicked'");
    target.tvYear1 = Utils.castView(view, R.id.tv_year1, "field 'tvYear1'", TextView.class);
    tvYear1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month2, "field 'tvMonth2' and method 'onViewClicked'");
    target.tvMonth2 = Utils.castView(view, R.id.tv_month2, "field 'tvMonth2'", TextView.class);
    tvMonth2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year2, "field 'tvYear2' and method 'onViewClicked'");
    target.tvYear2 = Utils.castView(view, R.id.tv_year2, "field 'tvYear2'", TextView.class);
    tvYear2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month3, "field 'tvMonth3' and method 'onViewClicked'");
    target.tvMonth3 = Utils.castView(view, R.id.tv_month3, "field 'tvMonth3'", TextView.class);
    tvMonth3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year3, "field 'tvYear3' and method 'onViewClicked'");
    target.tvYear3 = Utils.castView(view, R.id.tv_year3, "field 'tvYear3'", TextView.class);
    tvYear3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views get no listener and no saved reference. findRequiredViewAsType combines
    // the lookup and the type check in one call.
    target.tvUserTotal = Utils.findRequiredViewAsType(source, R.id.tv_user_total, "field 'tvUserTotal'", TextView.class);
    target.tvMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_total, "field 'tvMemberTotal'", TextView.class);
    target.tvUserCostTotal = Utils.findRequiredViewAsType(source, R.id.tv_user_cost_total, "field 'tvUserCostTotal'", TextView.class);
    target.tvMemberRechargeTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_recharge_total, "field 'tvMemberRechargeTotal'", TextView.class);
    target.tvUserUnitTotal = Utils.findRequiredViewAsType(source, R.id.tv_user_unit_total, "field 'tvUserUnitTotal'", TextView.class);
    target.tvMemberCostTotal = Utils.findRequiredViewAsType(source, R.id.tv_member_cost_total, "field 'tvMemberCostTotal'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableTextView.class);
    // The expand label is the seventh clickable view and is wired the same way as the date labels.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAreaUserTotal = Utils.findRequiredViewAsType(source, R.id.tv_area_user_total, "field 'tvAreaUserTotal'", TextView.class);
    target.tvAreaMemberTotal = Utils.findRequiredViewAsType(source, R.id.tv_area_member_total, "field 'tvAreaMemberTotal'", TextView.class);
    target.tvCurrentUserNum = Utils.findRequiredViewAsType(source, R.id.tv_current_user_num, "field 'tvCurrentUserNum'", TextView.class);
    target.tvCurrentMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_current_member_num, "field 'tvCurrentMemberNum'", TextView.class);
    target.tvCurrentUserCoast = Utils.findRequiredViewAsType(source, R.id.tv_current_user_coast, "field 'tvCurrentUserCoast'", TextView.class);
    target.tvCurrentMemberRecharge = Utils.findRequiredViewAsType(source, R.id.tv_current_member_recharge, "field 'tvCurrentMemberRecharge'", TextView.class);
    target.tvCurrentMemberUnit = Utils.findRequiredViewAsType(source, R.id.tv_current_member_unit, "field 'tvCurrentMemberUnit'", TextView.class);
    target.tvCurrentMemberCost = Utils.findRequiredViewAsType(source, R.id.tv_current_member_cost, "field 'tvCurrentMemberCost'", TextView.class);
  }

  /**
   * Clears the target's fields and then detaches each saved click listener so the views no longer
   * call back into the activity. A second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    MineAgencyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth1 = null;
    target.tvYear1 = null;
    target.tvMonth2 = null;
    target.tvYear2 = null;
    target.tvMonth3 = null;
    target.tvYear3 = null;
    target.tvUserTotal = null;
    target.tvMemberTotal = null;
    target.tvUserCostTotal = null;
    target.tvMemberRechargeTotal = null;
    target.tvUserUnitTotal = null;
    target.tvMemberCostTotal = null;
    target.expandTextView = null;
    target.tvExpand = null;
    target.tvAreaUserTotal = null;
    target.tvAreaMemberTotal = null;
    target.tvCurrentUserNum = null;
    target.tvCurrentMemberNum = null;
    target.tvCurrentUserCoast = null;
    target.tvCurrentMemberRecharge = null;
    target.tvCurrentMemberUnit = null;
    target.tvCurrentMemberCost = null;

    // Listeners are removed through the saved references, because the target's fields were nulled
    // above.
    tvMonth1ViewRef.setOnClickListener(null);
    tvMonth1ViewRef = null;
    tvYear1ViewRef.setOnClickListener(null);
    tvYear1ViewRef = null;
    tvMonth2ViewRef.setOnClickListener(null);
    tvMonth2ViewRef = null;
    tvYear2ViewRef.setOnClickListener(null);
    tvYear2ViewRef = null;
    tvMonth3ViewRef.setOnClickListener(null);
    tvMonth3ViewRef = null;
    tvYear3ViewRef.setOnClickListener(null);
    tvYear3ViewRef = null;
    tvExpandViewRef.setOnClickListener(null);
    tvExpandViewRef = null;
  }
}
