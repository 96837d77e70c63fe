/*
 * Looks up StoreClassifyListActivity's four views by id under a source view and assigns them to
 * its fields, and unbind nulls them again; no click listeners are registered. The one-argument
 * constructor searches the window's decor view, so the content view must be set first.
 */
package com.obvotix.aquatic.main.module.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class StoreClassifyListActivity_ViewBinding implements Unbinder {
  private StoreClassifyListActivity target;

  public StoreClassifyListActivity_ViewBinding(StoreClassifyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when the id is missing or the view has another type.
   */
  public StoreClassifyListActivity_ViewBinding(StoreClassifyListActivity target, View source) {
    this.target = target;

    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreClassifyListActivity target = this.target;
    // Nulling target before the fields means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeft = null;
    target.ivBanner = null;
    target.tvBannerTitle = null;
    target.rvRight = null;
  }
}
