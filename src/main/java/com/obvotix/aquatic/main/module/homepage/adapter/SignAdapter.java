/*
 * Lays out sign-in days with two row layouts, picked by each bean's item type (0 or 1). A row is
 * marked selected when its bean's select flag is set.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.SignBean;

import java.util.List;

public class SignAdapter extends BaseMultiItemQuickAdapter<SignBean, BaseViewHolder> {

    public SignAdapter(List<SignBean> data) {
        super(data);
        addItemType(0, R.layout.module_sign_front_six_days_item_layout);
        addItemType(1, R.layout.module_sign_seventh_day_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, SignBean item) {
        helper.setText(R.id.tv_title, item.getDay());
        helper.itemView.setSelected(item.isSelect());
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_score,"+" + item.getOrdinary());
                helper.setText(R.id.tv_content,"+" + item.getOrdinary() + "积分");
                break;

            case 1:
                // The bonus row's score is the sum of the ordinary and extra points. With 10 and
                // 20 as numbers it reads "+30", "+10积分" and "再奖励20积分".
                helper.setText(R.id.tv_score,"+" + (item.getOrdinary() + item.getHandsel()));
                helper.setText(R.id.tv_content1,"+" + item.getOrdinary() + "积分");
                helper.setText(R.id.tv_content2,"再奖励" + item.getHandsel() + "积分");
                break;
        }
    }

}
