/*
 * Binds FeedBackActivity's text field and image selector by id. It routes debounced clicks on the
 * commit view to the activity's parameterless onViewClicked. unbind clears those fields and the
 * listener, and it throws if called a second time.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.image.sel.ImageSelView;
import com.obvotix.aquatic.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View tvCommitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Views are searched under the window's decor view, which holds the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imageSelView = Utils.findRequiredViewAsType(source, R.id.image_sel_view, "field 'imageSelView'", ImageSelView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.imageSelView = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
