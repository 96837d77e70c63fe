/*
 * Shows recommended products in square cells sized for two per row, with picture, name, price,
 * sales count and VIP price. Taps on the cell go to the owner's item-child click listener.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_utils.screen.ScreenUtils;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.HotProductBean;

import java.util.List;

public class MineRecommendGoodsAdapter extends BaseQuickAdapter<HotProductBean, BaseViewHolder> {

    public MineRecommendGoodsAdapter(List<HotProductBean> data) {
        super(R.layout.module_mine_recommend_goods_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotProductBean item) {
        ImageView iv_goods_pic=helper.getView(R.id.iv_goods_pic);
        // The cast requires the picture's parent to be a LinearLayout; with any other parent, the
        // layout params are a different type and the cast throws ClassCastException.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) iv_goods_pic.getLayoutParams();
        // Side length is (ScreenUtils.screenWidth − 2·dimen_7 − 6·dimen_6) / 2 using integer
        // division, with width set equal to height to make the cell square. For example, width
        // 1080, dimen_7 21px and dimen_6 18px give (1080 − 42 − 108) / 2 = 465.
        params.height=params.width=(ScreenUtils.screenWidth-
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_7)*2-
                mContext.getResources().getDimensionPixelSize(R.dimen.dimen_6)*6)/2;
        iv_goods_pic.setLayoutParams(params);

        ImageLoaderManager.getInstance().displayImageForView(iv_goods_pic,item.getPic());
        helper.setText(R.id.tv_title,item.getProName())
                .setText(R.id.tv_price,item.getPrice())
                .setText(R.id.tv_pay_num,item.getSale()+"人付款")
                .setText(R.id.tv_vip_price,"vip ¥"+item.getVipPrice());
        helper.addOnClickListener(R.id.ll_item);
    }


}
