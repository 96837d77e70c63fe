/*
 * Binds the right-hand list of subcategories for whichever parent category the caller supplies.
 * Each row loads the child's picture through the shared image loader and shows its category name.
 * The row layout is chosen by the caller.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.ProductCategoryModel;

import java.util.List;

public class StoreClassifyListRightAdapter extends BaseQuickAdapter<ProductCategoryModel.DataBean.ChildrenBean, BaseViewHolder> {

    public StoreClassifyListRightAdapter( int layoutResId, List<ProductCategoryModel.DataBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryModel.DataBean.ChildrenBean item) {
        ImageView imageView=helper.getView(R.id.iv);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getPic());
        helper.setText(R.id.tv,item.getCateName());
    }
}
