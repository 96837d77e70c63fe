/*
 * Binds product review rows from a fixed item layout. Each row shows the reviewer's avatar cropped
 * to a circle, along with nickname, review text and creation time exactly as the model provides
 * them.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.GetCommentListModel;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<GetCommentListModel, BaseViewHolder> {

    public EvaluateAdapter( List<GetCommentListModel> data) {
        // The layout is fixed here, unlike most adapters in this package, so callers pass only the
        // data list.
        super(R.layout.item_store_product_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommentListModel item) {
        ImageView iv = helper.getView(R.id.iv_head);
        ImageLoaderManager.getInstance().displayImageForCircle(iv, item.getMemberIcon());
        helper.setText(R.id.tv_name, item.getMemberNickName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_date, item.getCreateTime());
    }
}
