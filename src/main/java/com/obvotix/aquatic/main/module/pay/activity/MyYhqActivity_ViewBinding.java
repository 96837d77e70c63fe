/*
 * Binds MyYhqActivity's tab bar and pager by id, from the window's decor view unless another
 * source view is supplied, and nulls both fields on unbind.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;

public class MyYhqActivity_ViewBinding implements Unbinder {
    private MyYhqActivity target;

    @UiThread
    public MyYhqActivity_ViewBinding(MyYhqActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyYhqActivity_ViewBinding(MyYhqActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here, with the quoted field name in the
        // message.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyYhqActivity target = this.target;
        // Unbinding twice throws, since the stored target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabLayout = null;
        target.viewpager = null;
    }
}
