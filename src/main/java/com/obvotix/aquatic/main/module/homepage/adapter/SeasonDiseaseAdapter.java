/*
 * Shows seasonal disease entries as rows with a rounded cover image and a name. The row container
 * is marked selected when the bean's select flag is set, and taps on it are reported through the
 * child-click callback.
 */
package com.obvotix.aquatic.main.module.homepage.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.HomeAnimalClassifyBean;

import java.util.List;

public class SeasonDiseaseAdapter extends BaseQuickAdapter<HomeAnimalClassifyBean.DiseaseListBean, BaseViewHolder> {

    public SeasonDiseaseAdapter(List<HomeAnimalClassifyBean.DiseaseListBean> data) {
        super(R.layout.module_season_disease_item_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAnimalClassifyBean.DiseaseListBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageForRound(imageView,item.getIcon());
        helper.setText(R.id.tv_disease,item.getName());
        ((LinearLayout)helper.getView(R.id.ll_item)).setSelected(item.isSelect());
        helper.addOnClickListener(R.id.ll_item);
    }

}
