/*
 * Finds the cash detail list and the two cash text views in the root view and assigns them to the
 * activity's fields. Unbind nulls those fields and drops the activity reference. Without an
 * explicit root, the window's decor view is searched.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class FriendInviteCashActivity_ViewBinding implements Unbinder {
    private FriendInviteCashActivity target;

    public FriendInviteCashActivity_ViewBinding(FriendInviteCashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendInviteCashActivity_ViewBinding(FriendInviteCashActivity target, View source) {
        this.target = target;

        target.rvCashDetail = Utils.findRequiredViewAsType(source, R.id.rv_cash_detail, "field 'rvCashDetail'", RecyclerView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.tvCashOut = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'tvCashOut'", TextView.class);
    }

    @Override
    public void unbind() {
        FriendInviteCashActivity target = this.target;
        // Reading and clearing target first means a second unbind throws rather than touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCashDetail = null;
        target.tvCash = null;
        target.tvCashOut = null;
    }
}
