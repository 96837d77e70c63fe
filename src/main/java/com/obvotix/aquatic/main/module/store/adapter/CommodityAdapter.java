/*
 * Binds hot-product rows for a list, showing name, price, sales count, VIP price and a square
 * image. The text fields are filled first. The image side is then recomputed from the screen width
 * so that two tiles share a row, and the picture is handed to the shared image loader.
 */
package com.obvotix.aquatic.main.module.store.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_utils.screen.ScreenUtils;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.bean.HotProductBean;

import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter<HotProductBean, BaseViewHolder> {

    public CommodityAdapter(int layoutResId, List<HotProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotProductBean item) {
        helper.setText(R.id.tv_name, item.getProName());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_number, "已售" + item.getSale() + "件")
                .setText(R.id.tv_vip_price, "vip ¥" + item.getVipPrice());
        ImageView iv = helper.getView(R.id.iv);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // Same formula as the recommended-goods tiles. Screen width minus two dimen_9 and four
        // dimen_12 margins is halved with integer division, so 1080, 27 and 36 give 441 px. The
        // image must sit in a LinearLayout for the cast above to hold.
        lp.height = lp.width = (ScreenUtils.screenWidth - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.dimen_9)
                - 4 * mContext.getResources().getDimensionPixelSize(R.dimen.dimen_12)) / 2;
        iv.setLayoutParams(lp);
        ImageLoaderManager.getInstance().displayImageForView(iv, item.getPic());
    }
}
