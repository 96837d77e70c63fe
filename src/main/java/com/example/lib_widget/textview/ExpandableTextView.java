/*
 * Wraps a single TextView and, while collapsed, measures it to the height of its first five lines
 * instead of its full height. The mExpanded flag decides which height onMeasure uses; onClick
 * flips it, requests a new layout and notifies the listener.
 */
package com.example.lib_widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @description : 可展开/收起的文本，收起时最多显示5行
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 5;

    private final TextView mTextView;
    private boolean mExpanded;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After super.onMeasure the TextView has a layout, so getLineCount is its real wrapped
        // line count; text of five lines or fewer is never cut.
        if (!mExpanded && mTextView.getLineCount() > MAX_COLLAPSED_LINES) {
            // 收起时只显示前5行的高度，TextView 的行数不变
            int height = mTextView.getLayout().getLineTop(MAX_COLLAPSED_LINES)
                    + mTextView.getCompoundPaddingTop() + mTextView.getCompoundPaddingBottom();
            // Measuring the child again with exact sizes keeps its full text layout but shrinks
            // its bounds to the five-line height, so later lines fall outside them.
            mTextView.measure(MeasureSpec.makeMeasureSpec(mTextView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            // Container height is the shortened child height plus this layout's own vertical
            // padding.
            setMeasuredDimension(getMeasuredWidth(), height + getPaddingTop() + getPaddingBottom());
        }
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        requestLayout();
        if (mListener != null) {
            mListener.onExpandStateChanged(mTextView, mExpanded);
        }
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
