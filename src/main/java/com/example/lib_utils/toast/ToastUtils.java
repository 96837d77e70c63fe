/*
 * Shows a toast centered on screen whose custom view stacks an icon above white text on a rounded
 * background. All of the views are built on the application context when one is available. The
 * seconds argument only picks between the two platform durations, so the toast never lasts an
 * exact number of seconds.
 */
package com.example.lib_utils.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.lib_utils.density.DensityUtil;

public class ToastUtils {

    /**
     * 屏幕居中显示带图标的提示；seconds 不超过 2 用短时长，否则用长时长
     */
    public static void showCenterToast(Context context, int iconRes, String text, int seconds) {
        // Falls back to the given context when no application context is returned.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int padding = DensityUtil.dip2px(app, 16);

        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B3000000"));
        background.setCornerRadius(DensityUtil.dip2px(app, 8));
        layout.setBackground(background);

        ImageView icon = new ImageView(app);
        icon.setImageResource(iconRes);
        layout.addView(icon);

        TextView textView = new TextView(app);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, DensityUtil.dip2px(app, 8), 0, 0);
        layout.addView(textView);

        Toast toast = new Toast(app);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // For example, 2 gives LENGTH_SHORT and 3 gives LENGTH_LONG.
        toast.setDuration(seconds > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
