/*
 * Full-screen popup that shows the freight rule text passed in as body. The constructor saves body
 * before initView, which puts it into tv_tempName, slides the content panel up from 110dp below to
 * 0 over 300 ms, and wires the taps. Only the backdrop and the close icon dismiss the popup. The
 * panel and the ll_share row get empty listeners. initWindow then makes the window cover the
 * screen, unclipped, with the shared animation style.
 */
package com.obvotix.aquatic.main.module.store.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lib_utils.density.DensityUtil;
import com.obvotix.aquatic.R;

/**
 * @describe: 运费规则
 */

public class YfgzPopuwindow extends PopupWindow {

    private Context mContext;
    private String body;

    public YfgzPopuwindow(Context context, String body) {
        super(context);
        this.mContext = context;
        this.body = body;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_store_yfgz,null);
        RelativeLayout rl_parent = view.findViewById(R.id.rl_parent);
        LinearLayout ll_content = view.findViewById(R.id.ll_parent);
        LinearLayout ll_share = view.findViewById(R.id.ll_share);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_tempName = view.findViewById(R.id.tv_tempName);
        //设置邮费规则
        tv_tempName.setText(body);



        // The same slide-in as the share popup, starting 110dp below, with dp converted to pixels
        // for the screen density.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_content,"translationY",DensityUtil.dip2px(mContext,110),0);
        animator.setDuration(300);
        animator.start();

        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // An empty listener makes the panel clickable, so taps inside it are consumed rather than
        // falling through to rl_parent and closing the popup.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // This row only consumes taps and triggers nothing.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);

        initWindow();


    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Unclipped, so the full-screen backdrop may extend past the screen edges.
        setClippingEnabled(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popuwindow_scale_anim);
    }
}
