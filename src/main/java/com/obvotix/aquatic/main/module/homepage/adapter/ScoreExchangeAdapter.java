/*
 * Adapter for score exchange entries built on BaseQuickAdapter; the caller supplies the row layout
 * resource and the list of beans behind the rows.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.main.module.homepage.bean.ScoreExchangeBean;

import java.util.List;

public class ScoreExchangeAdapter extends BaseQuickAdapter<ScoreExchangeBean, BaseViewHolder> {

    public ScoreExchangeAdapter(int layoutResId, List<ScoreExchangeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreExchangeBean item) {

    }
}
