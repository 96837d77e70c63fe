/*
 * Binds one order in the order list: date, status text, totals, a nested list of its products, and
 * the action bar for its status. Each bind gives the row's inner RecyclerView a fresh layout
 * manager and child adapter. Tapping a product's ll_sh view opens the order details screen through
 * ARouter with that product's order number. Taps on the order row and its action buttons reach the
 * host through item-child clicks.
 */
package com.obvotix.aquatic.main.module.pay.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.pay.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter(List<OrderListBean> data) {
        super(R.layout.item_order_list_all,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_date,item.getCreateTime())
                .setText(R.id.tv_status, getStatusText(item.getStatus()))
                .setText(R.id.tv_price1,"总价：¥" + item.getTotalAmount())
                .setText(R.id.tv_price2,"实付款：¥" + item.getPayAmount());
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new child adapter is built on every bind, so a recycled row never keeps the products
        // or click listener of the order it showed before.
        OrderListChildAdapter childAdapter = new OrderListChildAdapter(new ArrayList<>());
        childAdapter.bindToRecyclerView(rv);
        childAdapter.setNewData(item.getOrderItemVoList());
        childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_sh){
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_DETAILS)
                        .withString("orderSn",item.getOrderItemVoList().get(position).getOrderSn())
                        .navigation();
            }
        });
        // Each view is visible only when the status matches it, so statuses 0 to 5 show exactly
        // one and any other value shows none; status 2, for example, shows only ll_dsh.
        helper.setGone(R.id.ll_dfk,item.getStatus()==0);
        helper.setGone(R.id.ll_dfh,item.getStatus()==1);
        helper.setGone(R.id.ll_dsh,item.getStatus()==2);
        helper.setGone(R.id.ll_dpj,item.getStatus()==3);
        helper.setGone(R.id.ll_shouhou,item.getStatus()==4);
        helper.setGone(R.id.tv_delete_order,item.getStatus()==5);

        helper.addOnClickListener(R.id.ll_item).addOnClickListener(R.id.tv_cancel_order)
                .addOnClickListener(R.id.tv_pay).addOnClickListener(R.id.tv_delete_order)
                .addOnClickListener(R.id.tv_ljpj).addOnClickListener(R.id.tv_sqtk)
                .addOnClickListener(R.id.tv_ckwl).addOnClickListener(R.id.tv_qrsh)
                .addOnClickListener(R.id.tv_revert_apply);
    }

    /**
     * Maps status codes 0 to 5 to their labels; any other value falls through to the label used
     * for all orders.
     */
    private String getStatusText(int status){
        if (status==0){
            return "待付款";
        }else if (status==1){
            return "待发货";
        }else if (status==2){
            return "已发货";
        }else if (status==3){
            return "已完成";
        }else if (status==4){
            return "售后";
        }else if (status==5){
            return "订单已关闭";
        }else {
            return "全部";
        }
    }
}
