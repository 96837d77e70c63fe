/*
 * Connects ApplyProfessorJoinActivity to its layout. The constructor looks up each annotated view
 * by id and assigns it to the activity's field. It then attaches debounced click listeners that
 * forward the select-area, select-city and commit views to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it can succeed only once.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class ApplyProfessorJoinActivity_ViewBinding implements Unbinder {
  private ApplyProfessorJoinActivity target;

  private View rlSelectCityView;

  private View tvCommitView;

  private View ivSelectAreaView;

  public ApplyProfessorJoinActivity_ViewBinding(ApplyProfessorJoinActivity target) {
    // The window's decor view is the search root, so views are found anywhere in the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyProfessorJoinActivity_ViewBinding(final ApplyProfessorJoinActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names the field it fills, so a missing id or a view of the wrong type is
    // reported against that field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTelphone = Utils.findRequiredViewAsType(source, R.id.et_telphone, "field 'etTelphone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rvAreas = Utils.findRequiredViewAsType(source, R.id.rv_areas, "field 'rvAreas'", RecyclerView.class);
    // The clickable views are kept in fields so that unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.rl_select_city, "method 'onViewClicked'");
    rlSelectCityView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on commit reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_area, "method 'onViewClicked'");
    ivSelectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyProfessorJoinActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etTelphone = null;
    target.tvArea = null;
    target.etContent = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rvAreas = null;

    // Clearing the listeners lets these views drop the anonymous classes that hold the activity.
    rlSelectCityView.setOnClickListener(null);
    rlSelectCityView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivSelectAreaView.setOnClickListener(null);
    ivSelectAreaView = null;
  }
}
