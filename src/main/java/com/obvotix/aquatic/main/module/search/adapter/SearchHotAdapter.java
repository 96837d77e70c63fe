/*
 * Binds the ranked hot-search list: each row shows the entry's product name, carries a rank badge
 * for the top three places and exposes its ll_item view as a clickable child.
 */
package com.obvotix.aquatic.main.module.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.search.bean.SearchHotBean;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<SearchHotBean, BaseViewHolder> {

    public SearchHotAdapter( List<SearchHotBean> data) {
        super(R.layout.module_search_hot_search_item_list_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotBean item) {
        // The position comes from the holder, so the badge follows the row's current place in the
        // adapter, not the item itself.
        int position = helper.getAdapterPosition();
        // Positions 0, 1 and 2 get the first, second and third rank icons; other positions clear
        // the image a recycled row may still show.
        switch (position){
            case 0:
                helper.setImageResource(R.id.iv_rank_sort,R.mipmap.module_search_icon_hot_no1);
                break;
            case 1:
                helper.setImageResource(R.id.iv_rank_sort,R.mipmap.module_search_icon_hot_no2);
                break;
            case 2:
                helper.setImageResource(R.id.iv_rank_sort,R.mipmap.module_search_icon_hot_no3);
                break;
            default:
                helper.setImageResource(R.id.iv_rank_sort,0);
                break;
        }
        helper.setText(R.id.tv_content,item.getProName());
        // Registers ll_item so that taps reach the adapter's item-child click listener together
        // with the row position.
        helper.addOnClickListener(R.id.ll_item);
    }
}
