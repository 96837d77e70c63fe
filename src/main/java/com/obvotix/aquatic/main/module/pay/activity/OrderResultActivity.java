/*
 * Shows a result screen titled "退款详情" with two buttons: one closes it, the other opens the order
 * list. Clicks reach onViewClicked through the listeners that ButterKnife.bind attaches in
 * onCreate.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;

public class OrderResultActivity extends BaseActivity {


    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_result);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("退款详情");
    }

    /**
     * Both ids share this handler, which branches on the clicked view's id; any other id falls
     * through and does nothing.
     */
    @OnClick({R.id.tv_go_home, R.id.tv_to_view_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_home:
                // Closes only this screen, returning to whatever lies beneath it on the back
                // stack.
                finish();
                break;
            // 5 is a tab index in OrderListActivity: its sixth tab, whose fragment filters on
            // status "4".
            case R.id.tv_to_view_order:
                // Open the order list on the after-sales tab
                ARouter.getInstance()
                        .build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_LIST)
                        .withInt("type", 5)
                        .navigation();
                break;
        }
    }
}
