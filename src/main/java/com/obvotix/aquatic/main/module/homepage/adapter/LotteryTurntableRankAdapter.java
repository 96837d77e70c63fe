/*
 * Renders turntable ranking rows whose rank marker depends only on adapter position: the first
 * three rows show a medal image and the rest show a number.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.LotteryTurntableRankBean;

import java.util.List;

public class LotteryTurntableRankAdapter extends BaseQuickAdapter<LotteryTurntableRankBean, BaseViewHolder> {

    public LotteryTurntableRankAdapter(int layoutResId, List<LotteryTurntableRankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryTurntableRankBean item) {

        // setGone hides a view when its flag is true, so positions 0 to 2 hide the number and show
        // the image, and position 3 onward does the reverse. Both flags are set on every bind so a
        // recycled row never keeps the other state.
        helper.setGone(R.id.tv_rank_sort, helper.getAdapterPosition() >= 3)
                .setGone(R.id.iv_rank_sort, helper.getAdapterPosition() < 3);
        helper.setText(R.id.tv_rank_sort,String.valueOf(helper.getAdapterPosition() + 1));

        if (helper.getAdapterPosition() < 3) {
            switch (helper.getAdapterPosition()) {
                case 0:
                    helper.setImageResource(R.id.iv_rank_sort, R.mipmap.module_share_mone_icon_rank_no1);
                    break;
                case 1:
                    helper.setImageResource(R.id.iv_rank_sort, R.mipmap.module_share_mone_icon_rank_no2);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_rank_sort, R.mipmap.module_share_mone_icon_rank_no3);
                    break;
            }
        }
    }
}
