/*
 * Finds the tab strip and the view pager in the root view, by default the window's decor view, and
 * stores them in the activity's fields. Unbind clears both fields and the activity reference, and
 * a second unbind throws IllegalStateException.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;

public class InSeasonDiseaseActivity_ViewBinding implements Unbinder {
  private InSeasonDiseaseActivity target;

  public InSeasonDiseaseActivity_ViewBinding(InSeasonDiseaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from the layout or the view has another type.
   */
  public InSeasonDiseaseActivity_ViewBinding(InSeasonDiseaseActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InSeasonDiseaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewpager = null;
  }
}
