package com.obvotix.aquatic.main.module.information.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class InformationVideoFragment_ViewBinding implements Unbinder {
  private InformationVideoFragment target;

  public InformationVideoFragment_ViewBinding(InformationVideoFragment target, View source) {
    this.target = target;

    target.rgVideo = Utils.findRequiredViewAsType(source, R.id.rg_video, "field 'rgVideo'", RadioGroup.class);
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InformationVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgVideo = null;
    target.rvInformation = null;
  }
}
