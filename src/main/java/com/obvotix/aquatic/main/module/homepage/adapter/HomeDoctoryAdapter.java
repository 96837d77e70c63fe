/*
 * Shows a doctor row with name, self-introduction and a portrait loaded into a rounded image view.
 * The caller passes the row layout, so that layout must contain every view id used in convert.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_widget.image.RoundImageView;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.HomeDoctorBean;

import java.util.List;

public class HomeDoctoryAdapter extends BaseQuickAdapter<HomeDoctorBean, BaseViewHolder> {

    public HomeDoctoryAdapter(int layoutResId, List<HomeDoctorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDoctorBean item) {
        // Only taps on this view reach the adapter's child-click listener, not taps on the rest of
        // the row.
        helper.addOnClickListener(R.id.iv_consult);  // 问诊
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_introduce, item.getSelfIntroduction());
        RoundImageView imageView = helper.getView(R.id.iv_sportrait);
        ImageLoaderManager.getInstance().displayImageForView(imageView,item.getIcon());
    }
}
