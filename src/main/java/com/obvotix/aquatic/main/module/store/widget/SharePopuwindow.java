/*
 * Full-screen share sheet for one product. initView slides the content panel up from 227dp below
 * its resting place to 0 over 300 ms and wires the taps. The backdrop and the close icon dismiss
 * the popup, and the share row hands the product's mini-program path, name and picture to
 * ShareUtils.share. initWindow then sizes the window to the whole screen and applies the animation
 * style.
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

import com.example.lib_utils.density.DensityUtil;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.Constants;
import com.obvotix.aquatic.main.module.store.bean.ProductDetailModel;
import com.obvotix.aquatic.main.module.utils.ShareUtils;

/**
 * @describe: 分享
 */

public class SharePopuwindow extends PopupWindow {

    private Context mContext;
    private ProductDetailModel.DataBean mProductBean;

    public SharePopuwindow(Context context, ProductDetailModel.DataBean productDetailBean) {
        super(context);
        this.mContext = context;
        mProductBean = productDetailBean;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_store_share,null);
        RelativeLayout rl_parent = view.findViewById(R.id.rl_parent);
        LinearLayout ll_content = view.findViewById(R.id.ll_parent);
        LinearLayout ll_share = view.findViewById(R.id.ll_share);
        ImageView iv_close = view.findViewById(R.id.iv_close);


        // Converted from dp to pixels so that the 227 offset covers the same physical distance at
        // any screen density.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_content,"translationY",DensityUtil.dip2px(mContext,227),0);
        animator.setDuration(300);
        animator.start();

        rl_parent.setOnClickListener(v -> dismiss());
        // An empty listener makes the panel clickable, so taps on it are consumed here instead of
        // reaching rl_parent and dismissing the popup.
        ll_content.setOnClickListener(v -> {});
        // The path is Constants.SHARE_PRODUCT followed by the product id; getProductExpandAppVo
        // must be non-null when the row is tapped, and the popup stays open after sharing.
        ll_share.setOnClickListener(v -> ShareUtils.share(mContext, Constants.SHARE_PRODUCT+mProductBean.getProductExpandAppVo().getId(),
                mProductBean.getProductExpandAppVo().getProName(), mProductBean.getProductExpandAppVo().getPic()));
        iv_close.setOnClickListener(v -> dismiss());

        setContentView(view);

        initWindow();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Lets the window extend past the screen edges, so the full-screen backdrop can also cover
        // areas such as the status bar.
        setClippingEnabled(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popuwindow_scale_anim);
    }
}
