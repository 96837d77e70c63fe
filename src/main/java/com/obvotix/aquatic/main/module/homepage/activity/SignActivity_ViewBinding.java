/*
 * Connects SignActivity's layout to its fields and click handler. The constructor looks up each
 * required view by id, stores it in the matching field of the target, and hooks the sign and
 * exchange views to onViewClicked through a debouncing listener. unbind reverses this by clearing
 * the fields and removing the listeners. The one-argument constructor searches the window's decor
 * view.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.image.RoundImageView;
import com.obvotix.aquatic.R;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SignActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View viewSignRightaway;
    private View viewScoreExchange;

    public SignActivity_ViewBinding(SignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error.
        target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
        target.rvScoreExchange = Utils.findRequiredViewAsType(source, R.id.rv_score_exchange, "field 'rvScoreExchange'", RecyclerView.class);
        target.tvHundreds = Utils.findRequiredViewAsType(source, R.id.tv_hundreds, "field 'tvHundreds'", TextView.class);
        target.tvDecade = Utils.findRequiredViewAsType(source, R.id.tv_decade, "field 'tvDecade'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.ivSportrait = Utils.findRequiredViewAsType(source, R.id.iv_sportrait, "field 'ivSportrait'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_rightaway, "method 'onViewClicked'");
        viewSignRightaway = view;
        // A debouncing listener drops repeat clicks that come in too quickly, so a fast double tap
        // does not send two sign requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_score_exchange, "method 'onViewClicked'");
        viewScoreExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a later unbind hits the IllegalStateException above.
        this.target = null;

        target.rvSign = null;
        target.rvScoreExchange = null;
        target.tvHundreds = null;
        target.tvDecade = null;
        target.tvUnit = null;
        target.tvNick = null;
        target.tvScore = null;
        target.ivSportrait = null;

        viewSignRightaway.setOnClickListener(null);
        viewSignRightaway = null;
        viewScoreExchange.setOnClickListener(null);
        viewScoreExchange = null;
    }
}
