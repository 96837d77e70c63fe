/*
 * Binds each points-store product to one item_integral_store row: the cover image is loaded
 * through ImageLoaderManager, then name, points price and exchanged count are set as text.
 */
package com.obvotix.aquatic.main.module.integral.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.integral.bean.IntegralListBean;

import java.util.List;

/**
 * 积分商品：封面、名称、所需积分、已兑换数量
 */
public class IntegralListAdapter extends BaseQuickAdapter<IntegralListBean, BaseViewHolder> {

    public IntegralListAdapter(List<IntegralListBean> data) {
        super(R.layout.item_integral_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListBean item) {
        ImageLoaderManager.getInstance().displayImageForView(helper.getView(R.id.iv_cover), item.getPic());
        // Texts are built by string concatenation, so a null value prints as null; e.g. price 200
        // shows 200积分, and sale 12 with unit 件 shows 已兑换12件.
        helper.setText(R.id.tv_name, item.getProName())
                .setText(R.id.tv_integral, item.getIntegralPrice() + "积分")
                .setText(R.id.tv_sale, "已兑换" + item.getSale() + item.getUnit());
    }
}
