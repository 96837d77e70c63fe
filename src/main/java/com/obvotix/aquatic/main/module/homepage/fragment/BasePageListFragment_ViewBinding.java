/*
 * Butter Knife view binding for BasePageListFragment. The constructor looks up the recyclerview
 * and refreshLayout views in source and assigns them to the target, and the lookup throws if
 * either view is missing or has the wrong type. unbind sets both fields and the target to null,
 * and a second call throws IllegalStateException.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BasePageListFragment_ViewBinding implements Unbinder {
    private BasePageListFragment target;

    public BasePageListFragment_ViewBinding(BasePageListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BasePageListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
