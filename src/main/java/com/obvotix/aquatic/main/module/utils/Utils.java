package com.obvotix.aquatic.main.module.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;

public class Utils {

    /**
     * 设置空布局
     * @param context
     * @param adapter
     * @param resId
     * @param info
     */
    public static void setEmptyAdapter(Context context, BaseQuickAdapter adapter, int resId, String info) {
        // A new empty view per call; it replaces any empty view the adapter had.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_layouy, null);
        ImageView iv = emptyView.findViewById(R.id.iv);
        TextView tv = emptyView.findViewById(R.id.tv);
        iv.setImageResource(resId);
        tv.setText(info);
        adapter.setEmptyView(emptyView);
    }

    /**
     * Ends a page request that failed: page 1 ends the refresh, a later page ends load-more and is
     * given back, so the next load-more asks for it again. Returns the page to keep.
     */
    public static int finishFailedPage(SmartRefreshLayout refreshLayout, int page) {
        if (page == 1) {
            refreshLayout.finishRefresh();
            return page;
        }
        refreshLayout.finishLoadMore();
        return page - 1;
    }

    /**
     * Returns a representative frame of the video. setDataSource throws for a path that cannot be
     * opened; the retriever is released either way.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
