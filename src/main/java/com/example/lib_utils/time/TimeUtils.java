/*
 * Formats dates with patterns fixed to the China locale, in the device's default time zone. A new
 * SimpleDateFormat is made on each call, so no formatter is shared between threads.
 */
package com.example.lib_utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * @return "yyyy-MM"
     */
    public static String getFormatDateYM(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /**
     * @return "yyyy"
     */
    public static String getCurrentYear() {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
    }

    /**
     * 毫秒时间戳转 "yyyy-MM-dd"
     */
    public static String timeStamp2Date(long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeStamp));
    }
}
