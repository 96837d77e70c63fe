/*
 * Relay activity with no layout of its own: it launches the system video capture intent, copies
 * the returned content URI into a file in the app cache directory, and finishes, so the caller
 * receives only a plain file path.
 */
package com.obvotix.aquatic.main.module.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.example.lib_utils.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录制视频：交给系统相机录像，录好的视频存为本地文件，以 "videoPath" 随 RESULT_OK 返回
 */
public class RecordVideoActivity extends Activity {
    private static final int REQ_CAPTURE_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launching only on a fresh start stops a recreated activity, after rotation or restore,
        // from opening the camera a second time.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQ_CAPTURE_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CAPTURE_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A millisecond timestamp in the name keeps successive recordings from overwriting
            // each other.
            File file = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
                // Set only after the whole copy succeeds; on cancel, missing data or an
                // IOException no result is set, so the caller gets the default RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("videoPath", file.getAbsolutePath()));
            } catch (IOException e) {
                LogUtils.e("RecordVideo", e.toString());
            }
        }
        finish();
    }
}
