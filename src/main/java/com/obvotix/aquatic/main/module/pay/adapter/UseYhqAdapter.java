/*
 * Binds coupon rows for choosing a coupon. Each row shows the amount, the name and the end date,
 * and reflects the coupon's check flag on its select icon. Taps on the whole row are reported
 * through the host's child-click listener.
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_utils.time.TimeUtils;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.bean.CouponBean;

import java.util.List;

public class UseYhqAdapter
        extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public UseYhqAdapter(List<CouponBean> products) {
        super(R.layout.item_use_yhq, products);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // The end timestamp is formatted by TimeUtils and prefixed with the text "valid until".
        helper.setText(R.id.tv_amount, item.getAmount())
                .setText(R.id.tv_hint2, item.getCouponName())
                .setText(R.id.tv_date, "有效期至"+ TimeUtils.timeStamp2Date(item.getEndTime()));

        // Registering the row's container as a child view lets the owning screen handle row taps
        // in its item-child click callback.
        helper.addOnClickListener(R.id.ll_parent);

        ImageView ivSelect = helper.getView(R.id.iv_select);
        // The selected state lets the icon's selector show whether this coupon is the checked one.
        ivSelect.setSelected(item.isCheck());
    }
}
