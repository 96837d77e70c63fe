/*
 * Binds each classification bean to a row showing its name and picture, and reports taps on the
 * row container through the adapter's child-click callback. Every row but the last loads the
 * bean's photo through the shared image loader, while the last row shows a bundled icon.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.HomeAnimalClassifyBean;

import java.util.List;

public class HomeAnimalClassifyAdapter extends BaseQuickAdapter<HomeAnimalClassifyBean, BaseViewHolder> {

    public HomeAnimalClassifyAdapter(List<HomeAnimalClassifyBean> data) {
        super(R.layout.module_homepage_animal_classify_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAnimalClassifyBean item) {
        helper.addOnClickListener(R.id.cl_item)
                .setText(R.id.tv_anim_classify_name,item.getName());
        ImageView imageView = helper.getView(R.id.iv_anim_classify_pic);

        // With five items, positions 0 to 3 load photos and position 4 gets the icon, so a
        // one-item list shows only the icon.
        if (helper.getAdapterPosition() != getData().size() - 1) {
            ImageLoaderManager.getInstance().displayImageForView(imageView,item.getPhoto());
        } else {
            imageView.setImageResource(R.mipmap.module_homepage_icon_animal_classify);
        }

    }



}
