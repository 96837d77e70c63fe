/*
 * Makes the status bar transparent with content laid out beneath it, then places helper views,
 * each tagged with a fixed string, directly in the decor view at status bar height. setColor shows
 * a tagged background view and pads the content root down. The image variant hides that view and
 * removes the padding, and can push one view down instead. The drawer variant manages a separate
 * dark overlay. Because views are found again by tag, repeated calls reuse one view per tag
 * instead of stacking new ones.
 */
package com.example.lib_utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.lib_utils.screen.ScreenUtils;

/**
 * 沉浸式状态栏：状态栏透明，内容延伸到状态栏下方；需要时在状态栏位置放一个假的背景 View
 */
public class StatusBarUtil {

    /**
     * These tags find the helper views again in the decor view; TAG_OFFSET instead marks a view
     * that has already been moved down.
     */
    private static final String TAG_FAKE_STATUS_BAR = "lib_utils_fake_status_bar";
    private static final String TAG_TRANSLUCENT_VIEW = "lib_utils_translucent_view";
    private static final String TAG_OFFSET = "lib_utils_offset";

    /**
     * 状态栏使用给定背景，内容从状态栏下方开始
     */
    public static void setColor(Activity activity, Drawable drawable) {
        setTransparent(activity.getWindow());
        View fake = fakeView(activity, TAG_FAKE_STATUS_BAR);
        fake.setBackground(drawable);
        fake.setVisibility(View.VISIBLE);
        // Top padding equal to the status bar height keeps content below the fake bar, since
        // setTransparent lets the layout extend under the status bar.
        contentRoot(activity).setPadding(0, ScreenUtils.statusBarHeight, 0, 0);
    }

    /**
     * 内容（通常是图片或自带状态栏占位的头部）延伸到透明状态栏下方；needOffsetView 不为空时下移一个状态栏高度
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparent(activity.getWindow());
        View fake = activity.getWindow().getDecorView().findViewWithTag(TAG_FAKE_STATUS_BAR);
        if (fake != null) {
            fake.setVisibility(View.GONE);
        }
        contentRoot(activity).setPadding(0, 0, 0, 0);
        // The android.R.id.custom tag records that the offset has been applied, so a repeated call
        // does not add the height again. Views without margin layout params are left unchanged.
        if (needOffsetView != null && needOffsetView.getTag(android.R.id.custom) == null
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += ScreenUtils.statusBarHeight;
            needOffsetView.setLayoutParams(lp);
            needOffsetView.setTag(android.R.id.custom, TAG_OFFSET);
        }
    }

    /**
     * DrawerLayout 不再自行处理状态栏区域；alpha 大于 0 时在状态栏位置盖一层半透明黑色
     */
    public static void setTranslucentForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int alpha) {
        setTransparent(activity.getWindow());
        if (drawerLayout != null) {
            // Stops the drawer and its first child from fitting the status bar inset themselves,
            // so their content runs under the transparent bar.
            drawerLayout.setFitsSystemWindows(false);
            if (drawerLayout.getChildCount() > 0) {
                drawerLayout.getChildAt(0).setFitsSystemWindows(false);
            }
        }
        View translucent = activity.getWindow().getDecorView().findViewWithTag(TAG_TRANSLUCENT_VIEW);
        // alpha is the 0–255 alpha of a black overlay. A value of 0 or less hides any existing
        // overlay; for example, 112 gives a black layer at about 44% opacity.
        if (alpha > 0) {
            if (translucent == null) {
                translucent = fakeView(activity, TAG_TRANSLUCENT_VIEW);
            }
            translucent.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            translucent.setVisibility(View.VISIBLE);
        } else if (translucent != null) {
            translucent.setVisibility(View.GONE);
        }
    }

    /**
     * 状态栏文字和图标变为深色（6.0 及以上）
     */
    public static void setStatusBarLightMode(Window window) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23; on older versions nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static void setTransparent(Window window) {
        // A translucent status bar would draw the system scrim. Clearing that flag and drawing the
        // bar backgrounds lets the transparent color show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // The flags are ORed into the current visibility so existing flags, such as the light
        // status bar flag, are kept. LAYOUT_FULLSCREEN lays content out under the status bar, and
        // LAYOUT_STABLE keeps the insets steady.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * The decor view is a FrameLayout, so the added view sits at the top, over the content. If a
     * view with the tag already exists, it is returned unchanged.
     */
    private static View fakeView(Activity activity, String tag) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = decor.findViewWithTag(tag);
        if (view == null) {
            view = new View(activity);
            view.setTag(tag);
            decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.statusBarHeight));
        }
        return view;
    }

    private static View contentRoot(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
