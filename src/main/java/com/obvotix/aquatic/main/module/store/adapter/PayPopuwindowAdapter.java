/*
 * Lists SKU options as tappable labels in a purchase popup and tracks a single selected position.
 * Tapping a label stores its position, reports it through the listener, and rebinds every row so
 * the highlight moves. The listener must be set before the first tap.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.ProductDetailSkuBean;

import java.util.List;

public class PayPopuwindowAdapter extends BaseQuickAdapter<ProductDetailSkuBean, BaseViewHolder> {

    private OnSelectListener mListener;
    /**
     * Defaults to 0, so the first SKU is highlighted until the user taps another.
     */
    private int selectedPosition;

    public OnSelectListener getListener() {
        return mListener;
    }

    public void setListener(OnSelectListener listener) {
        mListener = listener;
    }

    public PayPopuwindowAdapter(List<ProductDetailSkuBean> data) {
        super(R.layout.item_pay_popuwindow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailSkuBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setBackgroundResource(selectedPosition == helper.getAdapterPosition() ?
                R.drawable.pay_popuwindow_item_bg_selected :
                R.drawable.pay_popuwindow_item_bg_unselected);
        // The position is read when the tap happens, not when the row is bound, so it stays
        // correct after rows shift. notifyDataSetChanged rebinds every row, which clears the old
        // highlight.
        textView.setOnClickListener(view -> {
            selectedPosition = helper.getAdapterPosition();
            mListener.onSelect(selectedPosition);
            notifyDataSetChanged();
        });
        textView.setText(item.getSku());
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
