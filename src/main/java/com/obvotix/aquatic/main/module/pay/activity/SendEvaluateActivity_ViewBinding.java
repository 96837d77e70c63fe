/*
 * Binds SendEvaluateActivity's annotated fields to views, and its submit button to onViewClicked,
 * searching either the window's decor view or a given root. Each lookup is required, so a layout
 * missing one of the ids fails at bind time instead of leaving a null field. The submit listener
 * is debounced, which guards against rapid repeat taps. unbind clears the five view fields and the
 * click listener and drops the target; calling it a second time throws IllegalStateException.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.image.sel.ImageSelView;
import com.obvotix.aquatic.R;

public class SendEvaluateActivity_ViewBinding implements Unbinder {
  private SendEvaluateActivity target;

  private View view7f0903f4;

  @UiThread
  public SendEvaluateActivity_ViewBinding(SendEvaluateActivity target) {
    // With no root given, views are searched from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendEvaluateActivity_ViewBinding(final SendEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.tvEtNum = Utils.findRequiredViewAsType(source, R.id.tv_et_num, "field 'tvEtNum'", TextView.class);
    target.rvSku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rvSku'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imageSelView = Utils.findRequiredViewAsType(source, R.id.image_sel_view, "field 'imageSelView'", ImageSelView.class);
    target.videoSelView = Utils.findRequiredViewAsType(source, R.id.video_sel_view, "field 'videoSelView'", ImageSelView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener from the same view.
    view7f0903f4 = view;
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
    SendEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEtNum = null;
    target.rvSku = null;
    target.etContent = null;
    target.imageSelView = null;
    target.videoSelView = null;

    view7f0903f4.setOnClickListener(null);
    view7f0903f4 = null;
  }
}
