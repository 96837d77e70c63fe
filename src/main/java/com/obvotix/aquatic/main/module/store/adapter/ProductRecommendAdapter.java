/*
 * Holds product-recommendation models for a list using the caller's layout. Binding is empty, so
 * rows show only what the layout itself defines.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.main.module.store.bean.ProductRecommendModel;

import java.util.List;

public class ProductRecommendAdapter extends BaseQuickAdapter<ProductRecommendModel, BaseViewHolder> {

    public ProductRecommendAdapter(int layoutResId, List<ProductRecommendModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductRecommendModel item) {
    }
}
