/*
 * Shows one points exchange built from the product and SKU passed in, along with the quantity and
 * the total points. On submit it asks the server to exchange that SKU and quantity. A success
 * shows the server message, posts SCORE_EXCHANGE_VIP_SUCCESS and closes the screen.
 */
package com.obvotix.aquatic.main.module.integral.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.store.bean.ProductDetailModel;
import com.obvotix.aquatic.main.module.store.bean.ProductDetailSkuBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * 积分兑换确认：extra "product_data"、"sku_data"（JSON）与 "num"，提交后服务端扣除积分
 */
public class IntegralSubmitOrderActivity extends BaseActivity {

    /**
     * Kept for the submit request, which sends its id together with mNum.
     */
    private ProductDetailSkuBean mSkuBean;
    private int mNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_submit_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The product is used only for its name and point price. Both extras must be present,
        // because Gson returns null for a missing string and the lines below then dereference it.
        ProductDetailModel.DataBean.ProductExpandAppVoBean product = new Gson().fromJson(getIntent().getStringExtra("product_data"),
                ProductDetailModel.DataBean.ProductExpandAppVoBean.class);
        mSkuBean = new Gson().fromJson(getIntent().getStringExtra("sku_data"), ProductDetailSkuBean.class);
        // Defaults to 1 when no num extra is passed.
        mNum = getIntent().getIntExtra("num", 1);
        // The cover comes from the SKU, not the product. Below, the total is integralPrice parsed
        // as an int times mNum; for example, "50" with num 3 shows 共需150积分.
        ImageLoaderManager.getInstance().displayImageForView(findViewById(R.id.iv_cover), mSkuBean.getPic());
        ((TextView) findViewById(R.id.tv_name)).setText(product.getProName());
        ((TextView) findViewById(R.id.tv_sku)).setText("规格：" + mSkuBean.getSku());
        ((TextView) findViewById(R.id.tv_num)).setText("x" + mNum);
        ((TextView) findViewById(R.id.tv_integral)).setText("共需" + Integer.parseInt(product.getIntegralPrice()) * mNum + "积分");
    }

    @Override
    protected void setListener() {
        // The request carries only the SKU id and the quantity, not the total shown on screen.
        findViewById(R.id.tv_submit).setOnClickListener(v -> ApiRequest.integralExchange(this, new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    ToastUtils.showSuccessToast(IntegralSubmitOrderActivity.this, response.getMessage());
                    // The event carries only its code, with a null payload.
                    EventBus.getDefault().post(new EventType(EventConstant.SCORE_EXCHANGE_VIP_SUCCESS, null));
                    finish();
                } else {
                    NetUtils.loginFailure(IntegralSubmitOrderActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(IntegralSubmitOrderActivity.this, errorMsg);
            }
        }, mSkuBean.getId(), mNum));
    }

    /**
     * Nothing is fetched here, because all the display data arrives in the intent.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("确认兑换");
    }
}
