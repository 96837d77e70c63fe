/*
 * Lists point records, each with a label chosen from its record type, its time and a signed point
 * change.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.bean.MineScoreRecordBean;

import java.util.List;

public class MineScoreRecordAdapter extends BaseQuickAdapter<MineScoreRecordBean.ListBean, BaseViewHolder> {

    public MineScoreRecordAdapter(List<MineScoreRecordBean.ListBean> data) {
        super(R.layout.module_mine_scoreitem_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineScoreRecordBean.ListBean item) {
        helper.setText(R.id.tv_title, this.getTitle(item.getType()))
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_num, item.getMemberPoints() > 0 ? "+" + item.getMemberPoints() :
                        item.getMemberPoints()  + "");
    }

    /**
     * The default label shares case 6, so any type outside 0–3 and 6, such as 4, is labelled "充值".
     */
    private String getTitle(int type) {
        switch (type) {
            default:
            case 6:
                return "充值";
            case 0:
                return "积分兑换使用";
            case 1:
                return "签到";
            case 2:
                return "购买商品";
            case 3:
                return "开通会员";

        }
    }
}
