/*
 * Adapter for cash detail entries built on BaseQuickAdapter, where the caller chooses the row
 * layout resource and passes the list of beans that backs the rows.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.main.module.homepage.bean.MineCashDetailBean;

import java.util.List;

public class MineCashDetailAdapter extends BaseQuickAdapter<MineCashDetailBean, BaseViewHolder> {

    public MineCashDetailAdapter(int layoutResId, List<MineCashDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCashDetailBean item) {

    }
}
