/*
 * Binds tvRule and routes clicks on the back icon to onViewClicked through a debouncing listener.
 * unbind clears the field and the listener, and throws IllegalStateException if called a second
 * time. The one-argument constructor uses the window's decor view as the search root.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class SignRuleActivity_ViewBinding implements Unbinder {
    private SignRuleActivity target;

    /**
     * Kept so unbind can remove the click listener from the back icon.
     */
    private View viewBack;

    public SignRuleActivity_ViewBinding(SignRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignRuleActivity_ViewBinding(final SignRuleActivity target, View source) {
        this.target = target;

        View view;
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The no-argument onViewClicked is called, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SignRuleActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRule = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
