package com.obvotix.aquatic.main.module.information.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.information.bean.InformationListBean;

import java.util.List;

public class InformationListAdapter extends BaseQuickAdapter<InformationListBean, BaseViewHolder> {
    public InformationListAdapter(int layoutResId, List<InformationListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListBean item) {
        helper.setText(R.id.tv_title,item.getName())
                .setText(R.id.tv_time,item.getCreateTime());
        helper.addOnClickListener(R.id.rl_item);
        ImageLoaderManager.getInstance().displayImageForView(helper.getView(R.id.iv_cover),item.getCover());
    }
}
