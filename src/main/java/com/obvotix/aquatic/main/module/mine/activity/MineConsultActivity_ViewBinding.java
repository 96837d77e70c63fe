/*
 * Assigns MineConsultActivity's RecyclerView field from the layout, throwing if the id is missing
 * or does not hold a RecyclerView. unbind nulls the field and may run only once.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class MineConsultActivity_ViewBinding implements Unbinder {
  private MineConsultActivity target;

  public MineConsultActivity_ViewBinding(MineConsultActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public MineConsultActivity_ViewBinding(MineConsultActivity target, View source) {
    this.target = target;

    target.rvConsult = Utils.findRequiredViewAsType(source, R.id.rv_consult, "field 'rvConsult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConsult = null;
  }
}
