/*
 * Bottom dialog with a cancel / title / confirm bar above a horizontal row of NumberPickers that
 * subclasses add. The constructor builds the whole view tree, so subclasses call addPicker after
 * super returns. Confirm dismisses the dialog and then calls the subclass's onSubmit, which reads
 * the pickers.
 */
package com.example.lib_widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * @description : 底部选择器：顶部 取消/标题/确定，下方为滚轮
 */
public abstract class BasePickerView extends Dialog {

    /**
     * Holds only NumberPickers, which setCyclic relies on when it casts every child.
     */
    private final LinearLayout mPickerLayout;
    private final TextView mTvTitle;

    public BasePickerView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setBackgroundColor(0xFFF5F5F5);
        TextView tvCancel = addButton(topBar, "取消", 0xFF666666, 0);
        // Weight 1 makes the title fill the space between the two natural-width buttons.
        mTvTitle = addButton(topBar, "", 0xFF333333, 1);
        TextView tvSubmit = addButton(topBar, "确定", 0xFF1E88E5, 0);
        root.addView(topBar);

        mPickerLayout = new LinearLayout(context);
        mPickerLayout.setGravity(Gravity.CENTER);
        root.addView(mPickerLayout);
        setContentView(root);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Cancel only closes the dialog; onSubmit is not called.
        tvCancel.setOnClickListener(v -> dismiss());
        tvSubmit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
    }

    private TextView addButton(LinearLayout parent, String text, int color, int weight) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(padding, padding, padding, padding);
        // Weight 0 keeps the natural width; any other weight uses zero width so the weight decides
        // the share.
        parent.addView(tv, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    protected NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        // Keeps focus off the picker's inner text field, so values are scrolled rather than typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // Equal weights split the row evenly among all added pickers.
        mPickerLayout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 设置滚轮的选项，没有选项时显示一个空项
     */
    protected static void setValues(NumberPicker picker, List<String> values) {
        // The old displayed values are cleared before the range changes, so the old array is never
        // read against the new range, e.g. when going from 5 items to 2.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list still gives a one-slot range 0..0 with a blank label, so getValue returns
        // 0.
        picker.setMaxValue(values.isEmpty() ? 0 : values.size() - 1);
        picker.setDisplayedValues(values.isEmpty() ? new String[]{""} : values.toArray(new String[0]));
    }

    @Override
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setCyclic(boolean cyclic) {
        for (int i = 0; i < mPickerLayout.getChildCount(); i++) {
            ((NumberPicker) mPickerLayout.getChildAt(i)).setWrapSelectorWheel(cyclic);
        }
    }

    protected abstract void onSubmit();
}
