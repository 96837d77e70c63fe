/*
 * Binds one selectable order product: picture, name, brace-stripped spec, a price that depends on
 * membership, quantity, and a selection marker.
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

public class SqtkProductAdapter extends BaseQuickAdapter<OrderDetailBean.OrderItemVoListBean, BaseViewHolder> {

    public SqtkProductAdapter(List<OrderDetailBean.OrderItemVoListBean> data) {
        super(R.layout.item_sqtk_product,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.OrderItemVoListBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getSkuPic());
        helper.setText(R.id.tv_product_name,item.getProductName())
                .setText(R.id.tv_sku_name,item.getProductAttr().replace("{","").replace("}",""))
                .setText(R.id.tv_price,"¥"+(((boolean)(Hawk.get("member")))?item.getSkuVipPrice():item.getSkuPrice()))
                .setText(R.id.tv_num,"数量：" + item.getSkuQuantity());
        // The marker's selected state follows the item's check flag. Taps on the whole row go to
        // the host's item-child click listener, where the flag can be toggled and the row rebound.
        helper.getView(R.id.iv_select).setSelected(item.isCheck());
        helper.addOnClickListener(R.id.ll_item);
    }
}
