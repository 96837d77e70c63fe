/*
 * Makes a ViewPager as tall as its content instead of as tall as its parent. onMeasure measures
 * pages at the pager's inner width with unbounded height, then measures the pager with exactly
 * that height plus its vertical padding. After resetHeight(position), only that page's height
 * counts, if it comes from a CommonFragmentPageAdapter fragment whose view is attached to this
 * pager. Otherwise the tallest attached child sets the height.
 */
package com.example.lib_widget.viewpager.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @description : 高度随内容变化的 ViewPager：resetHeight 后取该页的高度，之前取各页的最大高度
 */
public class WrapContentHeightViewPager extends ViewPager {

    /**
     * -1 means no page has been chosen, so onMeasure uses the tallest child.
     */
    private int mPosition = -1;

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resetHeight(int position) {
        mPosition = position;
        // requestLayout makes onMeasure run again with the new position.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight(), 0), MeasureSpec.EXACTLY);
        // An UNSPECIFIED height lets each page report its natural height instead of being clipped.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        View page = null;
        if (mPosition >= 0 && getAdapter() instanceof CommonFragmentPageAdapter && mPosition < getAdapter().getCount()) {
            page = ((CommonFragmentPageAdapter) getAdapter()).getItem(mPosition).getView();
        }
        int height = 0;
        // A fragment whose view is not created yet, or not attached to this pager, falls through
        // to the tallest-child path.
        if (page != null && page.getParent() == this) {
            page.measure(childWidthSpec, childHeightSpec);
            height = page.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, childHeightSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }
}
