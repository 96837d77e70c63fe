/*
 * Binds product-category rows with a cover image, name, struck-through promotion price, normal
 * price, VIP price and sales count. Each row's cart icon passes the row's item and the adapter
 * context to NetUtils.addPayCar, which handles adding it to the cart.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;
import com.obvotix.aquatic.net.NetUtils;

import java.util.List;

public class ProductClassificationAdapter extends BaseQuickAdapter<RecommendGoodsBean, BaseViewHolder> {

    public ProductClassificationAdapter( int layoutResId, List<RecommendGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean item) {
        TextView tvPrice2 = helper.getView(R.id.tv_price2);
        // The flag is OR-ed into the existing paint flags. Applying it again when a recycled row
        // is rebound has no further effect, and other paint flags are kept.
        tvPrice2.setPaintFlags(tvPrice2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageView imageView=helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getPic());

        helper.setText(R.id.tv_name, item.getProName());
        tvPrice2.setText("¥" + item.getPromotionPrice());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_vip_price, "¥" + item.getVipPrice());
        helper.setText(R.id.tv_num, "销量" + item.getSale() + "件");
        // A new listener is set on every bind, so the captured item always matches the row
        // currently shown.
        helper.setOnClickListener(R.id.iv_pay_car, view -> {
           NetUtils.addPayCar(mContext, item);
        });
    }
}
