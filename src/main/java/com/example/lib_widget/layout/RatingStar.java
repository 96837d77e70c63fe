/*
 * Row of five star text views: tapping star n colors stars 1 to n as selected and the rest as
 * normal, then reports n to the listener. No rating is stored; the selection exists only as the
 * star colors.
 */
package com.example.lib_widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @description : 五星评分，点击第几颗星即评几分
 */
public class RatingStar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_SELECTED = 0xFFFFB400;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;

    private OnSelectRating mSelectRating;

    public RatingStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            TextView tvStar = new TextView(context);
            tvStar.setText("★");
            tvStar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tvStar.setTextColor(COLOR_NORMAL);
            tvStar.setContentDescription((i + 1) + "星");
            // Copied into a final local so each click lambda keeps its own 1-based grade.
            int grade = i + 1;
            tvStar.setOnClickListener(v -> {
                showGrade(grade);
                if (mSelectRating != null) {
                    mSelectRating.getRatingGrade(grade);
                }
            });
            addView(tvStar);
        }
    }

    private void showGrade(int grade) {
        // Colors by child index, e.g. grade 3 marks children 0, 1 and 2 as selected; the cast
        // holds because the constructor adds only star TextViews.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < grade ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    public void setSelectRating(OnSelectRating selectRating) {
        mSelectRating = selectRating;
    }

    public interface OnSelectRating {
        void getRatingGrade(int grade);
    }
}
