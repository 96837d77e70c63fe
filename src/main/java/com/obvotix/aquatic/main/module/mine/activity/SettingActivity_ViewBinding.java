/*
 * Wires SettingActivity's four clickable views to its onViewClicked handler and binds no fields on
 * the activity. Each view is found by id, kept in a field and given a debouncing listener. unbind
 * detaches all four listeners and may be called only once.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296862;

  private View view2131296843;

  private View view2131296851;

  private View view2131296593;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Lookups start from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of the four views fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.rl_message_nofity, "method 'onViewClicked'");
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'onViewClicked'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_out, "method 'onViewClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a repeated unbind call fail here rather than dereference fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops each view's reference back to the activity held by its
    // anonymous listener.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
