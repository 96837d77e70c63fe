/*
 * Adapter for VIP plan options. Each bind marks the background as selected from the item's flag,
 * fills in the tag, name, price and a two-line limit text, and registers rl_item for child clicks.
 */
package com.obvotix.aquatic.main.module.member.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.member.bean.MemberVipInfoBean;

import java.util.List;

/**
 * @description : VIP信息
 */
public class MemberRegVipTypeAdapter extends BaseQuickAdapter<MemberVipInfoBean.VipPriceAndLimitBean, BaseViewHolder> {

    public MemberRegVipTypeAdapter(List<MemberVipInfoBean.VipPriceAndLimitBean> data) {
        super(R.layout.module_member_reg_viptype_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberVipInfoBean.VipPriceAndLimitBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_viptype_bg);
        // Selection comes only from the bean, so changing it means updating the bean and rebinding
        // the row.
        ll_item.setSelected(item.isSelect());

        helper.setText(R.id.tv_vip_hotrecommended, item.getVipTag())
                .setText(R.id.tv_title, item.getVipName())
                .setText(R.id.tv_price, item.getVipPrice())
                .setText(R.id.tv_content, "享"+item.getVipLimit()+"元\n产品额度");

        helper.addOnClickListener(R.id.rl_item);
    }

}
