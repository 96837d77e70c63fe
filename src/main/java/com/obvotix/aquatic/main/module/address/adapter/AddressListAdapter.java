/*
 * Binds each AddressListModel to one row of an address list, filling in name, phone, address and a
 * default-address marker. The row layout is chosen once, in the constructor, from fromType. Taps
 * on four child views are registered for every row, so the hosting screen tells them apart through
 * the base adapter's item-child click listener.
 */
package com.obvotix.aquatic.main.module.address.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.address.bean.AddressListModel;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListModel, BaseViewHolder> {

    // 1 uses item_address_list1, any other value item_address_list2
    private int fromType;

    public AddressListAdapter(List<AddressListModel> addressList, int fromType) {
        super(fromType == 1 ? R.layout.item_address_list1 : R.layout.item_address_list2,addressList);
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListModel item) {

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_phone, item.getPhoneNumber());
        helper.setText(R.id.tv_address, item.getDetailAddress());
        // Only a default status of exactly 1 gets the selected background; 0 or any other value
        // gets the second drawable.
        helper.getView(R.id.vCheck).setBackgroundResource(item.getDefaultStatus() == 1 ? R.drawable.item_address_bg_selected : R.drawable.item_address_bg_selected2);

        helper.addOnClickListener(R.id.ll_set_default_address)
        .addOnClickListener(R.id.tv_edit)
        .addOnClickListener(R.id.tv_delete)
        .addOnClickListener(R.id.ll_parent);
    }
}
