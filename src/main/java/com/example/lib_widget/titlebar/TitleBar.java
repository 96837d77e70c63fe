/*
 * Title bar made of four text views in a RelativeLayout: a back button on the left, a centered
 * title and two right-hand buttons that start hidden. The back button finishes the Activity found
 * by unwrapping the view's context, unless setLeftButton replaces its click listener. Both right
 * buttons use the same right-aligned position, so showing both would overlap them.
 */
package com.example.lib_widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * @description : 标题栏：左侧返回（默认关闭所在Activity），中间标题，右侧文字按钮
 */
public class TitleBar extends RelativeLayout {

    private TextView mTvLeft;
    private TextView mTvTitle;
    /**
     * Right button whose text and listener come from setRightWhiteTv, which also makes it visible.
     */
    private TextView mTvRightWhite;
    /**
     * Hidden sign-rule button; callers show it and set its listener through getTvRightSignRule.
     */
    private TextView mTvRightSignRule;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTvLeft = addText("返回", RelativeLayout.ALIGN_PARENT_LEFT);
        mTvLeft.setContentDescription("返回");
        mTvLeft.setCompoundDrawablePadding(dp(4));
        mTvLeft.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        mTvTitle = addText("", RelativeLayout.CENTER_IN_PARENT);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvRightWhite = addText("", RelativeLayout.ALIGN_PARENT_RIGHT);
        mTvRightWhite.setTextColor(Color.WHITE);
        mTvRightWhite.setVisibility(GONE);
        mTvRightSignRule = addText("签到规则", RelativeLayout.ALIGN_PARENT_RIGHT);
        mTvRightSignRule.setTextColor(Color.WHITE);
        mTvRightSignRule.setVisibility(GONE);
    }

    /**
     * Creates a text view at least 44dp tall with 12dp side padding, placed by the given parent
     * rule, centered vertically and added to this bar.
     */
    private TextView addText(String text, int rule) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setMinHeight(dp(44));
        tv.setPadding(dp(12), 0, dp(12), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(tv, lp);
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Walks the chain of ContextWrapper base contexts, because a view's context may wrap the
     * Activity; returns null if the chain ends without finding one.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setLeftButtonIcon(int resId) {
        mTvLeft.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftButton(View.OnClickListener listener) {
        // Replaces the default finish behavior entirely.
        mTvLeft.setOnClickListener(listener);
    }

    public void setMiddleTextColor(int color) {
        mTvTitle.setTextColor(color);
        // The back label takes the same color as the title.
        mTvLeft.setTextColor(color);
    }

    public void setRightWhiteTv(String text, View.OnClickListener listener) {
        mTvRightWhite.setText(text);
        mTvRightWhite.setOnClickListener(listener);
        mTvRightWhite.setVisibility(VISIBLE);
    }

    public TextView getTvRightSignRule() {
        return mTvRightSignRule;
    }

    public RelativeLayout getRlTitleBar() {
        return this;
    }
}
