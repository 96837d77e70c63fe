/*
 * Wires AnimalDiseaseClassifyActivity to its views. It looks up rvDisease and the tv_consult view
 * in the given root, throwing if either is missing or of the wrong type, and sends consult taps to
 * onViewClicked through a debouncing listener. unbind clears the field and detaches the click
 * listener. It works only once: a second call throws IllegalStateException.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class AnimalDiseaseClassifyActivity_ViewBinding implements Unbinder {
  private AnimalDiseaseClassifyActivity target;

  private View view7f090355;

  @UiThread
  public AnimalDiseaseClassifyActivity_ViewBinding(AnimalDiseaseClassifyActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimalDiseaseClassifyActivity_ViewBinding(final AnimalDiseaseClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvDisease = Utils.findRequiredViewAsType(source, R.id.rv_disease, "field 'rvDisease'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_consult, "method 'onViewClicked'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AnimalDiseaseClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDisease = null;

    view7f090355.setOnClickListener(null);
    view7f090355 = null;
  }
}
