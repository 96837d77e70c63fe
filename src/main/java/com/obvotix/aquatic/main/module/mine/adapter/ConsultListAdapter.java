/*
 * Holds ConsultListBean rows in a layout resource the caller passes in, so the row layout is not
 * fixed by the adapter and the same class can back different list layouts.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.main.module.mine.bean.ConsultListBean;

import java.util.List;

public class ConsultListAdapter extends BaseQuickAdapter<ConsultListBean, BaseViewHolder> {

    public ConsultListAdapter(int layoutResId, List<ConsultListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ConsultListBean item) {
    }
}
