/*
 * Plays a voice message's audio from its URL when its row is clicked, and blinks the row's icon
 * while playback runs. The two static fields form one process-wide playback slot. playVoice fills
 * the slot once prepareAsync is queued, and stopPlayVoice clears it, whether reached from a second
 * click, from completion or from an error. A click while anything is playing first stops the
 * current listener; if that listener has the same message id, the click ends there, otherwise this
 * message starts.
 */
package com.example.lib_chatui.chat.controller;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_chatui.chat.message.MessageBean;

import java.io.IOException;

/**
 * 点击语音消息：播放其音频，图标闪动；再点同一条停止，点另一条先停止当前的
 */
public class EaseChatRowVoicePlayClickListener implements View.OnClickListener {
    /**
     * Static, so it is shared by every listener instance; it is true from a successful playVoice
     * until stopPlayVoice.
     */
    public static boolean isPlaying = false;
    public static EaseChatRowVoicePlayClickListener currentPlayListener = null;
    private final MessageBean mMessage;
    private final ImageView mVoiceIcon;
    private final Activity mActivity;
    private MediaPlayer mMediaPlayer;

    public EaseChatRowVoicePlayClickListener(MessageBean message, ImageView voiceIcon,
                                             RecyclerView.Adapter<?> adapter, Activity activity) {
        mMessage = message;
        mVoiceIcon = voiceIcon;
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (isPlaying) {
            // Compared before stopping, because stopPlayVoice sets currentPlayListener to null.
            boolean same = TextUtils.equals(currentPlayListener.mMessage.getMessageId(), mMessage.getMessageId());
            currentPlayListener.stopPlayVoice();
            if (same) {
                return;
            }
        }
        playVoice();
    }

    private void playVoice() {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(mMessage.getAudioUrl());
            // Playback begins only when asynchronous preparation finishes, so the UI thread does
            // not wait while the URL loads.
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mMediaPlayer.setOnCompletionListener(mp -> stopPlayVoice());
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                stopPlayVoice();
                Toast.makeText(mActivity, "播放失败", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            Toast.makeText(mActivity, "播放失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only if setup did not throw; the slot is claimed here, before playback has
        // actually started.
        isPlaying = true;
        currentPlayListener = this;
        // Fades the icon between full and 30% opacity every 400 ms, reversing with no end until
        // clearAnimation is called.
        AlphaAnimation blink = new AlphaAnimation(1f, 0.3f);
        blink.setDuration(400);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        mVoiceIcon.startAnimation(blink);
    }

    public void stopPlayVoice() {
        mVoiceIcon.clearAnimation();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPlaying = false;
        currentPlayListener = null;
    }
}
