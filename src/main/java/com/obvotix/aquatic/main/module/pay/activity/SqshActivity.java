/*
 * Shows the items of one order and lets the user pick an after-sales type. initView reads the
 * order number from the intent, sets up an empty item list and requests the order detail. A
 * successful response stores the order in mOrderDetailBean and fills the list. Tapping either
 * option turns that stored order into JSON and opens the refund form with type 1 for refund only,
 * or type 0 for return and refund.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.pay.adapter.OrderDetailSkuAdapter;
import com.obvotix.aquatic.main.module.pay.bean.OrderDetailBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;

public class SqshActivity extends BaseActivity {
    /**
     * initView overwrites this with the "orderSn" intent extra, so the detail request uses that
     * extra, which is null when the intent lacks it.
     */
    @Autowired(name = "orderSn")
    String orderSn;
    @BindView(R.id.rv_sku)
    RecyclerView rvSku;

    private OrderDetailSkuAdapter mSkuAdapter;
    /**
     * Stays null until a load succeeds with data, and gates both options in onViewClicked.
     */
    private OrderDetailBean mOrderDetailBean;

    @Override
    protected void initView() {
        orderSn = getIntent().getStringExtra("orderSn");
        initSkuRecyclerView();
        // Must follow initSkuRecyclerView, because the response handler calls setNewData on
        // mSkuAdapter.
        loadOrderDetail();
    }

    private void initSkuRecyclerView() {
        // Starts with an empty list; setNewData swaps in the order's items once they arrive.
        mSkuAdapter = new OrderDetailSkuAdapter(new ArrayList<>());
        rvSku.setLayoutManager(new LinearLayoutManager(this));
        mSkuAdapter.bindToRecyclerView(rvSku);
    }

    private void loadOrderDetail() {
        MyObserver<BaseResponse<OrderDetailBean>> observer = new MyObserver<BaseResponse<OrderDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<OrderDetailBean> response) throws IOException {
                // Only a success code replaces mOrderDetailBean; otherwise the previous value,
                // null on the first load, is kept.
                if (NetUtils.isSuccess(response.getCode())) {
                    mOrderDetailBean = response.getData();

                    // Null data leaves the item list empty; a non-success code or a failure shows
                    // its message. Without an order the refund options do nothing.
                    if (mOrderDetailBean == null) {
                        return;
                    }

                    mSkuAdapter.setNewData(mOrderDetailBean.getOrderItemVoList());

                } else {
                    NetUtils.loginFailure(SqshActivity.this, response.getMessage(), response.getCode());
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // After a failure the item list and the stored order stay as they were.
                ToastUtils.onFailure(SqshActivity.this, errorMsg);
            }
        };
        ApiRequest.getOrderDetail(this, observer, orderSn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sqsh);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The refund form sets its own header title.
        setMiddleTitle("售后类型");
        setMiddleTitleColor(HeaderColors.RED);
    }

    @OnClick({R.id.ll_tk, R.id.ll_thtk})
    public void onViewClicked(View view) {
        // SqtkActivity is built from the order, so it opens only once the order has loaded.
        if (mOrderDetailBean == null) {
            return;
        }
        switch (view.getId()) {
            // "type" and "order_json" are the keys SqtkActivity.initView reads. order_json holds
            // the loaded mOrderDetailBean.
            case R.id.ll_tk:
                // 申请退款
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_SQTK)
                        .withInt("type", 1)
                        .withString("order_json", new Gson().toJson(mOrderDetailBean))
                        .navigation();
                break;
            case R.id.ll_thtk:
                // 退货退款
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_SQTK)
                        .withInt("type", 0)
                        .withString("order_json", new Gson().toJson(mOrderDetailBean))
                        .navigation();

                break;
        }
    }
}
