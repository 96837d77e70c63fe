/*
 * Shows a toast built from a fixed layout for a chosen number of seconds by showing it again and
 * again on a timer. makeText builds the toast, setGravity may place it, and show starts the cycle.
 */
package com.obvotix.aquatic.main.module.message.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.obvotix.aquatic.R;

import java.util.Timer;
import java.util.TimerTask;

public class ReportToast {
    private Toast mToast;

    private ReportToast(Context context, int duration) {
        View v = LayoutInflater.from(context).inflate(R.layout.module_chat_report_toast_layout, null);
        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(v);
    }

    public static ReportToast makeText(Context context, int duration) {
        return new ReportToast(context, duration);
    }

    /**
     * @param timeout 秒
     */
    public void show(final int timeout) {
        if (mToast != null) {
            final Timer timer = new Timer();
            // Fires at once and then every 3000 ms, calling show again, so the toast reappears
            // until the stop task runs.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mToast.show();
                }
            }, 0, 3000);

            // A one-shot task on the same timer stops it, and with it the timer's thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mToast.cancel();
                    timer.cancel();
                }
            }, timeout * 1000);
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
