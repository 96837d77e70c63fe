/*
 * Full-screen popup whose inner panel slides up into place over 300 ms; tapping the surrounding
 * area dismisses it while taps on the panel itself are swallowed. initView inflates, animates and
 * wires the content, then initWindow sets size, clipping, background and animation style.
 */
package com.obvotix.aquatic.main.module.store.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.example.lib_utils.density.DensityUtil;
import com.obvotix.aquatic.R;

public class CpcsPopuwindow extends PopupWindow {
    private Context mContext;

    public CpcsPopuwindow(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_store_cpcs, null);
        RelativeLayout rlParent = view.findViewById(R.id.rl_parent);
        LinearLayout llParent = view.findViewById(R.id.ll_parent);
        // dip2px turns 280dp into pixels, so the panel starts the same physical distance below its
        // resting place on any screen density.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llParent, "translationY", DensityUtil.dip2px(mContext, 280), 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止点击穿透
            }
        });
        setContentView(view);
        initWindow();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Lets the full-screen window extend past the screen's normal limits, such as under the
        // status bar.
        setClippingEnabled(false);
        // A non-null background, which PopupWindow relies on for outside-touch and back-key
        // dismissal on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popuwindow_scale_anim);
    }
}
