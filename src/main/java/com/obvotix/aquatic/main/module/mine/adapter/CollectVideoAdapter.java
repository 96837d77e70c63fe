/*
 * Binds saved video entries, which reuse CollectInformationBean, to rows of the video layout
 * showing cover, topic name and creation time.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.bean.CollectInformationBean;

import java.util.List;

public class CollectVideoAdapter extends BaseQuickAdapter<CollectInformationBean, BaseViewHolder> {

    public CollectVideoAdapter(List<CollectInformationBean> data) {
        super(R.layout.module_collect_video_item_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectInformationBean item) {
        ImageView iv_cover=helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageForView(iv_cover,item.getCover());
        helper.setText(R.id.tv_title,item.getTopicName());
        helper.setText(R.id.tv_date,item.getCreateTime());
        // Taps on cl_item go to the owner's item-child click listener, not to an item click
        // listener, so opening the video is handled there.
        helper.addOnClickListener(R.id.cl_item);
    }
}
