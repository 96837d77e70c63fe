/*
 * Shows one order's shipment: the courier company, waybill number, receiver details, dispatch time
 * and a list of tracking steps. The order number arrives as the "orderSn" intent extra, and
 * initData passes it to ApiRequest.queryCourierInfo. The observer callback fills the bound
 * TextViews and builds a CourierInfoFlowAdapter for the RecyclerView. A non-success response code
 * goes to NetUtils.loginFailure, and a transport failure is shown as a toast. The views come from
 * the @BindView fields, so they must be bound before a response is applied.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.adapter.CourierInfoFlowAdapter;
import com.obvotix.aquatic.main.module.pay.bean.CourierInfoBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;

public class CourierInfoActivity extends BaseActivity {

    @BindView(R.id.tv_courier_company)
    TextView tvCourierCompany;
    @BindView(R.id.tv_courier_code)
    TextView tvCourierCode;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_dispatch_time)
    TextView tvDispatchTime;
    @BindView(R.id.rv_courier_flow)
    RecyclerView rvCourierFlow;

    /**
     * Filled by the ARouter injector from the "orderSn" extra, and null when the launching intent
     * has no such extra.
     */
    @Autowired
    String orderSn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_courier_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("物流信息");
    }

    @Override
    protected void initData() {
        // Read straight from the intent, so the query uses the launching order number, or null if
        // no extra was passed.
        orderSn = getIntent().getStringExtra("orderSn");

        ApiRequest.queryCourierInfo(this, new MyObserver<BaseResponse<CourierInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CourierInfoBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    CourierInfoBean courierInfoBean = response.getData();

                    // A success code with no data body returns here, leaving every view unfilled.
                    if (courierInfoBean == null) {
                        return;
                    }

                    tvCourierCompany.setText("快递公司：" + courierInfoBean.getCompany());
                    tvCourierCode.setText("快递运单编号：" + courierInfoBean.getOrder());
                    tvReceiverName.setText("收货姓名：" + courierInfoBean.getName());
                    tvReceiverPhone.setText("收货人电话：" + courierInfoBean.getPhone());
                    tvReceiverAddress.setText("收货人详细地址：" + courierInfoBean.getAddress());
                    tvDispatchTime.setText("发货时间：" + courierInfoBean.getTime());

                    rvCourierFlow.setLayoutManager(new LinearLayoutManager(CourierInfoActivity.this));

                    // Each successful response builds a new adapter over the nested courier
                    // object's data list and attaches it to the RecyclerView.
                    CourierInfoFlowAdapter courierInfoFlowAdapter = new CourierInfoFlowAdapter(courierInfoBean.getCourier().getData());
                    courierInfoFlowAdapter.bindToRecyclerView(rvCourierFlow);
                    courierInfoFlowAdapter.notifyDataSetChanged();
                } else {
                    NetUtils.loginFailure(CourierInfoActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(CourierInfoActivity.this, errorMsg);
            }
        }, orderSn);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }
}
