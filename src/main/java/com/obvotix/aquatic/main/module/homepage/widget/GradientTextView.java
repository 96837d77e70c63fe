/*
 * Paints its text with a horizontal two-color linear gradient, rebuilt on every size change so the
 * gradient always spans the view's current width.
 */
package com.obvotix.aquatic.main.module.homepage.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 类描述:文字水平渐变色
 */

public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public GradientTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from x=0 to x=w at y=0, so color changes only across the width. CLAMP
        // repeats each end color past those points, and the paint's shader then applies it to all
        // text drawn.
        LinearGradient backLG = new LinearGradient(0, 0, w, 0, -5934771, -6529485,
                Shader.TileMode.CLAMP);
        getPaint().setShader(backLG);
    }


}
