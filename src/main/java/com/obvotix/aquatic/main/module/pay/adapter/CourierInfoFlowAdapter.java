/*
 * Binds one step of a parcel's tracking history, showing the event text and its time.
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.bean.CourierInfoBean;

import java.util.List;

public class CourierInfoFlowAdapter extends BaseQuickAdapter<CourierInfoBean.Courier.DataBean, BaseViewHolder> {

    public CourierInfoFlowAdapter(List<CourierInfoBean.Courier.DataBean> list) {
        super(R.layout.module_order_courier_flow_item_layout,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourierInfoBean.Courier.DataBean item) {
        helper.setText(R.id.tv_flow,item.getContext())
                .setText(R.id.tv_time,item.getTime());
        // setGone shows a view when its flag is true, so the first row hides its top guide and the
        // last row hides its bottom guide. With three rows, row 0 keeps only the bottom guide and
        // row 2 only the top one; a single row shows neither.
        helper.setGone(R.id.top_guide,helper.getAdapterPosition()!=0)
                .setGone(R.id.bottom_guide,helper.getAdapterPosition()!=getData().size()-1);
    }
}
