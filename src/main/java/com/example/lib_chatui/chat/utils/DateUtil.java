/*
 * Converts between Unix timestamps, date strings and calendar values, and turns them into short
 * display text for a chat UI. Most formatters take seconds, multiply by 1000 and format the result
 * with a new SimpleDateFormat in the default time zone. Others take milliseconds, as noted on
 * each. The relative-time methods, calBeforeDay and getTitleTime, compare the time against the
 * current clock to choose between text such as "just now", "yesterday" or a full date. A few
 * helpers write countdown digits straight into TextViews. All members are static and hold no
 * shared mutable state.
 */
package com.example.lib_chatui.chat.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import com.example.lib_chatui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Seconds in one day. Within this class, only DAY_SECONDS is read: calBeforeDay uses it to
     * step back from midnight, and getWeekDateTime uses it to reach six days earlier.
     */
    public static final long DAY_SECONDS = 86400L;
    public static final long TIME_SECONDS_DAY = 86400L;
    public static final long TIME_SECONDS_HOUR = 3600L;
    public static final long TIME_SECONDS_MINUTE = 60L;

    /**
     * 把unix时间戳long，转换为对象Calendar
     */
    public static Calendar unixTimestamp2Calendar(long timeStamp) {
        // The input is in seconds. The Calendar comes from Calendar.getInstance, so it uses the
        // device's default time zone and locale.
        Long timeLong = Long.valueOf(timeStamp) * 1000L;
        Date a = new Date(timeLong);
        Calendar c = Calendar.getInstance();
        c.setTime(a);
        return c;
    }

    public static String getCurrentMDDateTime(long time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("MM-dd");
        // format receives a boxed Long, which DateFormat.format(Object) accepts as a millisecond
        // Number.
        return formatterDateTime.format(timeLong);
    }


    /**
     * unix时间戳（秒）转 yyyy-MM-dd
     */
    public static String getCurrentDateTime(long time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy-MM-dd");
        return formatterDateTime.format(timeLong);
    }
    /**
     * The same output as the String overload below; only the parameter type differs.
     */
    public static String getCurrentDateTimes(long time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy.MM.dd");
        return formatterDateTime.format(timeLong);
    }

    /**
     * unixTime to String  yyyy.MM.dd
     * @return String 例：2017.10.11
     */
    public static String getCurrentDateTimes(String time) {
        // Long.valueOf throws NumberFormatException for empty or non-numeric text, and this method
        // does not catch it.
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy.MM.dd");
        return formatterDateTime.format(timeLong);
    }

    public static String getCurrentDay(long time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("MM.dd");
        return formatterDateTime.format(timeLong);
    }

    /**
     * unixTime to String  yyyy.MM.dd HH:mm:ss
     * @return String 例：2019.01.22 15:41:54
     */
    public static String getCurrentDateTimeAll(long time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        // The pattern puts three spaces between the date and the time, and those spaces appear
        // as-is in the output.
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss");
        return formatterDateTime.format(timeLong);
    }

    /**
     * unixTime to String  MM.dd HH:mm
     *
     * @return String 例：01.22 15:41
     */
    public static String getCurrentDateTimeAll2(String time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("MM.dd HH:mm");
        return formatterDateTime.format(timeLong);
    }

    /**
     * unixTime to String  yyyy
     *
     * @return String 例：2019
     */
    public static String getCurrentDateTimeYear(long time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy");
        return formatterDateTime.format(timeLong);
    }

    /**
     * unix时间戳（秒）字符串转 yyyy-MM-dd
     */
    public static String getCurrentDateTime(String time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy-MM-dd");
        return formatterDateTime.format(timeLong);
    }

    public static String getCurrentDateTimeChinese(String time) {
        // Formats the timestamp to a date, then parses it back, giving midnight of that day in the
        // default zone. Calendar then supplies the year, month and day as plain ints, with no zero
        // padding.
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = formatterDateTime.format(timeLong);
        SimpleDateFormat formatterDate = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatterDate.parse(dateTime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH starts at 0, so 1 is added. The result looks like "Y年.3月.5日". On a
            // ParseException the method returns null.
            return String.format("%d年.%d月.%d日", year, month + 1, day);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getCurrentDateTimeYM(String time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy年MM月dd日");
        return formatterDateTime.format(timeLong);
    }

    public static String timeUnixTime(String time) {
        // Uses parseLong and wraps the value in a Date, but the output is the same as
        // getCurrentDateTimes(String).
        Long timeLong = Long.parseLong(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy.MM.dd");
        return formatterDateTime.format(new Date(timeLong));
    }

    public static String getCurrentDateTimeYMS(long time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy.MM");
        return formatterDateTime.format(timeLong);
    }

    /**
     * 當前時間
     */
    public static String getCurrentDateTime() {
        // Unlike the other formatters, this one takes no argument and uses the device clock.
        Date date = new Date();
        long longTime = date.getTime();
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("yyyy-MM-dd");
        return formatterDateTime.format(longTime);
    }

    /**
     * 把unix时间戳long，转换为String
     *
     * @return 例：18:43
     */
    public static String getCurrentHourMin(long time) {
        Long timeLong = Long.valueOf(time) * 1000L;
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("HH:mm");
        return formatterDateTime.format(timeLong);
    }

    /**
     * 把毫秒时间戳long转换为String
     *
     * @return 例：18:43:34
     */
    public static String getCurrentHourMinSecond(long time) {
        // This input is already in milliseconds, so there is no ×1000 step. It is formatted in the
        // default zone.
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("HH:mm:ss");
        return formatterDateTime.format(time);
    }

    //根据毫秒数 格式化 分钟：秒数
    public static String getCurrentMinSecond(long time) {
        // The millisecond value is formatted as a time of day in GMT, so 3725000 ms shows "02:05"
        // in any zone; a full hour or more wraps around.
        SimpleDateFormat formatterDateTime = new SimpleDateFormat("mm:ss");
        formatterDateTime.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatterDateTime.format(time);
    }

    //格式化 时分秒
    public static String getMSTime(long time) {
        // The input is a count of seconds, and hours are not wrapped at 24. For example, 90000
        // gives "25:00:00", and 3725 gives 3725/3600=1, 125/60=2 and 5, so "01:02:05".
        return String.format("%1$02d:%2$02d:%3$02d", time / 3600, time % 3600 / 60, time % 60);
    }

    /**
     * Format time,
     *
     * @param time use millseconds,
     * @return if less 1h use mm:ss, else use hh:mm:ss.
     */
    public static String getMSTime(int time) {
        // Milliseconds are cut down to whole seconds. For example, 125000 becomes 125, which is
        // under 3600, so the result is "02:05". 3725000 gives "01:02:05".
        time /= 1000;
        if (time < 3600) {
            return String.format("%1$02d:%2$02d", time / 60, time % 60);
        }
        return String.format("%1$02d:%2$02d:%3$02d", time / 3600, time % 3600 / 60, time % 60);
    }

    /**
     * unix timestamp  转换为 String 字符串
     *
     * @return 例：18:43
     */
    public static String getCurrentHourMin(String time) {
        // The text is a timestamp in seconds, and the long overload multiplies it. Empty text and
        // text that is not a number both return null.
        try {
            if (!TextUtils.isEmpty(time)) {
                Long timeLong = Long.valueOf(time);
                return getCurrentHourMin(timeLong);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 在当前时间戳的基础上，算出一个之前的7天的时间范围String
     *
     * @param time 输入：1510152962
     * @return 2017.11.01-11.07
     */
    public static String getWeekDateTime(long time) {
        Long timeLongNow = Long.valueOf(time) * 1000L;
        // Subtracting six days gives a seven-day span that includes the end day.
        Long weekPreStart = Long.valueOf(time - (6 * DAY_SECONDS)) * 1000L;//减了6天 其实就是7天
        SimpleDateFormat formatterDateTimeNow = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat formatterDateTimeStart = new SimpleDateFormat("yyyy.MM.dd");
        String timeNow = formatterDateTimeNow.format(timeLongNow);
        String timeWeekPreStart = formatterDateTimeStart.format(weekPreStart);
        // If both dates are in the same year, the end date loses its "yyyy." prefix. For example,
        // input that falls on 11.07 gives "2017.11.01-11.07". A span that crosses a year keeps
        // both full dates, as in "2017.12.28-2018.01.03".
        if (timeWeekPreStart.substring(0, 4).equals(timeNow.substring(0, 4))) {//年相等就去除前面重复的
            timeNow = timeNow.substring(5);
        }
        timeWeekPreStart = timeWeekPreStart.concat("-").concat(timeNow);
        return timeWeekPreStart;
    }

    /***
     *  time 单位秒
     */
    public static String calBeforeDay(Context context, String time) {
        if (TextUtils.isEmpty(time)) {
            // Empty input gives the literal "0" and not relative-time text.
            return "0";
        }
        Long timeLong = Long.valueOf(time) * 1000L;
        return calBeforeDay(context, new Date(timeLong));
    }

    public static String calBeforeDay(Context context, long time) {
        // The input is in seconds. The Date overload does the work.
        return calBeforeDay(context, new Date(time * 1000));
    }

    public static String calBeforeDay(Context context, Date before) {
        Calendar calendar = Calendar.getInstance();
        int cYear = calendar.get(Calendar.YEAR);
        long now = calendar.getTimeInMillis() / 1000;
        long back = before.getTime() / 1000;
        long diff = now - back;

        // A time in the future gives a negative diff, so it also falls into the "just now" branch.
        if (diff < 60) {
            return context.getString(R.string.just_a_moment_ago);
        } else if (diff < 3600) {
            // Whole minutes, rounded down. For example, diff 150 shows 2.
            return String.format(context.getString(R.string.n_minutes_ago), diff / 60);
        }

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        long day = DAY_SECONDS;
        long today = calendar.getTimeInMillis() / 1000;
        long yesterday = today - day;
        long yesterdaybefore = yesterday - day;

        // For example, if it is 10:00 now and the time was 23:00 yesterday, diff is 11h. That is
        // 3600 or more, back is before today but at or after yesterday, so the result is the
        // yesterday string followed directly by "23:00", with no space.
        if (back >= today) {
            return new SimpleDateFormat("HH:mm").format(before);
        } else if (back >= yesterday) {
            return context.getString(R.string.yesterday) + new SimpleDateFormat("HH:mm").format(before);
        } else if (back >= yesterdaybefore) {
            return context.getString(R.string.yesterdaybefore) + new SimpleDateFormat("HH:mm").format(before);
        } else {
            calendar.setTime(before);
            int bYear = calendar.get(Calendar.YEAR);
            // Times older than the day before yesterday show month, day and time in the current
            // year, and only the date in earlier years.
            if (bYear == cYear) {
                return new SimpleDateFormat("MM.dd HH:mm").format(before);
            } else {
                return new SimpleDateFormat("yyyy.MM.dd").format(before);
            }
        }
    }

    public static Date parseServerTime(String time, String format) {
        if (format == null || format.isEmpty()) {
            // A null or empty format falls back to the full date-time pattern.
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        // The text is always read as GMT+8, whatever the device zone is. If parsing fails, the
        // method returns null.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (Exception e) {
        }
        return date;
    }

    public static String getMonDay(long day) {
        StringBuilder sb = new StringBuilder();
        // Counts days in 30-day months. For example, 45 gives "1个月15天", 60 gives "2个月" with no day
        // part, and exactly 30 stays "30天".
        if (day < 30) {
            sb.append(day).append("天");
        } else if (day == 30) {
            sb.append("30").append("天");
        } else {
            long s = day / 30;
            long m = day % 30;
            sb.append(s).append("个月");
            if (m != 0) {
                sb.append(m).append("天");
            }
        }
        return sb.toString();
    }
    public static String getFormatTime(int itime) {
        String xsf;
        if (itime < 60) {
            // The input is seconds. Minutes and seconds are not zero-padded, so 125 gives 2'5" and
            // 45 gives 45".
            xsf = itime + "\"";
        } else {
            xsf = itime / 60 + "'" + itime % 60 + "\"";
        }

        return xsf;
    }

    public static String getDurationTime(String dtime) {
        // Takes characters 0-1 and 3-4, so "03:25" gives 03'25". Text shorter than five characters
        // throws StringIndexOutOfBoundsException.
        return dtime.substring(0, 2) + "'" + dtime.substring(3, 5) + "\"";
    }

    public static void getCountDownTime(long diffSecond, TextView tv_day, TextView tv_hour, TextView tv_minute) {
        // A value of zero or less hides tv_day and shows zeros in the other two views. The other
        // branches do not set tv_day's visibility.
        if (diffSecond <= 0) {
            tv_day.setVisibility(View.GONE);
            tv_hour.setText("00");
            tv_minute.setText("00");
        } else {
            long minutesTotal = diffSecond / 60;
            // Under one hour, the three views show "00", the minutes and the seconds.
            if (minutesTotal < 60) {
                long secondsOut = diffSecond % 60;
                tv_day.setText("00");
                tv_hour.setText(unitFormat(minutesTotal));
                tv_minute.setText(unitFormat(secondsOut));
            } else {
                long hours, minutes;
                // From one hour up, tv_day shows hours, not days, and the count is not capped at
                // 24. For example, 3725 s gives minutesTotal 62, which is 1 hour and 2 minutes,
                // and 3725 − 3720 = 5 seconds, so the views show "01", "02" and "05".
                hours = minutesTotal / 60;
                minutes = minutesTotal % 60;
                tv_day.setText(unitFormat(hours));
                tv_hour.setText(unitFormat(minutes));

                long secondsTotal = 3600 * hours + 60 * minutes;
                secondsTotal = diffSecond - secondsTotal;
                tv_minute.setText(unitFormat(secondsTotal));
            }
        }
    }

    public static String unitFormat(long i) {
        String retStr = null;
        // Only 0–9 get a leading zero. Negative numbers and numbers of 10 or more are returned
        // unpadded, for example "-5" or "100".
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    public static boolean IsToday(String day) throws ParseException {
        if (TextUtils.isEmpty(day)) {
            return false;
        }
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        // The text must match "yyyy-MM-dd HH:mm:ss" exactly, so a date without a time throws
        // ParseException to the caller.
        Date date = getDateFormat().parse(day);
        cal.setTime(date);

        // A match needs the same year and the same day of the year as the device clock, both in
        // the default zone.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }

    public static SimpleDateFormat getDateFormat() {
        // Returns a new instance on each call, because SimpleDateFormat keeps mutable parse state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 计算差
     */
    public static String[] getDValueTime(String endtTime) {
        String[] valueS = new String[2];
        // endtTime is a seconds timestamp. It may have a fraction, which the cast drops,
        // truncating toward zero.
        long value = (long) (Double.parseDouble(endtTime) - System.currentTimeMillis() / 1000);
        long timeDays = value / (24 * 60 * 60);
        long timeHours = value / (60 * 60);
        long timeMinutes = value / (60);
        long timeSeconds = value;
        if (value > 0) {
            //大于一天显示天数
            if (timeDays >= 1) {
                valueS[0] = timeDays + "";
                valueS[1] = "天";
                //大于1小时显示小时
            } else if (timeHours >= 1) {
                valueS[0] = timeHours + "";
                valueS[1] = "小时";

                //大于1分显示分钟
            } else if (timeMinutes >= 1) {
                valueS[0] = timeMinutes + "";
                valueS[1] = "分钟";

                //大于1秒显示秒
            } else {
                valueS[0] = timeSeconds + "";
                valueS[1] = "秒";
            }
        } else {
            // A deadline that is now or past always gives {"0","天"}.
            valueS[0] = "0";
            valueS[1] = "天";
        }
        return valueS;
    }

    public static String getFormatTime(String stime) {
        String dtxt = "";
        try {
            // Reads an "HH:mm"-style prefix as minutes and seconds. For example, "02:05…" gives
            // 2*60+5 = 125, which getFormatTime(int) turns into 2'5".
            String shhmm = stime.substring(0, 5);
            String shh = shhmm.substring(0, 2);
            String smm = shhmm.substring(3, 5);

            int time = Integer.valueOf(shh) * 60 + Integer.valueOf(smm);
            dtxt = getFormatTime(time);

        } catch (Exception exc) {

        }
        // Short or non-numeric text throws inside the try, so the method returns an empty string.
        return dtxt;
    }

    public static String getTime(String user_time) throws ParseException {
        long timestamp;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM");
        // A "yyyy-MM" string parses to midnight on the 1st of that month in the default zone. The
        // result is returned as seconds in a String. A ParseException goes to the caller.
        timestamp = sd.parse(user_time).getTime();
        timestamp /= 1000;
        user_time = String.valueOf(timestamp);
        return user_time;
    }


    public static List<String> getAfterTime(int j) {
        String timeInterval = "";

        List<String> result = new ArrayList<String>();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        Calendar dar = null;
        dar = Calendar.getInstance();
        // Builds j dates, oldest first and ending today. For example, j=3 gives the day before
        // yesterday, yesterday and today. If j is 0 or less, the list is empty.
        for (int i = j - 1; i > -1; i--) {
            // The calendar is reset to now on each pass, so every offset counts from today. A day
            // of the month below 1 rolls back into the previous month, because Calendar is lenient
            // by default.
            dar.setTime(now);
            dar.set(Calendar.DAY_OF_MONTH, dar.get(Calendar.DAY_OF_MONTH) - i);
            timeInterval = sdf.format(dar.getTime());
            result.add(timeInterval);
        }
        return result;
    }

    public static List<String> getAfterMonth(int j) {

        List<String> result = new ArrayList<String>();
        Calendar c = Calendar.getInstance();

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        c.setTime(now);
        // j is a month offset from the current month and may be negative.
        c.add(Calendar.MONTH, j);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int lastDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 1; i <= lastDay; i++) {
            // Lists every day of that month as "year-month-day", with a 1-based month and no zero
            // padding, such as "-3-1" through "-3-31" after the year.
            result.add(String.valueOf(year) + "-" + month + "-" + i);
        }

        return result;
    }

    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // from 0 to 6.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * 秒转时分钟
     */
    public static String formatTimeS(long time) {
        StringBuffer sb = new StringBuffer();
        // The input is seconds. The hour part appears only at 3600 or more and is not wrapped. For
        // example, 3725 gives "01:02:05" and 125 gives "02:05".
        if (time >= 60 * 60) {
            int h = (int) (time / (60 * 60));
            if (h < 10) {
                sb.append("0" + h + ":");
            } else {
                sb.append("" + h + ":");
            }
            int m = (int) ((time % (60 * 60)) / 60);
            changeSeconds(time, m, sb);
        } else {
            int m = (int) ((time % (60 * 60)) / 60);
            changeSeconds(time, m, sb);
        }

        return sb.toString();
    }

    private static void changeSeconds(long time, int m, StringBuffer sb) {
        if (m < 10) {
            sb.append("0" + m + ":");
        } else {
            sb.append("" + m + ":");
        }
        // The seconds are worked out again from time, so the caller only needs to pass the
        // minutes.
        int s = (int) ((time % (60 * 60)) % 60);
        if (s < 10) {
            sb.append("0" + s);
        } else {
            sb.append("" + s);
        }
    }

    /**
     * 毫秒时间戳
     *
     * @return type = HH:mm ,昨日 HH:mm,yyyy-MM-dd,MM-dd HH:mm
     */
    public static String getTitleTime(long dateTime) {
        SimpleDateFormat dateFormat;
        // The input is in milliseconds. Today shows only the time, and yesterday shows the literal
        // "昨日" before the time. Earlier days in this year show month, day and time. Earlier years
        // show only the date.
        if (isToday(dateTime)) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        } else if (isYesterday(dateTime)) {
            dateFormat = new SimpleDateFormat("昨日 HH:mm", Locale.CHINA);
        } else {
            if (!isThisYear(dateTime)) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            } else {
                dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            }
        }
        return dateFormat.format(dateTime);
    }

    /**
     * 毫秒时间戳
     */
    public static boolean isToday(long when) {
        // android.text.format.Time uses the default time zone, so "today" means the device's local
        // calendar day.
        Time time = new Time();
        time.set(when);
        int thenYear = time.year;
        int thenMonth = time.month;
        int thenMonthDay = time.monthDay;
        time.set(System.currentTimeMillis());
        return (thenYear == time.year) && (thenMonth == time.month) && (thenMonthDay == time.monthDay);
    }

    public static boolean isThisYear(long when) {
        Time time = new Time();
        time.set(when);
        int time_year = time.year;
        time.set(System.currentTimeMillis());
        return (time_year == time.year);
    }

    public static boolean isYesterday(long when) {
        Time time = new Time();
        time.set(when);
        // The day after the given time, so Dec 31 becomes Jan 1 of the next year.
        time.monthDay++;
        // normalize carries the day overflow into month and year. Passing true ignores the DST
        // flag when it recalculates.
        time.normalize(true);
        int thenYear = time.year;
        int thenDay = time.yearDay;
        time.set(System.currentTimeMillis());
        int nowYear = time.year;
        int nowDay = time.yearDay;
        // The given time is yesterday if the day after it has the same year and day of the year as
        // now.
        return thenYear == nowYear && thenDay == nowDay;
    }

    // if the time difference is within 2 minutes, we consider it as displayed
    // at the same time
    public static boolean isCloseEnough(long dateTime0, long dateTime1) {
        // The limit is strict and in milliseconds. A gap under 120000 ms counts as close, and
        // exactly 120000 ms does not.
        return Math.abs(dateTime0 - dateTime1) < 2 * DateUtils.MINUTE_IN_MILLIS;
    }


    /**
     * 转换时间
     */
    public static long transLongtimes(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = formatter.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns milliseconds. Text that cannot be parsed gives 0.
        if (d != null) {
            return d.getTime();
        }
        return 0;
    }
    /**
     * 时间戳转换成字符窜
     */
    public static String getDateToString(long timestamp) {
        Date d = new Date(timestamp);
        // The input is milliseconds, formatted in the default zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    public static long parseLong(String s) {
        try {
            // Null, empty or non-numeric text gives 0 instead of throwing an exception.
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getLeftTimeStr(Context ctx, long deadline) {
        return null;
    }

}
