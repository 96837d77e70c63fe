/*
 * Binds recommended goods to a row showing picture, name, price, units sold and VIP price, each
 * text made by joining a fixed prefix or suffix to the bean value. Taps on the row container are
 * reported through the child-click callback.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_utils.screen.ScreenUtils;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;

import java.util.List;

public class HomePageRecommendAdapter extends BaseQuickAdapter<RecommendGoodsBean, BaseViewHolder> {

    public HomePageRecommendAdapter(List<RecommendGoodsBean> data) {
        super(R.layout.module_member_reg_recommend_goods_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_pic);
        LinearLayout.LayoutParams  params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The picture is made square with a side of half the screen width left after two dimen_7
        // and four dimen_6 gaps. At 1080 px with 20 and 18 px that gives (1080 - 40 - 72) / 2 =
        // 484, and integer division drops an odd pixel. The cast above holds only while the
        // image's parent is a LinearLayout.
        params.width = (ScreenUtils.screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_7) * 2 -
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_6) * 4) / 2;
        params.height = params.width;
        imageView.setLayoutParams(params);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getPic());
        helper.setText(R.id.tv_name,item.getProName());
        helper.setText(R.id.tv_price,"¥" + item.getPrice());
        helper.setText(R.id.tv_sell_num,"已售" + item.getSale() + "件")
        .setText(R.id.tv_vip_price,"vip ¥" + item.getVipPrice());
        helper.addOnClickListener(R.id.ll_item);

    }
}
