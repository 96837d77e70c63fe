/*
 * Binds recommended-goods rows for a list, each showing a square product image plus name, price,
 * sales count and VIP price. The image size is computed from the screen width on every bind so
 * that two tiles fit side by side, and the picture is then loaded through the shared image loader.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_utils.screen.ScreenUtils;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;

import java.util.List;

public class BjcptjAdapter extends BaseQuickAdapter<RecommendGoodsBean, BaseViewHolder> {

    public BjcptjAdapter( int layoutResId, List<RecommendGoodsBean> data) {
        super( layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodsBean item) {
        ImageView iv = helper.getView(R.id.iv);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // The side is half of the screen width minus two dimen_9 and four dimen_12 margins, using
        // integer division. For example, 1080 px wide with 27 px and 36 px margins gives (1080 -
        // 54 - 144) / 2 = 441 px. The cast above assumes the image's parent is a LinearLayout.
        lp.height = lp.width = (ScreenUtils.screenWidth - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.dimen_9)
                - 4 * mContext.getResources().getDimensionPixelSize(R.dimen.dimen_12)) / 2;
        iv.setLayoutParams(lp);
        ImageLoaderManager.getInstance().displayImageForView(iv, item.getPic());
        helper.setText(R.id.tv_name, item.getProName());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // The sale count is placed between fixed prefix and suffix text, and the VIP price gets
        // its own label prefix.
        helper.setText(R.id.tv_number, "已售" + item.getSale() + "件")
                .setText(R.id.tv_vip_price, "vip ¥" + item.getVipPrice());
    }
}
