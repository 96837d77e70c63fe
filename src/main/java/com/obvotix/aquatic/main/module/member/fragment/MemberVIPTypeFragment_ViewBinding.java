/*
 * Binds the fragment's rv_vip_type list to rvVipType and sends debounced clicks on
 * tv_buy_right_aways to onViewClicked, which takes no argument. unbind clears the field and
 * listener and throws if called a second time.
 */
package com.obvotix.aquatic.main.module.member.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class MemberVIPTypeFragment_ViewBinding implements Unbinder {
  private MemberVIPTypeFragment target;

  /**
   * Holds the buy view so that unbind can detach its listener.
   */
  private View view2131297093;

  @UiThread
  public MemberVIPTypeFragment_ViewBinding(final MemberVIPTypeFragment target, View source) {
    this.target = target;

    View view;
    target.rvVipType = Utils.findRequiredViewAsType(source, R.id.rv_vip_type, "field 'rvVipType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_right_aways, "method 'onViewClicked'");
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberVIPTypeFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVipType = null;

    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
