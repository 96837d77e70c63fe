/*
 * Grid adapter for recommended goods. Each bind sizes the picture as a square of half the
 * remaining screen width, loads its image, and fills in the name, price, sales count and VIP
 * price.
 */
package com.obvotix.aquatic.main.module.member.adapter;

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
 * @description : 推荐商品
 */
public class MemberRecommendAdapter extends BaseQuickAdapter<RecommendGoodsBean, BaseViewHolder> {

    public MemberRecommendAdapter(List<RecommendGoodsBean> data) {
        super(R.layout.module_member_reg_recommend_goods_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean item) {
        ImageView ivGoodsPic = helper.getView(R.id.iv_goods_pic);
        // The cast requires the picture's parent in the item layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivGoodsPic.getLayoutParams();
        // Subtracts two dimen_15, two dimen_18 and four dimen_6 spacings from the screen width,
        // then halves the result so two items fit across. For example, with a 1080 px screen and
        // 45, 54 and 18 px: (1080 - 90 - 108 - 72) / 2 = 405 px. Integer division drops any odd
        // pixel.
        layoutParams.width = (ScreenUtils.screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_15) * 2
                - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_18) * 2
                - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_6) * 4) / 2;
        layoutParams.height = layoutParams.width;
        ivGoodsPic.setLayoutParams(layoutParams);
        ImageLoaderManager.getInstance().displayImageForView(ivGoodsPic, item.getPic());
        helper.setText(R.id.tv_name, item.getProName());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_sell_num, item.getSale() + "人付款")
                .setText(R.id.tv_vip_price, "vip ¥"+item.getVipPrice());

        helper.addOnClickListener(R.id.ll_item);
    }

}
