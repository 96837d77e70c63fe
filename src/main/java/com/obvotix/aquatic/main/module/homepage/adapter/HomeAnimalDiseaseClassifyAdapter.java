package com.obvotix.aquatic.main.module.homepage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.HomeAnimalClassifyBean;

import java.util.List;

public class HomeAnimalDiseaseClassifyAdapter extends BaseQuickAdapter<HomeAnimalClassifyBean, BaseViewHolder> {

    public HomeAnimalDiseaseClassifyAdapter(List<HomeAnimalClassifyBean> data) {
        super(R.layout.module_homepage_animal_disease_classify_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAnimalClassifyBean item) {
        helper.addOnClickListener(R.id.rl_item);
        helper.setText(R.id.tv_classify, "当季" + item.getName());
        // A recycled row must not keep the disease lines of the item it showed before.
        helper.setText(R.id.tv_disease, "").setText(R.id.tv_disease2, "");
        try {
            // The message needs at least four space-separated words: "a b c d e" shows "a b" and
            // "c d", and "e" is dropped. Fewer words or a null message throw here and are caught,
            // so the lines not reached stay empty.
            String[] disease = item.getMessage().split(" ");
            helper.setText(R.id.tv_disease, disease[0] + " " + disease[1]);
            helper.setText(R.id.tv_disease2, disease[2] + " " + disease[3]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView imageView = helper.getView(R.id.iv_cover);
        ImageLoaderManager.getInstance().displayImageForView(imageView, item.getIcon(),R.mipmap.module_homepage_bg_animal_disease);
    }
}
