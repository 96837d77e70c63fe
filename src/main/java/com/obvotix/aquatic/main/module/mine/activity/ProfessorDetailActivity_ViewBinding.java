/*
 * Binds ProfessorDetailActivity's fourteen text views from a layout and routes clicks on six of
 * them to onViewClicked. The six month and year labels are both fields and click targets. Each is
 * looked up once, cast to TextView, stored on the activity and kept in a field here so its
 * listener can be removed. The eight figure views are only stored on the activity. unbind reverses
 * all of this, nulling every activity field and detaching the six listeners, and it can run only
 * once.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class ProfessorDetailActivity_ViewBinding implements Unbinder {
  private ProfessorDetailActivity target;

  private View view2131297184;

  private View view2131297185;

  private View view2131297295;

  private View view2131297296;

  private View view2131297186;

  private View view2131297297;

  public ProfessorDetailActivity_ViewBinding(ProfessorDetailActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProfessorDetailActivity_ViewBinding(final ProfessorDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception raised for a missing
    // view reports both uses of this id.
    view = Utils.findRequiredView(source, R.id.tv_month1, "field 'tvMonth1' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a type mismatch in the layout
    // surfaces at bind time.
    target.tvMonth1 = Utils.castView(view, R.id.tv_month1, "field 'tvMonth1'", TextView.class);
    view2131297184 = view;
    // The debouncing listener drops repeat clicks until the main thread has run once, so a quick
    // double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year1, "field 'tvYear1' and method 'onViewClicked'");
    target.tvYear1 = Utils.castView(view, R.id.tv_year1, "field 'tvYear1'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month2, "field 'tvMonth2' and method 'onViewClicked'");
    target.tvMonth2 = Utils.castView(view, R.id.tv_month2, "field 'tvMonth2'", TextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year2, "field 'tvYear2' and method 'onViewClicked'");
    target.tvYear2 = Utils.castView(view, R.id.tv_year2, "field 'tvYear2'", TextView.class);
    view2131297296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month3, "field 'tvMonth3' and method 'onViewClicked'");
    target.tvMonth3 = Utils.castView(view, R.id.tv_month3, "field 'tvMonth3'", TextView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year3, "field 'tvYear3' and method 'onViewClicked'");
    target.tvYear3 = Utils.castView(view, R.id.tv_year3, "field 'tvYear3'", TextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views have no click handler, so one call does both the lookup and the cast; a
    // missing or wrong-typed view throws here.
    target.tvConsultNum = Utils.findRequiredViewAsType(source, R.id.tv_consult_num, "field 'tvConsultNum'", TextView.class);
    target.tvConsultUnit = Utils.findRequiredViewAsType(source, R.id.tv_consult_unit, "field 'tvConsultUnit'", TextView.class);
    target.tvProductRecommendNum = Utils.findRequiredViewAsType(source, R.id.tv_product_recommend_num, "field 'tvProductRecommendNum'", TextView.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.tvConsultNumByTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_num_by_time, "field 'tvConsultNumByTime'", TextView.class);
    target.tvConsultUnitByTime = Utils.findRequiredViewAsType(source, R.id.tv_consult_unit_by_time, "field 'tvConsultUnitByTime'", TextView.class);
    target.tvProductRecommendNumByTime = Utils.findRequiredViewAsType(source, R.id.tv_product_recommend_num_by_time, "field 'tvProductRecommendNumByTime'", TextView.class);
    target.tvProductUnitByTime = Utils.findRequiredViewAsType(source, R.id.tv_product_unit_by_time, "field 'tvProductUnitByTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfessorDetailActivity target = this.target;
    // target is cleared first, so a second unbind call throws here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so the activity must not touch them once
    // bindings are cleared.
    target.tvMonth1 = null;
    target.tvYear1 = null;
    target.tvMonth2 = null;
    target.tvYear2 = null;
    target.tvMonth3 = null;
    target.tvYear3 = null;
    target.tvConsultNum = null;
    target.tvConsultUnit = null;
    target.tvProductRecommendNum = null;
    target.tvProductUnit = null;
    target.tvConsultNumByTime = null;
    target.tvConsultUnitByTime = null;
    target.tvProductRecommendNumByTime = null;
    target.tvProductUnitByTime = null;

    // Removing each listener drops the view's reference back to the activity held by the anonymous
    // listener.
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
  }
}
