/*
 * Binds one line of the order being confirmed: product picture, name, chosen spec, unit price, and
 * bought quantity prefixed with "x".
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.InitOrderBean;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class ConfirmOrderStuAdapter extends BaseQuickAdapter<InitOrderBean.ItemsBean, BaseViewHolder> {

    public ConfirmOrderStuAdapter(List<InitOrderBean.ItemsBean> data) {
        super(R.layout.module_confirm_order_sku_item_list_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitOrderBean.ItemsBean item) {
        ImageView imageView = helper.getView(R.id.iv_product_pic);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getPic());
        // The price depends on the Boolean stored under the Hawk key "member": true shows the VIP
        // price, false shows the original price. No currency sign is added here.
        helper.setText(R.id.tv_product_name,item.getSpuName())
                .setText(R.id.tv_sku_name,item.getSku())
                .setText(R.id.tv_price,((boolean)(Hawk.get("member"))?item.getVipPrice():item.getOriginalPrice()))
                .setText(R.id.tv_buy_num,"x"+item.getBuyQuantity());
    }
}
