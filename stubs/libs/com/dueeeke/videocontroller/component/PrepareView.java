// Stand-in for DKPlayer 3.2.x (com.dueeeke, not served): the cover shown before playing, with the app's ids thumb
// and start_play.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends FrameLayout implements IControlComponent {

    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        // DKPlayer inflates these views from its own layout; here each id is looked up by name in
        // the app's package at run time, and is 0 if the app defines none.
        thumb.setId(getResources().getIdentifier("thumb", "id", context.getPackageName()));
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView startPlay = new ImageView(context);
        startPlay.setId(getResources().getIdentifier("start_play", "id", context.getPackageName()));
        addView(startPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
    }
}
