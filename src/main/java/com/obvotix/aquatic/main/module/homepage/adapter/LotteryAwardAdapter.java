/*
 * Lists prize records as text rows with prize name and creation time taken straight from each
 * bean, in a caller-supplied layout that must hold both text view ids.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.LotteryAwardBean;

import java.util.List;

public class LotteryAwardAdapter extends BaseQuickAdapter<LotteryAwardBean, BaseViewHolder> {

    public LotteryAwardAdapter(int layoutResId, List<LotteryAwardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryAwardBean item) {
        helper.setText(R.id.tv_award_name, item.getPrizeName())
                .setText(R.id.tv_award_time, item.getCreateTime());
    }

}
