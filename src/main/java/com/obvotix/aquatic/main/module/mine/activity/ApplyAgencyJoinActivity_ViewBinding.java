/*
 * Binds the activity's views and click handlers through ButterKnife. The constructor looks up each
 * required view in the given root and assigns it to the activity's field. It routes clicks on six
 * views to onViewClicked through debouncing listeners. unbind reverses this by nulling the fields
 * and detaching the listeners, and a binding may be unbound only once.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class ApplyAgencyJoinActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private ApplyAgencyJoinActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener, including the two views that
   * have no field in the activity.
   */
  private View viewCertification;

  private View viewIdcard;

  private View viewIdcardReverse;

  private View viewRealPortrait;

  private View viewSelectSpecial;

  private View viewCommit;

  public ApplyAgencyJoinActivity_ViewBinding(ApplyAgencyJoinActivity target) {
    // With only an activity given, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAgencyJoinActivity_ViewBinding(final ApplyAgencyJoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the string names the field in that error.
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.etTelphone = Utils.findRequiredViewAsType(source, R.id.et_telphone, "field 'etTelphone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etWxcode = Utils.findRequiredViewAsType(source, R.id.et_wxcode, "field 'etWxcode'", EditText.class);
    target.etWorkYear = Utils.findRequiredViewAsType(source, R.id.et_work_year, "field 'etWorkYear'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The clickable view is looked up once and then cast, so the same instance both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_certification, "field 'ivCertification' and method 'onViewClicked'");
    target.ivCertification = Utils.castView(view, R.id.iv_certification, "field 'ivCertification'", ImageView.class);
    viewCertification = view;
    // The debouncing listener drops a click that follows too soon after the last one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onViewClicked'");
    target.ivIdcard = Utils.castView(view, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
    viewIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse' and method 'onViewClicked'");
    target.ivIdcardReverse = Utils.castView(view, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
    viewIdcardReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_portrait, "field 'ivRealPortrait' and method 'onViewClicked'");
    target.ivRealPortrait = Utils.castView(view, R.id.iv_real_portrait, "field 'ivRealPortrait'", ImageView.class);
    viewRealPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The expertise row and the submit button have no field in the activity; only their listeners
    // are bound.
    view = Utils.findRequiredView(source, R.id.rl_select_special, "method 'onViewClicked'");
    viewSelectSpecial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAgencyJoinActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call hit the check above.
    this.target = null;

    // Clearing the fields drops the activity's references into the view tree.
    target.tvSpecial = null;
    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etTelphone = null;
    target.etAddress = null;
    target.etWxcode = null;
    target.etWorkYear = null;
    target.etContent = null;
    target.ivCertification = null;
    target.ivIdcard = null;
    target.ivIdcardReverse = null;
    target.ivRealPortrait = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    viewCertification.setOnClickListener(null);
    viewCertification = null;
    viewIdcard.setOnClickListener(null);
    viewIdcard = null;
    viewIdcardReverse.setOnClickListener(null);
    viewIdcardReverse = null;
    viewRealPortrait.setOnClickListener(null);
    viewRealPortrait = null;
    viewSelectSpecial.setOnClickListener(null);
    viewSelectSpecial = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
