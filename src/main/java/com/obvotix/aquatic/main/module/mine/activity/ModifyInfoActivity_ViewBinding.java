/*
 * Connects a ModifyInfoActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds the portrait image and the nickname field and stores them on the activity. It
 * then wires four clickable views to the activity's single onViewClicked handler, which receives
 * the clicked view. Each clickable view is kept in a field here so that unbind can detach its
 * listener later, and unbind may run only once after construction.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.image.RoundImageView;
import com.obvotix.aquatic.R;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  private ModifyInfoActivity target;

  private View view2131296867;

  private View view2131296864;

  private View view2131296863;

  private View view2131297182;

  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", RoundImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // findRequiredView throws when the id is not found under source, so a layout missing any of
    // these views fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.rl_portrait, "method 'onViewClicked'");
    view2131296867 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run once
    // after the last accepted one, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "method 'onViewClicked'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_phone, "method 'onViewClicked'");
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onViewClicked'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyInfoActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail fast with this
    // exception instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.etNickname = null;

    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
  }
}
