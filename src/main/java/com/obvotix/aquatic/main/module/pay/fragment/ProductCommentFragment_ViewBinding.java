/*
 * Binds the views of ProductCommentFragment. The constructor finds the comment RecyclerView and
 * two sort views in source, assigns the list to the target and sends clicks on either sort view to
 * target.onViewClicked. unbind clears all of this and may run only once.
 */
package com.obvotix.aquatic.main.module.pay.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class ProductCommentFragment_ViewBinding implements Unbinder {
  private ProductCommentFragment target;

  /**
   * Both view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131297551;

  private View view2131297552;

  @UiThread
  public ProductCommentFragment_ViewBinding(final ProductCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if rv_comment is missing or is not a RecyclerView; the string
    // names the field in that error.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_default, "method 'onViewClicked'");
    view2131297551 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_time, "method 'onViewClicked'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCommentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComment = null;

    // Removing the listeners drops their references to the fragment before the view fields are
    // cleared.
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
  }
}
