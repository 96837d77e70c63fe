/*
 * Binds the view with id recyclerview to the fragment's recyclerView field when the binding is
 * built, and clears that field on unbind.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class HomePageListFragment_ViewBinding implements Unbinder {
    private HomePageListFragment target;

    public HomePageListFragment_ViewBinding(HomePageListFragment target, View source) {
        this.target = target;

        // ButterKnife throws if the layout has no such view or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomePageListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so each binding can be unbound once; a second call hits the
        // check above.
        this.target = null;

        target.recyclerView = null;
    }
}
