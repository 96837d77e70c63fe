/*
 * Lists balance changes, treating an entry with no limit value as spending and an entry with a
 * limit value as a top-up.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.bean.MineLimitCostBean;

import java.util.List;

public class MineLimitCostAdapter extends BaseQuickAdapter<MineLimitCostBean, BaseViewHolder> {

    public MineLimitCostAdapter(int layoutResId, List<MineLimitCostBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MineLimitCostBean item) {
        // TextUtils.isEmpty is true for both null and "", so such entries show "消费" and "-" +
        // money (money "20" gives "-20"); otherwise they show "充值" and "+" + limit (limit "50"
        // gives "+50").
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getLimit())?"消费":"充值")
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_num,TextUtils.isEmpty(item.getLimit())? "-" + item.getMoney() :  "+" + item.getLimit());
    }
}
