/*
 * Binds recommended goods to rows of a product picker: a square cover image sized from the screen
 * width, the product name, the price after a yuan sign, and a send button. Taps on the send button
 * go to the adapter's child click listener.
 */
package com.obvotix.aquatic.main.module.message.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_utils.screen.ScreenUtils;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;

import java.util.List;

/**
 * 消息-选择商品列表 adapter
 */

public class MessageChooseProductAdapter extends BaseQuickAdapter<RecommendGoodsBean, BaseViewHolder> {


    public MessageChooseProductAdapter(List<RecommendGoodsBean> data) {
        super(R.layout.module_message_choose_goods_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_pic);
        // The cast assumes the image sits directly in a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Square side equals (screen width − 2×dimen_7 − 4×dimen_12) / 2, giving two columns. For
        // example, 1080 − 2×20 − 4×30 = 920, which gives 460.
        params.height = params.width = (ScreenUtils.screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_7) * 2 - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_12) * 4) / 2;
        // Setting the params back applies the new width and height to the view.
        imageView.setLayoutParams(params);
        ImageLoaderManager.getInstance().displayImageForView(imageView, item.getPic());
        helper.setText(R.id.tv_name, item.getProName());
        helper.setText(R.id.tv_price, "\u00A5" + item.getPrice());

        // The send button is registered so whoever owns this adapter handles the tap with the
        // row's position.
        helper.addOnClickListener(R.id.tv_send);
    }
}
