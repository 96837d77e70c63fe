/*
 * Extends the standard video controller so that a double tap first notifies an optional listener
 * and then still runs the parent's double-tap handling, which keeps its own play/pause toggling.
 * Only one listener is held, and setting another replaces it.
 */
package com.example.lib_widget.video;

import android.content.Context;
import android.view.MotionEvent;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * @description : 视频控制器，双击时（播放/暂停之外）回调监听
 */
public class MyVideoController extends StandardVideoController {

    private OnVideoDoubleClickListener mDoubleClickListener;

    public MyVideoController(Context context) {
        super(context);
    }

    public void setOnVideoDoubleClickListener(OnVideoDoubleClickListener listener) {
        mDoubleClickListener = listener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mDoubleClickListener != null) {
            mDoubleClickListener.onDoubleClick();
        }
        return super.onDoubleTap(e);
    }

    public interface OnVideoDoubleClickListener {
        void onDoubleClick();
    }
}
