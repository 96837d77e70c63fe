/*
 * Caches the screen width and status bar height in static fields. The values come first from
 * system resources when the class loads, then from the app's own resources when init is called. If
 * the status_bar_height dimen is missing, the height is set to 0.
 */
package com.example.lib_utils.screen;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static int screenWidth;
    public static int statusBarHeight;

    static {
        fill(Resources.getSystem());
    }

    /**
     * 由 Application 调用，用应用自身的显示参数覆盖静态初始化的值
     */
    public static void init(Context context) {
        fill(context.getResources());
    }

    private static void fill(Resources res) {
        screenWidth = res.getDisplayMetrics().widthPixels;
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
