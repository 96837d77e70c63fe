/*
 * Binds a coupon in the user's coupon list, styled by its use status, and shows its amount, name
 * and expiry date.
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_utils.time.TimeUtils;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.bean.CouponBean;

import java.util.List;

public class MyYhqAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public MyYhqAdapter(List<CouponBean> data) {
        super(R.layout.item_my_yhq,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        // Status 1 is the only usable state. It gets the red style and a use label, and taps on
        // the label are reported to the host.
        if (item.getUseStatus()==1){
            helper.setBackgroundRes(R.id.ll_parent,R.mipmap.yhq_item_bg1);
            helper.setBackgroundRes(R.id.tv_status,R.mipmap.yhq_status_bg_red);
            helper.setText(R.id.tv_status,"立即使用");
            helper.addOnClickListener(R.id.tv_status);
        }else {
            helper.setBackgroundRes(R.id.ll_parent,R.mipmap.yhq_item_bg2);
            helper.setBackgroundRes(R.id.tv_status,R.mipmap.yhq_status_bg_gray);
            // A recycled row may still carry the click listener of a usable coupon.
            helper.getView(R.id.tv_status).setOnClickListener(null);
            if (item.getUseStatus()==3){
                helper.setText(R.id.tv_status,"已过期");
            }else {
                helper.setText(R.id.tv_status,"已使用");
            }
        }
        helper.setText(R.id.tv_amount,item.getAmount())
                .setText(R.id.tv_hint2,item.getCouponName())
                .setText(R.id.tv_date,"有效期至" + TimeUtils.timeStamp2Date(item.getEndTime()));
    }

}
