/*
 * Shows one order's details, fetched by its order number, and offers the actions that fit the
 * order's state. The number arrives as the "orderSn" Intent extra. initView sets up the item list,
 * reads the number and starts loadOrderDetail, whose success handler stores the returned bean in
 * mOrderDetailBean and fills the views, switching visibility and text on the status code.
 * onViewClicked routes each button either to another screen through ARouter or, after a confirm
 * dialog, to cancelOrder, overOrder or delOrder, which on success show a toast, post a sticky
 * EventBus event and finish the screen. sendWxPay asks the server for payment parameters and hands
 * them to the WeChat SDK.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.example.lib_widget.dialog.dialog.DialogUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.pay.adapter.OrderDetailSkuAdapter;
import com.obvotix.aquatic.main.module.pay.bean.OrderDetailBean;
import com.obvotix.aquatic.main.module.pay.bean.WxPayInfoBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_order_status_icon)
    ImageView ivOrderStatusIcon;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.rv_sku)
    RecyclerView rvSku;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_postage_price)
    TextView tvPostagePrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_real_pay_price)
    TextView tvRealPayPrice;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Adapter for the order item list; it is created empty in initSkuRecyclerView and refilled by
     * each successful load, so it must exist before loadOrderDetail's callback runs.
     */
    private OrderDetailSkuAdapter mSkuAdapter;
    /**
     * Order number used by every request and route on this screen; ARouter injection fills it from
     * the "orderSn" extra, and initView reads the same extra again.
     */
    @Autowired(name = "orderSn")
    String orderSn;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;

    /**
     * Keeps the base status-bar setup, then sets the header's middle title text and its red
     * colour.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("订单详情");
    }

    @BindView(R.id.tv_change_address)
    TextView tvChangeAddress;
    /**
     * Bound to tv_pays, not tv_pay: tv_pays reopens the product page in onViewClicked, while
     * tv_pay starts WeChat payment.
     */
    @BindView(R.id.tv_pays)
    TextView tvBuyAgain;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_qrsh)
    TextView tvQrsh;
    @BindView(R.id.tv_ckwl)
    TextView tvCkwl;
    @BindView(R.id.tv_sdpj)
    TextView tvSdpj;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_dispatch_time)
    TextView tvDispatchTime;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.ll_tk_hint)
    LinearLayout llTkHint;
    @BindView(R.id.tv_sqtk)
    TextView tvSqtk;
    @BindView(R.id.ll_bottom_dfh)
    LinearLayout llBottomDfh;
    @BindView(R.id.ll_bottom_dfk)
    LinearLayout llBottomDfk;
    @BindView(R.id.ll_finish_info)
    LinearLayout llFinishInfo;
    /**
     * Last successfully loaded order; it stays null until loadOrderDetail gets non-null data,
     * which is why the tv_pays click checks it.
     */
    private OrderDetailBean mOrderDetailBean;

    /**
     * Order matters here: the adapter must exist before the request so the success callback can
     * hand it data, and orderSn must be set before loadOrderDetail passes it to the API.
     */
    @Override
    protected void initView() {
        initSkuRecyclerView();
        orderSn = getIntent().getStringExtra("orderSn");
        loadOrderDetail();
    }

    /**
     * Fetches the order for orderSn and fills the screen. A response whose code NetUtils does not
     * count as success, or whose data is null, leaves the views as they were; a request failure
     * shows errorMsg in a toast.
     */
    private void loadOrderDetail() {
        ApiRequest.getOrderDetail(this, new MyObserver<BaseResponse<OrderDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<OrderDetailBean> t) throws IOException {
                if (NetUtils.isSuccess(t.getCode())) {
                    mOrderDetailBean = t.getData();
                    if (mOrderDetailBean == null) {
                        return;
                    }
                    // The cases only set visibility and text and never reset them, so a view a
                    // case does not touch keeps the visibility the layout gave it. An unknown
                    // status falls to default and changes nothing in this block, but the shared
                    // fields below are still filled.
                    switch (mOrderDetailBean.getStatus()) {
                        // 0, unpaid: shows the pay bar llBottomDfk and a hint that the order
                        // closes automatically half an hour after it is created.
                        case 0:
                            llBottomDfk.setVisibility(View.VISIBLE);
                            ivOrderStatusIcon.setVisibility(View.VISIBLE);
                            llFinish.setVisibility(View.GONE);
                            llTkHint.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.VISIBLE);
                            tvHint.setText("订单生成后半小时自动关闭");
                            tvStatus.setText("等待买家付款");
                            ivOrderStatusIcon.setImageResource(R.mipmap.order_details_icon_wait_dispatch);
                            break;
                        // 1, paid and waiting for shipment: hides the pay bar and offers the
                        // refund-request button tv_sqtk; the status icon image is left unchanged.
                        case 1:
                            llBottomDfk.setVisibility(View.GONE);
                            ivOrderStatusIcon.setVisibility(View.VISIBLE);
                            llFinish.setVisibility(View.VISIBLE);
                            tvSqtk.setVisibility(View.VISIBLE);
                            tvHint.setVisibility(View.VISIBLE);
                            tvHint.setText("等待卖家发货");
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("买家已付款");
                            break;
                        // 2, in transit: adds the confirm-receipt (tv_qrsh) and logistics
                        // (tv_ckwl) buttons next to the refund request.
                        case 2:
                            llBottomDfk.setVisibility(View.GONE);
                            ivOrderStatusIcon.setVisibility(View.VISIBLE);
                            llFinish.setVisibility(View.VISIBLE);
                            llTkHint.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.VISIBLE);
                            tvHint.setText("宝贝运输中请耐心等待");
                            tvStatus.setText("货物运输中");
                            ivOrderStatusIcon.setImageResource(R.mipmap.order_details_icon_wait_dispatch);
                            tvSqtk.setVisibility(View.VISIBLE);
                            tvQrsh.setVisibility(View.VISIBLE);
                            tvCkwl.setVisibility(View.VISIBLE);
                            break;
                        // 3, completed: shows buy-again and the finish-info block, which holds the
                        // payment, dispatch and receipt times.
                        case 3:
                            llBottomDfk.setVisibility(View.GONE);
                            ivOrderStatusIcon.setVisibility(View.VISIBLE);
                            llFinish.setVisibility(View.VISIBLE);
                            tvBuyAgain.setVisibility(View.VISIBLE);
                            tvHint.setVisibility(View.VISIBLE);
                            tvHint.setText("感谢支持，欢迎再次购买");
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("订单已完成");
                            llFinishInfo.setVisibility(View.VISIBLE);

                            tvPaymentTime.setText(mOrderDetailBean.getPaymentTime());
                            tvDispatchTime.setText(mOrderDetailBean.getDeliveryTime());
                            tvReceiveTime.setText(mOrderDetailBean.getReceiveTime());
                            break;
                        // 4, refund in progress: the hint is the apply-time label followed by
                        // getApplyRefundTime(), and the same three timestamps as in status 3 are
                        // shown.
                        case 4:
                            llBottomDfk.setVisibility(View.GONE);
                            ivOrderStatusIcon.setVisibility(View.VISIBLE);
                            llFinish.setVisibility(View.VISIBLE);
                            tvBuyAgain.setVisibility(View.VISIBLE);
                            tvHint.setVisibility(View.VISIBLE);
                            tvHint.setText("申请时间：" + mOrderDetailBean.getApplyRefundTime());
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("退款中");
                            ivOrderStatusIcon.setImageResource(R.mipmap.order_details_icon_wait_dispatch);
                            llFinishInfo.setVisibility(View.VISIBLE);

                            tvPaymentTime.setText(mOrderDetailBean.getPaymentTime());
                            tvDispatchTime.setText(mOrderDetailBean.getDeliveryTime());
                            tvReceiveTime.setText(mOrderDetailBean.getReceiveTime());
                            break;
                        // 5, closed: offers only deletion, hides the hint and switches to the
                        // cancelled icon.
                        case 5:
                            llBottomDfk.setVisibility(View.GONE);
                            ivOrderStatusIcon.setVisibility(View.VISIBLE);
                            llFinish.setVisibility(View.VISIBLE);
                            tvDeleteOrder.setVisibility(View.VISIBLE);
                            llTkHint.setVisibility(View.GONE);
                            tvHint.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("订单已关闭");
                            ivOrderStatusIcon.setImageResource(R.mipmap.order_details_icon_cancel);
                            break;
                        default:
                            break;
                    }
                    // These fields are filled for every status. Name and phone are joined with one
                    // space, but the address has a space only after the province, so province "A",
                    // city "B", region "C" and detail "D" show as "A BCD".
                    tvReceiverName.setText(mOrderDetailBean.getReceiverName() + " " + mOrderDetailBean.getReceiverPhone());
                    tvReceiverAddress.setText(mOrderDetailBean.getReceiverProvince() + " " + mOrderDetailBean.getReceiverCity() + mOrderDetailBean.getReceiverRegion() + mOrderDetailBean.getReceiverDetailAddress());
                    mSkuAdapter.setNewData(mOrderDetailBean.getOrderItemVoList());
                    // Amounts are turned into text by string concatenation behind a ¥ sign, so a
                    // value of 30 prints "¥30"; the points total gets the 分 suffix instead.
                    tvProductPrice.setText("¥" + mOrderDetailBean.getTotalAmount());
                    tvPostagePrice.setText("¥" + mOrderDetailBean.getFreightAmount());
                    tvCouponPrice.setText("¥" + mOrderDetailBean.getCouponAmount());
                    tvRealPayPrice.setText("¥" + mOrderDetailBean.getPayAmount());
                    tvOrderSn.setText(mOrderDetailBean.getOrderSn());
                    tvCreateTime.setText(mOrderDetailBean.getCreateTime());
                    tvIntegral.setText(mOrderDetailBean.getTotalBuyIntegral() + "分");
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(OrderDetailsActivity.this, errorMsg);
            }
        }, orderSn);
    }

    /**
     * Lays the items out in a vertical list; bindToRecyclerView attaches the adapter to rvSku, so
     * later setNewData calls redraw it.
     */
    private void initSkuRecyclerView() {
        mSkuAdapter = new OrderDetailSkuAdapter(new ArrayList<>());
        rvSku.setLayoutManager(new LinearLayoutManager(this));
        mSkuAdapter.bindToRecyclerView(rvSku);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler serves all action buttons and dispatches on the view id. Cancel, confirm-receipt
     * and delete first ask in a dialog and call the API only from its confirm action; the other
     * buttons navigate or pay at once.
     */
    @OnClick({R.id.tv_cancel_order, R.id.tv_change_address, R.id.tv_qrsh, R.id.tv_ckwl, R.id.tv_sdpj, R.id.tv_delete_order, R.id.tv_pays, R.id.tv_sqtk, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                DialogUtil.showDialog("温馨提示", "确定要取消订单吗？", "确定", v ->
                        cancelOrder(orderSn), this, true);
                break;
            case R.id.tv_qrsh:
                // Reads the order id from mOrderDetailBean, so it relies on a loaded order; the
                // server call receives both the order number and that id.
                DialogUtil.showDialog("温馨提示", "是否要确认收货？", "确定", v ->
                        overOrder(mOrderDetailBean.getId(), orderSn), this, true);
                break;
            case R.id.tv_ckwl:
                // The logistics, review and refund-request screens each receive only the order
                // number, under the key "orderSn".
                ARouter.getInstance().build(ARouterConstant.ORDER_COURIER_INFO).withString("orderSn", orderSn).navigation();
                break;
            case R.id.tv_sdpj:
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_SEND_EVALUATE).withString("orderSn", orderSn).navigation();
                break;
            case R.id.tv_delete_order:
                DialogUtil.showDialog("温馨提示", "确定要删除订单吗？", "确定", v ->
                        delOrder(orderSn), this, true);
                break;
            case R.id.tv_pays:
                // Opens the product page of the first order item, so it needs a loaded order with
                // at least one item.
                if (mOrderDetailBean != null) {
                    ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS).withString("id", mOrderDetailBean.getOrderItemVoList().get(0).getProductId()).navigation();
                }
                break;
            case R.id.tv_sqtk:
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_SQSH).withString("orderSn", orderSn).navigation();
                break;
            case R.id.tv_pay:
                sendWxPay(orderSn);
                break;
        }
    }

    /**
     * Confirms receipt; ApiRequest.orderOver takes orderSn before id. A success code gives a
     * toast, the sticky event and finish(). Any other code goes to NetUtils.loginFailure with the
     * server's message and code, and a transport failure shows errorMsg in a toast.
     */
    private void overOrder(String id, String orderSn) {
        ApiRequest.orderOver(OrderDetailsActivity.this, new MyObserver<BaseResponse<String>>(OrderDetailsActivity.this) {
            @Override
            public void onSuccess(BaseResponse<String> t) throws IOException {
                if (NetUtils.isSuccess(t.getCode())) {
                    ToastUtils.showSuccessToast(OrderDetailsActivity.this, "确认收货成功！");
                    // The event is posted sticky, so a subscriber that registers later still
                    // receives it. OVER_ORDER_SUCCESS follows receipt confirmation, DEL_ORDER
                    // follows deletion and CANCEL_ORDER follows cancellation.
                    EventBus.getDefault().postSticky(new EventType(EventConstant.OVER_ORDER_SUCCESS, null));
                    finish();
                } else {
                    NetUtils.loginFailure(OrderDetailsActivity.this, t.getMessage(), t.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(OrderDetailsActivity.this, errorMsg);
            }
        }, orderSn, id);
    }

    /**
     * Deletes the order, with the same success, error-code and failure handling as overOrder.
     */
    private void delOrder(String orderSn) {
        ApiRequest.delOrder(OrderDetailsActivity.this, new MyObserver<BaseResponse<String>>(OrderDetailsActivity.this) {
            @Override
            public void onSuccess(BaseResponse<String> t) throws IOException {
                if (NetUtils.isSuccess(t.getCode())) {
                    ToastUtils.showSuccessToast(OrderDetailsActivity.this, "删除订单成功！");
                    EventBus.getDefault().postSticky(new EventType(EventConstant.DEL_ORDER, null));
                    finish();
                } else {
                    NetUtils.loginFailure(OrderDetailsActivity.this, t.getMessage(), t.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(OrderDetailsActivity.this, errorMsg);
            }
        }, orderSn);
    }

    /**
     * Asks the server for WeChat payment parameters for orderSn. On a success code the data field
     * is a JSON string, which is parsed into WxPayInfoBean.
     */
    private void sendWxPay(String orderSn) {
        ApiRequest.wxPay(this, new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> t) throws IOException {
                if (NetUtils.isSuccess(t.getCode())) {
                    WxPayInfoBean infoBean = new Gson().fromJson(t.getData(), WxPayInfoBean.class);
                    // The app is registered with the SDK API object before the WeChat check and
                    // the send; if WeChat is not installed, a toast is shown and no request goes
                    // out.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(OrderDetailsActivity.this, null);
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");
                    if (!msgApi.isWXAppInstalled()) {
                        ToastUtils.onFailure(OrderDetailsActivity.this, "您还没有安装微信");
                        return;
                    }
                    PayReq request = new PayReq();
                    // Same app id as the one passed to registerApp above.
                    request.appId = "YOUR_WECHAT_APP_ID";
                    // partnerId, prepayId, package, nonce, timestamp and sign are copied unchanged
                    // from the server response.
                    request.partnerId = infoBean.getPartnerid();
                    request.prepayId = infoBean.getPrepayid();
                    request.packageValue = infoBean.getPackageX();
                    request.nonceStr = infoBean.getNoncestr();
                    request.timeStamp = infoBean.getTimestamp();
                    request.sign = infoBean.getSign();
                    LogUtils.e("支付：" + new Gson().toJson(request));
                    // sendReq only hands the request to WeChat; this class does not handle the
                    // payment result.
                    msgApi.sendReq(request);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        }, orderSn);
    }

    /**
     * Cancels the order once the dialog is confirmed. It handles responses like overOrder: a
     * success code gives a toast, the sticky event and finish(), and any other code goes to
     * NetUtils.loginFailure.
     */
    private void cancelOrder(String orderSn) {
        ApiRequest.cancelOrder(this, new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> t) throws IOException {
                if (NetUtils.isSuccess(t.getCode())) {
                    ToastUtils.showSuccessToast(OrderDetailsActivity.this, "取消订单成功！");
                    EventBus.getDefault().postSticky(new EventType(EventConstant.CANCEL_ORDER, null));
                    finish();
                } else {
                    NetUtils.loginFailure(OrderDetailsActivity.this, t.getMessage(), t.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(OrderDetailsActivity.this, errorMsg);
            }
        }, orderSn);
    }
}
