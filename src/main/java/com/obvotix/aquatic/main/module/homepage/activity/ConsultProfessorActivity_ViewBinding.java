/*
 * Looks up ConsultProfessorActivity's recyclerview and refreshLayout in a root view, throwing if
 * either is missing or of the wrong type. unbind nulls both fields. It may run only once: a second
 * call finds target already null and throws IllegalStateException.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultProfessorActivity_ViewBinding implements Unbinder {
  private ConsultProfessorActivity target;

  @UiThread
  public ConsultProfessorActivity_ViewBinding(ConsultProfessorActivity target) {
    // The decor view is the root, so the activity's content view must be set before this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultProfessorActivity_ViewBinding(ConsultProfessorActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ConsultProfessorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
