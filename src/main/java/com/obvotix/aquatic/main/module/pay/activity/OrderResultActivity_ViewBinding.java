/*
 * Attaches debounced click listeners to the go-home and view-order buttons, both forwarding to
 * OrderResultActivity.onViewClicked with the tapped view. No views are stored in the activity;
 * they are kept only here so unbind can detach them.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;

public class OrderResultActivity_ViewBinding implements Unbinder {
    private OrderResultActivity target;

    private View view7f090383;
    private View view7f0903fc;

    public OrderResultActivity_ViewBinding(OrderResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent from the view tree, so both buttons must stay in the
     * layout.
     */
    public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_go_home, "method 'onViewClicked'");
        view7f090383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_view_order, "method 'onViewClicked'");
        view7f0903fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is cleared directly without a local copy, since there are no activity
        // fields to null; a second call still finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f090383.setOnClickListener(null);
        view7f090383 = null;
        view7f0903fc.setOnClickListener(null);
        view7f0903fc = null;
    }
}
