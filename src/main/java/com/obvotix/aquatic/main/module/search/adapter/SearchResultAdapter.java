/*
 * Binds product rows for search results: cover image, name, promotion price, original price, VIP
 * price and a sales line, with ll_item clickable.
 */
package com.obvotix.aquatic.main.module.search.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.search.bean.SearchTabBean;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchTabBean.ListBean, BaseViewHolder> {

    public SearchResultAdapter(List<SearchTabBean.ListBean> data) {
        super(R.layout.module_search_result_product_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchTabBean.ListBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // The cover is loaded through the ImageLoaderManager instance into the recycled view each
        // time a row binds.
        ImageLoaderManager.getInstance().displayImageForView(iv_cover,item.getPic());
        // The sales line is the Chinese label for sales followed by sale and unit joined with no
        // space, so a sale of 12 and a unit of box gives 销量：12box.
        helper.setText(R.id.tv_product_name,item.getProName())
                .setText(R.id.tv_new_price,item.getPromotionPrice())
                .setText(R.id.tv_origin_price,item.getPrice())
                .setText(R.id.tv_vip_price,item.getVipPrice())
                .setText(R.id.tv_sell_num,"销量："+item.getSale()+item.getUnit());
        helper.addOnClickListener(R.id.ll_item);
    }
}
