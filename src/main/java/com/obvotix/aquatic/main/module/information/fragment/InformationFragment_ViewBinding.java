package com.obvotix.aquatic.main.module.information.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;

public class InformationFragment_ViewBinding implements Unbinder {
  private InformationFragment target;

  private View rlMessageView;

  public InformationFragment_ViewBinding(final InformationFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvUnReadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnReadNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewpager = null;
    target.tvUnReadNum = null;

    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
