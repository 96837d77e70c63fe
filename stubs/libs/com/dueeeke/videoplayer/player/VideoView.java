// Stand-in for DKPlayer 3.2.x (com.dueeeke, not served): a player view that keeps the URL and the play state and
// renders nothing (no decoder runs).
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    protected String mUrl;
    protected BaseVideoController mVideoController;
    protected int mCurrentPlayState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoController(BaseVideoController mediaController) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = mediaController;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            addView(mediaController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mediaController.setPlayState(mCurrentPlayState);
        }
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Starts from idle when a URL is set, or continues a paused play. */
    public void start() {
        // Unlike DKPlayer, no media is opened and the preparing and prepared states are skipped:
        // the state goes straight from idle, or paused, to playing.
        if (mCurrentPlayState == STATE_IDLE ? !TextUtils.isEmpty(mUrl) : mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (mCurrentPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public boolean onBackPressed() {
        // DKPlayer's controller uses Back to leave full screen; this stub's controllers always
        // answer false, so Back is never consumed here.
        return mVideoController != null && mVideoController.onBackPressed();
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }
}
