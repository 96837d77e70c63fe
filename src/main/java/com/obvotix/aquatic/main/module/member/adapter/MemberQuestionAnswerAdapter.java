/*
 * List adapter that shows each AnswerBean's name as plain content text, without a label icon, and
 * registers the row for child clicks.
 */
package com.obvotix.aquatic.main.module.member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.AnswerBean;

import java.util.List;

/**
 * @description : 回答列表
 */
public class MemberQuestionAnswerAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {

    public MemberQuestionAnswerAdapter(List<AnswerBean> data) {
        super(R.layout.module_member_reg_question_answer_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerBean item) {
        helper.setText(R.id.tv_content, item.getName());

        // Taps reach the item-child click listener rather than the item click listener.
        helper.addOnClickListener(R.id.ll_item);
    }

}
