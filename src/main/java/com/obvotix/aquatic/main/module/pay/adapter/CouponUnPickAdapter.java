/*
 * Binds coupons that can still be claimed. Each row uses the active red style with a claim label,
 * and shows the coupon's amount, name and expiry date.
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_utils.time.TimeUtils;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.bean.CouponUnPickBean;

import java.util.List;

public class CouponUnPickAdapter extends BaseQuickAdapter<CouponUnPickBean, BaseViewHolder> {
    public CouponUnPickAdapter(List<CouponUnPickBean> data) {
        super(R.layout.item_my_yhq,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponUnPickBean item) {
        helper.setBackgroundRes(R.id.ll_parent,R.mipmap.yhq_item_bg1);
        helper.setBackgroundRes(R.id.tv_status,R.mipmap.yhq_status_bg_red);
        helper.setText(R.id.tv_status,"立即领取");
        helper.setText(R.id.tv_amount,item.getAmount())
                .setText(R.id.tv_hint2,item.getName())
                .setText(R.id.tv_date,"有效期至" + TimeUtils.timeStamp2Date(item.getEndTime()));
        // Only the status label reports taps, through the adapter's item-child click listener, so
        // the host handles the claim action there.
        helper.addOnClickListener(R.id.tv_status);
    }
}
