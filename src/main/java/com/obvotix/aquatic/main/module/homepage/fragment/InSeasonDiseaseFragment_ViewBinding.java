/*
 * Wires InSeasonDiseaseFragment's views from a root view. It looks up the banner and the disease
 * list by id as required typed views, and sends clicks on tv_consult to onViewClicked through a
 * debouncing listener. unbind clears those fields and the click listener. A second call to unbind
 * throws IllegalStateException because the target has already been cleared.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.image.RoundImageView;
import com.obvotix.aquatic.R;

public class InSeasonDiseaseFragment_ViewBinding implements Unbinder {
  private InSeasonDiseaseFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View tvConsult;

  public InSeasonDiseaseFragment_ViewBinding(InSeasonDiseaseFragment target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", RoundImageView.class);
    target.rvDisease = Utils.findRequiredViewAsType(source, R.id.rv_disease, "field 'rvDisease'", RecyclerView.class);
    View view;
    // The required lookup fails when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_consult, "method 'onViewClicked'");
    tvConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InSeasonDiseaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeat call hits the exception above.
    this.target = null;

    target.ivBanner = null;
    target.rvDisease = null;

    // Removing the listener stops the view from keeping a reference back to the fragment.
    tvConsult.setOnClickListener(null);
    tvConsult = null;
  }
}
