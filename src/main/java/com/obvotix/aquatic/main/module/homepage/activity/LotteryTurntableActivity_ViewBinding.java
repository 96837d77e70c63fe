/*
 * Connects the lottery turntable screen's views to its activity. It stores the start image, the
 * wheel and the award rank list in fields. Clicks on the start image, the back-to-homepage text
 * and the award record text all go to the one onViewClicked method, which must tell them apart by
 * the clicked view. Unbind nulls the fields, detaches the three click listeners and releases the
 * activity.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.widget.LuckSpan;

public class LotteryTurntableActivity_ViewBinding implements Unbinder {
    private LotteryTurntableActivity target;

    /**
     * Views with click listeners are kept here so unbind can detach them; the two text views have
     * no field on the activity.
     */
    private View ivStartView;
    private View tvBackHomepageView;
    private View tvAwardRecordView;

    public LotteryTurntableActivity_ViewBinding(LotteryTurntableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below call it.
     */
    public LotteryTurntableActivity_ViewBinding(final LotteryTurntableActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_start, "field 'mIvStart' and method 'onViewClicked'");
        target.mIvStart = Utils.castView(view, R.id.iv_start, "field 'mIvStart'", ImageView.class);
        ivStartView = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread runs its posted re-enable step, so a fast double tap usually gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLuckSpan = Utils.findRequiredViewAsType(source, R.id.ls_lucky, "field 'mLuckSpan'", LuckSpan.class);
        target.rvAwardRank = Utils.findRequiredViewAsType(source, R.id.rv_award_rank, "field 'rvAwardRank'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_back_homepage, "method 'onViewClicked'");
        tvBackHomepageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_award_record, "method 'onViewClicked'");
        tvAwardRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LotteryTurntableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvStart = null;
        target.mLuckSpan = null;
        target.rvAwardRank = null;

        // Listeners are removed before the references are dropped; otherwise clicks would still
        // reach the unbound activity, whose fields are now null.
        ivStartView.setOnClickListener(null);
        ivStartView = null;
        tvBackHomepageView.setOnClickListener(null);
        tvBackHomepageView = null;
        tvAwardRecordView.setOnClickListener(null);
        tvAwardRecordView = null;
    }
}
