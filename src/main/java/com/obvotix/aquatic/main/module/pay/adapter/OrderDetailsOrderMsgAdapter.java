/*
 * Adapter over order-info rows whose layout the caller passes in. convert binds no item fields, so
 * each row shows the layout as inflated.
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.main.module.pay.bean.OrderDetailsOrderMsgModel;

import java.util.List;

public class OrderDetailsOrderMsgAdapter extends BaseQuickAdapter<OrderDetailsOrderMsgModel, BaseViewHolder> {


    public OrderDetailsOrderMsgAdapter(int layoutResId, List<OrderDetailsOrderMsgModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsOrderMsgModel item) {

    }
}
