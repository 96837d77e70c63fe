/*
 * Refresh header that is simply a padded, centered text view with a fixed refreshing message; it
 * meets the refresh library's header interface by returning itself as its view.
 */
package com.example.lib_widget.refresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * @description : 下拉刷新头部，刷新时显示提示文字
 */
public class CustomRefreshHeader extends AppCompatTextView implements RefreshHeader {

    public CustomRefreshHeader(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        setText("正在刷新...");
    }

    @Override
    public View getView() {
        // The header view is this text view itself, so no wrapper view is added.
        return this;
    }
}
