/*
 * Binds one product line of an order's details: picture, name, spec, price with a ¥ sign, and
 * quantity prefixed with "x".
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.bean.OrderDetailBean;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class OrderDetailSkuAdapter extends BaseQuickAdapter<OrderDetailBean.OrderItemVoListBean, BaseViewHolder> {

    public OrderDetailSkuAdapter(List<OrderDetailBean.OrderItemVoListBean> data) {
        super(R.layout.module_order_detail_sku_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemVoListBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getSkuPic());
        // Every curly brace is removed from the spec, so "{red,XL}" shows as "red,XL". The price
        // is the VIP SKU price when the Hawk key "member" holds true, and the normal SKU price
        // otherwise.
        helper.setText(R.id.tv_product_name,item.getProductName())
                .setText(R.id.tv_sku_name,item.getProductAttr().replace("{","").replace("}",""))
                .setText(R.id.tv_price,"¥"+(((boolean)(Hawk.get("member")))?item.getSkuVipPrice():item.getSkuPrice()))
                .setText(R.id.tv_num,"x"+item.getSkuQuantity());
    }

}
