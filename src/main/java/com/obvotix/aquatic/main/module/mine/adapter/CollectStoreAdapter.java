/*
 * Binds saved store products to rows showing the product picture, name and price.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.bean.CollectStoreBean;

import java.util.List;

public class CollectStoreAdapter extends BaseQuickAdapter<CollectStoreBean, BaseViewHolder> {

    public CollectStoreAdapter(List<CollectStoreBean> data) {
        super(R.layout.module_collect_store_item_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectStoreBean item) {
       ImageView iv_cover=helper.getView(R.id.iv_cover);
        // The picture is fetched by the shared image loader, while the text setters return the
        // holder and so can be chained for title and price.
        ImageLoaderManager.getInstance().displayImageForView(iv_cover,item.getSpuPic());
        helper.setText(R.id.tv_title,item.getSpuName())
        .setText(R.id.tv_price,item.getSpuPrice());
        // Registering cl_item as a child view sends row taps to the item-child click listener, so
        // the owner must use setOnItemChildClickListener to open the product.
        helper.addOnClickListener(R.id.cl_item);
    }
}
