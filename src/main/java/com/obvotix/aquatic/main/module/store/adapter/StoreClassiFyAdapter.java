/*
 * Binds category grid cells for the store, with each cell showing an image loaded from the model's
 * URL and a text label. The layout comes from the caller and must contain the iv and tv views.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.ImageTextModel;

import java.util.List;

public class StoreClassiFyAdapter extends BaseQuickAdapter<ImageTextModel, BaseViewHolder> {

    public StoreClassiFyAdapter(int layoutResId, List<ImageTextModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageTextModel item) {
        ImageView imageView = helper.getView(R.id.iv);
        ImageLoaderManager.getInstance().displayImageForView(imageView, item.getImageUrl());
        helper.setText(R.id.tv, item.getText());
    }
}
