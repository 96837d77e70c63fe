/*
 * Renders the left-hand category column and marks one row as selected. The selected row shows its
 * indicator image and has its container put in the selected state. Every other row hides the
 * indicator and clears that state. Changing the selection rebinds all rows.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.ProductCategoryModel;

import java.util.List;

public class StoreClassifyListLeftAdapter extends BaseQuickAdapter<ProductCategoryModel.DataBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is marked before any call to the setter.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because both the old and the new selected rows have to redraw.
        notifyDataSetChanged();
    }

    public StoreClassifyListLeftAdapter(int layoutResId, List<ProductCategoryModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryModel.DataBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_parent);
        ImageView imageView = helper.getView(R.id.iv);

        helper.setText(R.id.tv, item.getCateName());
        // GONE rather than INVISIBLE, so unselected rows give up the indicator's space.
        imageView.setVisibility(helper.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.GONE);
        relativeLayout.setSelected(helper.getAdapterPosition() == selectedPosition);
    }
}
