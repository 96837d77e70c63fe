/*
 * Three NumberPickers where the second and third are filled from nested lists indexed by the
 * selections above them. Changing picker 1 refreshes picker 2 and then picker 3, and changing
 * picker 2 refreshes picker 3. The single-list setPicker nulls both nested lists, which hides
 * pickers 2 and 3. Confirm reports the three current indices.
 */
package com.example.lib_widget.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description : 条件选择器，一级或三级联动
 */
public class OptionsPickerView extends BasePickerView {

    private final NumberPicker mPicker1;
    private final NumberPicker mPicker2;
    private final NumberPicker mPicker3;
    /**
     * Second-level items for each first-level index; null hides the second picker.
     */
    private ArrayList<ArrayList<String>> mOptions2Items;
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context);
        mPicker1 = addPicker();
        mPicker2 = addPicker();
        mPicker3 = addPicker();
        mPicker1.setOnValueChangedListener((picker, oldVal, newVal) -> updateOptions2());
        mPicker2.setOnValueChangedListener((picker, oldVal, newVal) -> updateOptions3());
    }

    public void setPicker(List<String> optionsItems) {
        mOptions2Items = null;
        mOptions3Items = null;
        setValues(mPicker1, optionsItems);
        // Both nested lists are now null, so the update chain hides pickers 2 and 3.
        updateOptions2();
    }

    /**
     * 三级联动：二级随一级变化，三级随二级变化
     */
    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
                          ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        setValues(mPicker1, options1Items);
        updateOptions2();
    }

    /**
     * Refreshes picker 2 from picker 1's index, then always cascades to picker 3 so it matches the
     * new picker 2 values.
     */
    private void updateOptions2() {
        mPicker2.setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        if (mOptions2Items != null) {
            int option1 = mPicker1.getValue();
            // An index past the end of the nested list falls back to a single blank entry.
            setValues(mPicker2, option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : Collections.emptyList());
        }
        updateOptions3();
    }

    private void updateOptions3() {
        mPicker3.setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
        if (mOptions3Items != null) {
            int option1 = mPicker1.getValue();
            int option2 = mPicker2.getValue();
            List<String> items = Collections.emptyList();
            // Both bounds are checked, e.g. picker 1 at index 2 with only two outer lists gives a
            // blank third picker.
            if (option1 < mOptions3Items.size() && option2 < mOptions3Items.get(option1).size()) {
                items = mOptions3Items.get(option1).get(option2);
            }
            setValues(mPicker3, items);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            // The values passed on are indices into the lists given to setPicker.
            mListener.onOptionsSelect(mPicker1.getValue(), mPicker2.getValue(), mPicker3.getValue());
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
