/*
 * Shows filter options as text labels with one selected position. That position starts at 0, and
 * the setter rebinds every row so the previous label loses its selected state while the new one
 * gains it.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.StoreScreenModel;

import java.util.List;

public class StoreScreenAdapter extends BaseQuickAdapter<StoreScreenModel, BaseViewHolder> {

    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public StoreScreenAdapter(int layoutResId, List<StoreScreenModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreScreenModel item) {
        TextView textView = helper.getView(R.id.tv);
        // The selected state lets the label's drawables or colour selectors show the chosen
        // option.
        textView.setSelected(helper.getAdapterPosition() ==selectedPosition );
        textView.setText(item.getContent());
    }
}
