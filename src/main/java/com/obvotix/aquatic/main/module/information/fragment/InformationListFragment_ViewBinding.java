package com.obvotix.aquatic.main.module.information.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class InformationListFragment_ViewBinding implements Unbinder {
  private InformationListFragment target;

  public InformationListFragment_ViewBinding(InformationListFragment target, View source) {
    this.target = target;

    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InformationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInformation = null;
  }
}
