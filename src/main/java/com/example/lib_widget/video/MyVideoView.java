/*
 * A thin subclass of the library VideoView that only adds the two-argument constructor, which is
 * the one used when the view is inflated from an XML layout.
 */
package com.example.lib_widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * @description : 视频播放控件
 */
public class MyVideoView extends VideoView {

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
