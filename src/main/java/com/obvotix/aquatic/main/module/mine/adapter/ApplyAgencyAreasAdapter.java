/*
 * Shows each area name as one row and reports taps on that row's delete icon to whichever
 * item-child click listener the owning screen registers, which handles the removal.
 */
package com.obvotix.aquatic.main.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;

import java.util.List;

public class ApplyAgencyAreasAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ApplyAgencyAreasAdapter(List<String> data) {
        super(R.layout.module_apply_agency_areas_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_area,item);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
