/*
 * Draws one grid cell per entry with its icon resource and name, and registers the whole cell
 * (ll_item) as a child view. MineListAdapter's item-child listener then receives each tap together
 * with the cell's position.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.bean.MineListChildrenBean;

import java.util.List;

public class MineListChildrenAdapter extends BaseQuickAdapter<MineListChildrenBean, BaseViewHolder> {

    public MineListChildrenAdapter(int layoutResId, List<MineListChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineListChildrenBean item) {
        helper.setImageResource(R.id.iv_icon, item.getIcon())
                .setText(R.id.tv_child_name, item.getName())
                .addOnClickListener(R.id.ll_item);
    }
}
