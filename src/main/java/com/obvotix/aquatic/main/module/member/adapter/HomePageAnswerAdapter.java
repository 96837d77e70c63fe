/*
 * List adapter that renders each AnswerBean as a name row with a label icon and exposes the row as
 * a clickable child view.
 */
package com.obvotix.aquatic.main.module.member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_utils.ui.LabelUtils;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.AnswerBean;

import java.util.List;

/**
 * @description : 回答列表
 */
public class HomePageAnswerAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {

    public HomePageAnswerAdapter(List<AnswerBean> data) {
        super(R.layout.module_homepage_answer_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        helper.setText(R.id.tv_name, item.getName());

        // The label is added on every bind, so recycled rows get it again after their text is
        // reset.
        LabelUtils.addLabel(helper.getView(R.id.tv_name), R.mipmap.module_homepage_icon_question_answer);

        // Taps on ll_item arrive through the adapter's item-child click listener, where the host
        // tells rows apart by position.
        helper.addOnClickListener(R.id.ll_item);
    }

}
