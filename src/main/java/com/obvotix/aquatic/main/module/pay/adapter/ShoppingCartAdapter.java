/*
 * Binds one shopping-cart line: name, spec, price, quantity, picture and a selection marker, and
 * reports the row's taps to the host.
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.bean.CartBean;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {
    public ShoppingCartAdapter(List<CartBean> data) {
        super(R.layout.item_shopping_cart,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean item) {
        helper.setText(R.id.tv_product_name,item.getSpuName())
                .setText(R.id.tv_sku_name,item.getSku())
                .setText(R.id.tv_price,"¥"+((boolean)(Hawk.get("member"))?item.getVipPrice():item.getOriginalPrice()))
                .setText(R.id.tv_num,"数量：" + item.getBuyQuantity());
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getPic());

        // The marker's selected state mirrors the item's check flag, so a state-list drawable can
        // draw ticked and unticked rows differently.
        helper.getView(R.id.iv_select).setSelected(item.isCheck());

        // Taps on the whole row, the count's "−" / "+" and delete are reported to the host.
        helper.addOnClickListener(R.id.ll_parent, R.id.tv_reduce, R.id.tv_add, R.id.tv_delete);
    }
}
