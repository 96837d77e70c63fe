/*
 * Shows a product description as rich HTML. newInstance stores the text in the fragment's
 * arguments under the key description, and initData reads it back and renders it into
 * tv_introduce.
 */
package com.obvotix.aquatic.main.module.pay.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.example.lib_utils.ui.RichTextUtils;
import com.example.ui.BaseLazyLoadFragment;
import com.obvotix.aquatic.R;

/**
 * 商品介绍：显示商品的图文描述
 */
public class ProductIntroduceFragment extends BaseLazyLoadFragment {

    public static ProductIntroduceFragment newInstance(String description) {
        // Putting the text in the arguments lets Android restore it when the fragment is
        // recreated, which a constructor parameter would not.
        ProductIntroduceFragment fragment = new ProductIntroduceFragment();
        Bundle args = new Bundle();
        args.putString("description", description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_introduce;
    }

    @Override
    protected void initData() {
        TextView tvIntroduce = getView().findViewById(R.id.tv_introduce);
        // Requires the fragment to have been created through newInstance, because that is where
        // the arguments are set.
        String description = getArguments().getString("description");
        // A null description is replaced by an empty string before rendering, so newInstance(null)
        // passes an empty string here.
        RichTextUtils.showRichHtmlWithImageContent(tvIntroduce, description == null ? "" : description);
    }
}
