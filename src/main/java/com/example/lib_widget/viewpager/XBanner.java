/*
 * Shows a swipeable row of images loaded from URLs, with a strip of dots along the bottom that
 * marks the current page. The constructor stacks a ViewPager that fills the frame and a dot strip
 * over its bottom edge, and hooks page changes so the dots get recoloured. A Builder collects the
 * URLs and display options. build applies them: it sets the height, installs an adapter that
 * creates one ImageView per page on demand, and rebuilds one dot per URL. A positive height needs
 * the view to already have layout params, which build edits and reapplies.
 */
package com.example.lib_widget.viewpager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.imooc.lib_image_loader.app.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 图片轮播，可滑动切换，底部指示点
 */
public class XBanner extends FrameLayout {

    /** 指示点位置 */
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

    /**
     * The selected dot is opaque white. The other dots use the same white with alpha 0x80, which
     * is 128 of 255, so they look about half transparent.
     */
    private static final int COLOR_POINT_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_POINT_NORMAL = 0x80FFFFFF;

    private final ViewPager mViewPager;
    private final LinearLayout mPointLayout;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The ViewPager is added first, so the dot strip added after it is drawn on top of the
        // images.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(context);
        mPointLayout.setPadding(dp(10), dp(6), dp(10), dp(6));
        // The strip spans the full width at its own height and is pinned to the bottom by the
        // gravity. The padding set above gives it 10dp on each side and 6dp above and below.
        addView(mPointLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // This keeps the dots in step with swipes. build calls selectPoint(0) itself to set the
        // starting state after the dots are rebuilt.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });
    }

    public void build(Builder builder) {
        // A height of 0 (the Builder default) or a negative height leaves whatever height the
        // layout already gave the view.
        if (builder.mHeight > 0) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = builder.mHeight;
            setLayoutParams(lp);
        }
        // The scale type is stored as an ordinal and turned back into an enum by indexing
        // values(). The default is CENTER_CROP's ordinal.
        ImageView.ScaleType scaleType = ImageView.ScaleType.values()[builder.mScaleType];
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count comes from the Builder's own copy of the URL list, so later changes to
                // the caller's list do not reach the banner.
                return builder.mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is keyed by its ImageView, because instantiateItem returns the view
                // itself as the page object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(scaleType);
                ImageLoaderManager.getInstance().displayImageForView(imageView, builder.mUrls.get(position));
                // position is captured per page, so a click reports that page's index. The
                // listener is read from the builder at click time, so a null listener just ignores
                // clicks.
                imageView.setOnClickListener(v -> {
                    if (builder.mListener != null) {
                        builder.mListener.onItemClick(position);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view lets the ViewPager drop pages outside its offscreen range.
                // They are rebuilt through instantiateItem when the user returns to them.
                container.removeView((View) object);
            }
        });

        // The strip is cleared first, so calling build again replaces the dots instead of adding
        // to them.
        mPointLayout.removeAllViews();
        mPointLayout.setVisibility(builder.mShowPoint ? VISIBLE : GONE);
        // Any value other than LEFT or RIGHT centres the dots.
        mPointLayout.setGravity(builder.mLayoutPosition == LEFT ? Gravity.LEFT
                : builder.mLayoutPosition == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        // One 6dp dot is added per URL, with 3dp on each side, so each dot takes 12dp of width.
        // For example, 5 URLs give 60dp plus the strip's padding. An empty list gives no dots.
        for (int i = 0; i < builder.mUrls.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            mPointLayout.addView(point, lp);
        }
        selectPoint(0);
    }

    /**
     * Every dot gets a fresh oval drawable coloured for its state. A position equal to or past the
     * dot count leaves all dots translucent.
     */
    private void selectPoint(int position) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? COLOR_POINT_SELECTED : COLOR_POINT_NORMAL);
            mPointLayout.getChildAt(i).setBackground(drawable);
        }
    }

    /**
     * Converts dp to pixels with the current display density and truncates the result. For
     * example, at density 3.0, dp(6) is 18 pixels.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static class Builder {

        private final List<String> mUrls;
        private int mScaleType = ImageView.ScaleType.CENTER_CROP.ordinal();
        /**
         * 0 means keep the height from the layout (see build).
         */
        private int mHeight;
        private int mLayoutPosition = CENTER;
        private boolean mShowPoint = true;
        private OnBannerItemClickListener mListener;

        public Builder(List<String> urls) {
            // The URLs are copied, so the caller's list can change after this without affecting
            // the banner.
            mUrls = new ArrayList<>(urls);
        }

        /**
         * @param scaleType ImageView.ScaleType 的序号
         */
        public Builder setScaleType(int scaleType) {
            mScaleType = scaleType;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        /**
         * @param layoutPosition 指示点位置：LEFT / CENTER / RIGHT
         */
        public Builder setLayoutPosition(int layoutPosition) {
            mLayoutPosition = layoutPosition;
            return this;
        }

        public Builder showPoint(boolean showPoint) {
            mShowPoint = showPoint;
            return this;
        }

        /**
         * Despite the add- name, this stores a single listener and replaces any earlier one.
         */
        public Builder addOnBannerItemClickListener(OnBannerItemClickListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
