/*
 * Records a voice message while the user holds the speak button, driven by touch events that the
 * host forwards into onPressToSpeakBtnTouch. On a press, it checks the microphone permission,
 * starts a MediaRecorder into a timestamped .m4a cache file and shows this panel. Moving above the
 * button's top edge switches the hint to cancel. On release or cancel it stops the recorder, hides
 * the panel, and either deletes the file or passes its path and whole seconds to the callback. A
 * non-null mRecorder marks a recording in progress and stops a second press from starting another.
 */
package com.example.lib_chatui.chat.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.lib_utils.density.DensityUtil;

import java.io.File;
import java.io.IOException;

/**
 * 按住说话时显示的录音提示，按下开始录音，松开结束，上滑松开取消
 */
public class EaseVoiceRecorderView extends LinearLayout {
    private static final String HINT_RECORDING = "手指上滑，取消发送";
    private static final String HINT_RELEASE_TO_CANCEL = "松开手指，取消发送";
    private final TextView mHint;
    /**
     * Kept as a field so showHint can change the panel's color without replacing its background.
     */
    private final GradientDrawable mBackground = new GradientDrawable();
    private MediaRecorder mRecorder;
    private File mVoiceFile;
    private long mStartTime;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = DensityUtil.dip2px(context, 16);
        setPadding(padding, padding, padding, padding);
        mBackground.setCornerRadius(DensityUtil.dip2px(context, 8));
        mBackground.setColor(0xCC333333);
        setBackground(mBackground);
        ImageView mic = new ImageView(context);
        mic.setImageResource(android.R.drawable.ic_btn_speak_now);
        int size = DensityUtil.dip2px(context, 64);
        addView(mic, new LayoutParams(size, size));
        mHint = new TextView(context);
        mHint.setTextColor(0xFFFFFFFF);
        mHint.setText(HINT_RECORDING);
        addView(mHint);
    }

    /**
     * v 是"按住 说话"按钮，voiceToggle、moreButton 在录音时不可用
     */
    public boolean onPressToSpeakBtnTouch(View v, View voiceToggle, View moreButton, MotionEvent event,
                                          EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without the permission, a press only triggers the permission request; recording
                // starts on a later press once the permission is granted.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Permission can only be requested from an Activity; with any other context,
                    // the press is consumed and does nothing.
                    if (getContext() instanceof Activity) {
                        ActivityCompat.requestPermissions((Activity) getContext(),
                                new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                    }
                    return true;
                }
                // A second press while recording is consumed and ignored.
                if (mRecorder != null) {
                    return true;
                }
                if (!startRecording()) {
                    Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // Holds the pressed look on the button for the whole recording.
                v.setPressed(true);
                ((TextView) v).setText("松开 结束");
                // The toggle and "+" buttons are disabled so the input mode and the grid cannot
                // change during a recording.
                voiceToggle.setEnabled(false);
                moreButton.setEnabled(false);
                showHint(false);
                setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRecorder != null) {
                    // Event Y is relative to the button, so a negative value means the finger is
                    // above the button's top edge.
                    showHint(event.getY() < 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no recording in progress, such as after a permission request or a
                // failed start, needs no cleanup.
                if (mRecorder == null) {
                    return true;
                }
                v.setPressed(false);
                ((TextView) v).setText("按住 说话");
                voiceToggle.setEnabled(true);
                moreButton.setEnabled(true);
                // INVISIBLE rather than GONE keeps the panel's space in the layout.
                setVisibility(INVISIBLE);
                // A system cancel counts the same as sliding up: both delete the file without
                // showing the too-short message. A failed stop also deletes the file and shows
                // that message.
                boolean cancelled = event.getAction() == MotionEvent.ACTION_CANCEL || event.getY() < 0;
                boolean stopped = stopRecording();
                // Whole seconds, truncated: 1999 ms gives 1 and is kept, while 999 ms gives 0 and
                // is discarded.
                int seconds = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
                if (cancelled || !stopped || seconds < 1) {
                    mVoiceFile.delete();
                    if (!cancelled) {
                        Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    callback.onVoiceRecordComplete(mVoiceFile.getAbsolutePath(), seconds);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean startRecording() {
        // The timestamp in the name gives each recording its own cache file.
        mVoiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            // The setters run in the order MediaRecorder requires: source, format, encoder and
            // output file, then prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // A failed setup releases the recorder and leaves mRecorder null, so the next press
            // can try again.
            mRecorder.release();
            mRecorder = null;
            return false;
        }
        // The start time is taken after start() returns, so the measured length does not include
        // setup time.
        mStartTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 刚开始就停止时 MediaRecorder.stop 抛出异常，此时没有可用的录音
     */
    private boolean stopRecording() {
        boolean stopped = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        // Released whether or not stop succeeded; clearing mRecorder returns the view to idle.
        mRecorder.release();
        mRecorder = null;
        return stopped;
    }

    /**
     * False restores the normal hint and background; true shows the release-to-cancel text on a
     * different background color.
     */
    private void showHint(boolean releaseToCancel) {
        mHint.setText(releaseToCancel ? HINT_RELEASE_TO_CANCEL : HINT_RECORDING);
        mBackground.setColor(releaseToCancel ? 0xCCB03030 : 0xCC333333);
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
