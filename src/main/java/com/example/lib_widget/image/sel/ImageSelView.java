/*
 * Grid of image thumbnails, four per row, followed by an add tile while fewer than the maximum
 * count are shown. The path list is the only state: every setter and mutator changes it or a
 * display option and then calls refresh, which removes all children and rebuilds the tiles. A
 * thumbnail's close button removes its path and reports its index. The add tile only notifies the
 * add listener; the caller adds the picked paths with addImg or addImgs.
 */
package com.example.lib_widget.image.sel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.imooc.lib_image_loader.app.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 本地图片选择九宫格：缩略图带删除按钮，未满时末尾显示添加按钮
 */
public class ImageSelView extends GridLayout {

    /**
     * Image paths in display order; a thumbnail's tile index equals its list index.
     */
    private final List<String> mPaths = new ArrayList<>();
    /**
     * Only the value 1 shows delete buttons; any other value shows none.
     */
    private int mCloseType;
    /**
     * Drawable resource for the add tile; 0 means no image, only the label.
     */
    private int mAddImage;
    private String mAddName = "";
    /**
     * The add tile appears only while the path count is below this value; adding past it still
     * stores the paths but shows no add tile.
     */
    private int mMaxImgCount = 9;
    private OnAddListener mListener;
    private OnPhotoRemoveListener mPhotoRemoveListener;

    public ImageSelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(4);
        // With no paths and the default maximum, the first build shows only the add tile.
        refresh();
    }

    /**
     * 1：缩略图右上角显示删除按钮
     */
    public void setCloseType(int closeType) {
        mCloseType = closeType;
        refresh();
    }

    public void setAddImage(int resId) {
        mAddImage = resId;
        refresh();
    }

    public void setAddName(String name) {
        mAddName = name;
        refresh();
    }

    public void setMaxImgCount(int maxImgCount) {
        mMaxImgCount = maxImgCount;
        refresh();
    }

    public void setListener(OnAddListener listener) {
        mListener = listener;
    }

    public void setPhotoRemoveListener(OnPhotoRemoveListener listener) {
        mPhotoRemoveListener = listener;
    }

    public void clearImg() {
        mPaths.clear();
        refresh();
    }

    public void addImgs(List<String> paths) {
        mPaths.addAll(paths);
        refresh();
    }

    public void addImg(String path) {
        mPaths.add(path);
        refresh();
    }

    /**
     * Rebuilds everything on each change, so tile views and the indices their listeners capture
     * never outlive one refresh and always match the current list.
     */
    private void refresh() {
        removeAllViews();
        for (int i = 0; i < mPaths.size(); i++) {
            FrameLayout tile = addTile();
            ImageView ivImg = new ImageView(getContext());
            ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(ivImg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageLoaderManager.getInstance().displayImageForView(ivImg, mPaths.get(i));
            if (mCloseType == 1) {
                TextView tvClose = new TextView(getContext());
                tvClose.setText("×");
                tvClose.setTextColor(Color.WHITE);
                tvClose.setBackgroundColor(0x99000000);
                tvClose.setGravity(Gravity.CENTER);
                tvClose.setContentDescription("删除");
                tile.addView(tvClose, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
                // The index is captured for this refresh, and any removal triggers a new refresh.
                // The listener gets the index the path had before removal, e.g. removing the
                // second of three paths reports 1.
                int position = i;
                tvClose.setOnClickListener(v -> {
                    mPaths.remove(position);
                    refresh();
                    if (mPhotoRemoveListener != null) {
                        mPhotoRemoveListener.onRemove(position);
                    }
                });
            }
        }
        // With a maximum of 9 and 9 paths, no add tile is built.
        if (mPaths.size() < mMaxImgCount) {
            FrameLayout tile = addTile();
            tile.setBackgroundColor(0xFFF2F2F2);
            if (mAddImage != 0) {
                ImageView ivAdd = new ImageView(getContext());
                ivAdd.setImageResource(mAddImage);
                ivAdd.setScaleType(ImageView.ScaleType.FIT_XY);
                tile.addView(ivAdd, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            TextView tvName = new TextView(getContext());
            tvName.setText(mAddName);
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvName.setTextColor(0xFF666666);
            tile.addView(tvName, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            tile.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAdd();
                }
            });
        }
    }

    /**
     * Each tile is 76dp square with 4dp margins, and the grid fills its four columns in order.
     */
    private FrameLayout addTile() {
        FrameLayout tile = new FrameLayout(getContext());
        LayoutParams lp = new LayoutParams();
        lp.width = dp(76);
        lp.height = dp(76);
        lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        addView(tile, lp);
        return tile;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnAddListener {
        void onAdd();
    }

    public interface OnPhotoRemoveListener {
        void onRemove(int position);
    }
}
