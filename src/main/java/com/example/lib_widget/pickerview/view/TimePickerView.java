/*
 * Year and month picker built on the base picker dialog. The year range defaults to the current
 * year only and can be widened with setRange. Confirm builds a Date at midnight on the first day
 * of the chosen month and passes it to the listener.
 */
package com.example.lib_widget.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * @description : 时间选择器（年月）
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH
    }

    private final NumberPicker mYearPicker;
    private final NumberPicker mMonthPicker;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        mYearPicker = addPicker();
        // The formatter changes only the label; the picker value stays the plain number.
        mYearPicker.setFormatter(value -> value + "年");
        mMonthPicker = addPicker();
        mMonthPicker.setFormatter(value -> value + "月");
        mMonthPicker.setMinValue(1);
        mMonthPicker.setMaxValue(12);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setRange(year, year);
    }

    public void setRange(int startYear, int endYear) {
        mYearPicker.setMinValue(startYear);
        mYearPicker.setMaxValue(endYear);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mYearPicker.setValue(calendar.get(Calendar.YEAR));
        // Calendar months start at 0, so 1 is added to match the picker's 1 to 12 range.
        mMonthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            Calendar calendar = Calendar.getInstance();
            // Clearing first zeroes the time fields, so the result is midnight on day 1 in the
            // default time zone.
            calendar.clear();
            calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
            mListener.onTimeSelect(calendar.getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
