/*
 * Binds the rows of an image grid in which the row at adapter position 0 is always an "add" tile
 * and every later row shows an image. Each row's delete icon forwards the row's current position
 * to the listener given at construction, which owns the removal.
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.bean.SqtkProductImageModel;
import com.obvotix.aquatic.main.module.pay.listener.SqtkImageListener;

import java.util.List;

public class SqtkProductImageAdapter
        extends BaseQuickAdapter<SqtkProductImageModel, BaseViewHolder> {

    /**
     * Set once in the constructor; it receives a delete call for every tap on a delete icon.
     */
    private SqtkImageListener sqtkImageListener;

    public SqtkProductImageAdapter(List<SqtkProductImageModel> products, SqtkImageListener listener) {
        super(R.layout.item_sqtk_product_image, products);
        this.sqtkImageListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SqtkProductImageModel item) {
        RelativeLayout rlAdd = helper.getView(R.id.rl_add);
        RelativeLayout rlImg = helper.getView(R.id.rl_image);
        ImageView ivDelete = helper.getView(R.id.iv_delete);

        // The tile depends only on position, not on the item, so the first model is drawn as the
        // add tile. For example, with three models row 0 is the add tile and rows 1 and 2 show
        // images.
        rlAdd.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);

        rlImg.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        // The position is read when the click happens, so after earlier rows are removed the
        // listener still gets the row's current index.
        ivDelete.setOnClickListener(view -> sqtkImageListener.delete(helper.getAdapterPosition()));
    }
}
