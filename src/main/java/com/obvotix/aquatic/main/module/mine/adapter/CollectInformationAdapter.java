/*
 * Binds each saved information entry to a row showing its cover image, topic name and creation
 * time, with the cover loaded through the shared image loader. The whole row is registered as a
 * child view, so taps reach the owner's item-child click listener rather than a plain item click
 * listener.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.bean.CollectInformationBean;

import java.util.List;

public class CollectInformationAdapter extends BaseQuickAdapter<CollectInformationBean, BaseViewHolder> {

    public CollectInformationAdapter(List<CollectInformationBean> data) {
        super(R.layout.module_collect_information_item_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectInformationBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageForView(iv_cover, item.getCover());
        helper.setText(R.id.tv_title, item.getTopicName());
        helper.setText(R.id.tv_date, item.getCreateTime());
        helper.addOnClickListener(R.id.cl_item);
    }
}
