/*
 * Shows an order confirmation screen built from order JSON passed in the intent, lets the user
 * pick an address, shipping template and coupon, then submits the order and starts a WeChat
 * payment. initView parses the JSON into mInitOrderBean, which the later steps read.
 * computePostage refreshes the shipping fee and payable total whenever an address is known. Picks
 * made on other screens come back through onEvent as EventBus events carrying JSON strings, and
 * payment results arrive the same way and close the screen. Submission goes to a cart or a
 * single-item endpoint depending on isCart, and the returned order number feeds sendWxPay.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.address.bean.AddressListModel;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.pay.adapter.ConfirmOrderStuAdapter;
import com.obvotix.aquatic.main.module.pay.bean.CouponBean;
import com.obvotix.aquatic.main.module.pay.bean.WxPayInfoBean;
import com.obvotix.aquatic.main.module.pay.listener.ExpresssListener;
import com.obvotix.aquatic.main.module.pay.widget.SelectedExpressDialog;
import com.obvotix.aquatic.main.module.store.bean.CommitOrderSuccessBean;
import com.obvotix.aquatic.main.module.store.bean.InitOrderBean;
import com.obvotix.aquatic.main.module.store.bean.PostageBean;
import com.obvotix.aquatic.main.module.store.bean.request.CommitOrderRequest;
import com.obvotix.aquatic.main.module.store.bean.request.ComputePostageRequest;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the ExpresssListener of its own express dialog, so check receives the row the user
 * taps.
 */
public class ConfirmOrderActivity extends BaseActivity implements ExpresssListener {

    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_change_address)
    TextView tvChangeAddress;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_psfs)
    TextView tvPsfs;
    @BindView(R.id.tv_kdf)
    TextView tvKdf;
    @BindView(R.id.tv_bz)
    EditText tvBz;
    @BindView(R.id.iv_submit_order)
    ImageView ivSubmitOrder;
    @BindView(R.id.rv_sku)
    RecyclerView rvSku;
    @BindView(R.id.tv_buy_num2)
    TextView tvBuyNum2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_yhq_price)
    TextView tvYhqPrice;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.ll_coupon_info)
    LinearLayout llCouponInfo;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    @BindView(R.id.ll_kdfs)
    LinearLayout llKdfs;

    /**
     * Raw order JSON. initView reads it again from the intent before parsing, so the value
     * injected here is overwritten there.
     */
    @Autowired(name = "order_data")
    String mOrderData;

    /**
     * True when the order comes from the cart. It decides whether submission uses the cart
     * endpoint or the single-item endpoint, which is built from the first item.
     */
    @Autowired(name = "isCart")
    boolean isCart;
    /**
     * Kept so check can dismiss the dialog that onViewClicked opened.
     */
    private SelectedExpressDialog selectedExpressDialog;
    /**
     * The list the open dialog was built from; check indexes into it by position, so it must be
     * set before the dialog is shown.
     */
    private List<InitOrderBean.PostageVoBean> mPostageVoBeans;
    /**
     * Parsed from mOrderData in initView and null before that; most handlers below read it without
     * a null check.
     */
    private InitOrderBean mInitOrderBean;
    /**
     * Delivery address: the entry with defaultStatus 1 from the order data, replaced by an address
     * picked through SELECT_ADDRESS. Submission refuses to proceed while it is null.
     */
    private AddressListModel mSelectAddressBean;
    /**
     * Shipping template id sent with the order. It is set from the order data, then overwritten by
     * the postage response or by the dialog pick, whichever comes last.
     */
    private String mTempId;
    /**
     * Null until a coupon is picked, and sent as it is with the order.
     */
    private String mCouponId;
    /**
     * Stays 0.0 until a coupon event (SELECT_COUPON) arrives.
     */
    private double mCouponPrice;
    /**
     * Item subtotal plus postage from the last successful postage response. It stays 0 until one
     * arrives, and SELECT_COUPON uses that 0 to tell whether a total exists yet.
     */
    private double mTotalPrice;

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // The base setup runs first, and then the header colour and title are applied on top of
        // it.
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("确认订单");
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the screen from the order JSON in a fixed order: parse, shipping label, address
     * visibility, default address, postage request, item count, subtotal, then the item list.
     */
    @Override
    protected void initView() {
        // Reads the extras directly; here isCart falls back to false rather than to the injected
        // value.
        mOrderData = getIntent().getStringExtra("order_data");
        isCart = getIntent().getBooleanExtra("isCart", false);

        // Gson returns null for a null string, so a missing order_data extra makes the next line
        // throw NullPointerException.
        mInitOrderBean = new Gson().fromJson(mOrderData, InitOrderBean.class);

        if (mInitOrderBean.getPostageVo() != null) {
            mTempId = mInitOrderBean.getPostageVo().getTempId();
            // The label has the form name+price, so a template named Std at price 10 shows Std+10.
            // If either part is empty, the unselected text is shown instead.
            if (!TextUtils.isEmpty(mInitOrderBean.getPostageVo().getTempName())
                    && !TextUtils.isEmpty(mInitOrderBean.getPostageVo().getPostagePrice())) {
                tvKdf.setText(mInitOrderBean.getPostageVo().getTempName() + "+" + mInitOrderBean.getPostageVo().getPostagePrice());
            } else {
                tvKdf.setText("未选择");
            }
        }
        // Shows the address block when the list has any entry and the add-address prompt
        // otherwise; the loop below picks which address fills the block.
        if (mInitOrderBean.getMemberAddressVoList() != null && mInitOrderBean.getMemberAddressVoList().size() != 0) {
            llAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
        } else {
            llAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        }
        if (mInitOrderBean.getMemberAddressVoList() != null) {
            // Keeps the last entry with defaultStatus 1. If no entry has it, the address stays
            // null even though the block is visible, and submission will still ask for an address.
            for (AddressListModel model : mInitOrderBean.getMemberAddressVoList()) {
                if (model.getDefaultStatus() == 1) {
                    mSelectAddressBean = model;
                }
            }
        }
        //显示邮费
        computePostage();
        if (mSelectAddressBean != null) {
            tvAddressName.setText(mSelectAddressBean.getName() + " " + mSelectAddressBean.getPhoneNumber());
            tvAddressDetail.setText(mSelectAddressBean.getDetailAddress());
        }
        // Sums the buyQuantity strings, so quantities 2 and 3 show a total of 5. A non-numeric
        // quantity makes parseInt throw NumberFormatException.
        int totalCount = 0;
        for (InitOrderBean.ItemsBean bean : mInitOrderBean.getItems()) {
            totalCount += Integer.parseInt(bean.getBuyQuantity());
        }
        tvBuyNum2.setText("共计" + totalCount + "件");

        //商品总金额
        boolean member = (boolean) Hawk.get("member");
        // The cast unboxes the member flag stored in Hawk. Members see the VIP subtotal and others
        // the regular one, the same choice computePostage makes for the total.
        if (member) {
            tvPrice2.setText(mInitOrderBean.getVipSubtotalPrice());
        } else {
            tvPrice2.setText(mInitOrderBean.getSubtotalPrice());
        }

        rvSku.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is given the items only after it is bound to
        // the RecyclerView.
        ConfirmOrderStuAdapter confirmOrderStuAdapter = new ConfirmOrderStuAdapter(new ArrayList<>());
        confirmOrderStuAdapter.bindToRecyclerView(rvSku);
        confirmOrderStuAdapter.setNewData(mInitOrderBean.getItems());
    }

    /**
     * Runs only once an address exists, because the fee depends on its city. It sends one entry
     * per item (quantity, id, weight). On a successful, non-empty reply it uses only the first
     * template: it sets the label and mTempId, then sets mTotalPrice to subtotal plus postage and
     * shows that minus any coupon. For example, subtotal 100, postage 10 and coupon 15 show 95.0.
     * A failed call changes nothing, so the earlier label and total stay.
     */
    private void computePostage() {
        if (mSelectAddressBean != null) {
            String cityId = mSelectAddressBean.getCityId();
            List<ComputePostageRequest> list = new ArrayList<>();
            for (InitOrderBean.ItemsBean bean : mInitOrderBean.getItems()) {
                ComputePostageRequest computePostageRequest = new ComputePostageRequest();
                computePostageRequest.setBuyQuantity(bean.getBuyQuantity());
                computePostageRequest.setId(bean.getId());
                computePostageRequest.setWeight(bean.getWeight());
                list.add(computePostageRequest);
            }
            ApiRequest.computePostage(this, new MyObserver<BaseResponse<List<PostageBean>>>(this) {
                @Override
                public void onSuccess(BaseResponse<List<PostageBean>> listBaseResponse) throws IOException {
                    // A success code is taken to come with a non-null data list, since size() is
                    // called on it directly.
                    if (NetUtils.isSuccess(listBaseResponse.getCode()) && listBaseResponse.getData().size() > 0) {
                        PostageBean postageBean = listBaseResponse.getData().get(0);
                        tvKdf.setText(postageBean.getTempName() + "+" + postageBean.getPostagePrice());
                        mTempId = postageBean.getTempId();
                        boolean member = (boolean) Hawk.get("member");
                        if (member) {
                            // Both prices arrive as strings and are parsed here; a non-numeric
                            // value throws NumberFormatException inside onSuccess.
                            mTotalPrice = Double.parseDouble(mInitOrderBean.getVipSubtotalPrice())
                                    + Double.parseDouble(postageBean.getPostagePrice());
                        } else {
                            mTotalPrice = Double.parseDouble(mInitOrderBean.getSubtotalPrice())
                                    + Double.parseDouble(postageBean.getPostagePrice());
                        }
                        tvPrice3.setText(String.valueOf(mTotalPrice - mCouponPrice));
                    }
                }

                @Override
                public void onFailure(Throwable e, String message) {

                }
            }, cityId, list);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the screen is registered before super.onCreate. Because onEvent is
        // sticky, any matching event already posted is delivered at registration.
        setContentView(R.layout.activity_confirm_order);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so no further events reach this finished screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setListener() {

    }

    /**
     * A single handler for the five bound click targets, dispatched on the view id.
     */
    @OnClick({R.id.tv_change_address, R.id.tv_add_address, R.id.iv_submit_order, R.id.ll_kdfs, R.id.ll_yhq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
            case R.id.tv_change_address:
                // fromType 1 opens the address list for picking; onEvent reads SELECT_ADDRESS as
                // address JSON.
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_ADDRESS_LIST).withInt("fromType", 1).navigation();
                break;
            case R.id.iv_submit_order:
                // An address is the only required choice; coupon and template ids may be null and
                // are sent as they are.
                if (mSelectAddressBean == null) {
                    showToast("请选择收货地址");
                    return;
                }
                CommitOrderRequest commitOrderRequest = new CommitOrderRequest();
                commitOrderRequest.setAddressId(mSelectAddressBean.getId());
                commitOrderRequest.setCouponId(mCouponId);
                commitOrderRequest.setOrderToken(mInitOrderBean.getOrderToken());
                commitOrderRequest.setPayType("2");
                commitOrderRequest.setRemarks(tvBz.getText().toString());
                commitOrderRequest.setTempId(mTempId);
                // Cart orders send only the shared fields. A direct purchase also sends the
                // quantity and sku id, taken from the first item only.
                if (isCart) {
                    ApiRequest.submitOrderCart(this, new MyObserver<BaseResponse<CommitOrderSuccessBean>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<CommitOrderSuccessBean> commitOrderSuccessBeanBaseResponse) throws IOException {
                            if (NetUtils.isSuccess(commitOrderSuccessBeanBaseResponse.getCode())) {
                                CommitOrderSuccessBean commitOrderSuccessBean = commitOrderSuccessBeanBaseResponse.getData();
                                // A success code with no data ends here without starting payment
                                // or showing anything.
                                if (commitOrderSuccessBean == null) return;
                                String orderSn = commitOrderSuccessBean.getOmsOrder().getOrderSn();
                                sendWxPay(orderSn);
                            } else {
                                NetUtils.loginFailure(ConfirmOrderActivity.this, commitOrderSuccessBeanBaseResponse.getMessage(),
                                        commitOrderSuccessBeanBaseResponse.getCode());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            ToastUtils.onFailure(ConfirmOrderActivity.this, message);
                        }
                    }, commitOrderRequest);
                } else {
                    commitOrderRequest.setBuyQuantity(mInitOrderBean.getItems().get(0).getBuyQuantity());
                    commitOrderRequest.setSkuId(mInitOrderBean.getItems().get(0).getId());

                    ApiRequest.commitOrder(this, new MyObserver<BaseResponse<CommitOrderSuccessBean>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<CommitOrderSuccessBean> commitOrderSuccessBeanBaseResponse) throws IOException {
                            if (NetUtils.isSuccess(commitOrderSuccessBeanBaseResponse.getCode())) {
                                CommitOrderSuccessBean commitOrderSuccessBean = commitOrderSuccessBeanBaseResponse.getData();
                                if (commitOrderSuccessBean == null) return;
                                String orderSn = commitOrderSuccessBean.getOmsOrder().getOrderSn();
                                sendWxPay(orderSn);
                            } else {
                                NetUtils.loginFailure(ConfirmOrderActivity.this, commitOrderSuccessBeanBaseResponse.getMessage(),
                                        commitOrderSuccessBeanBaseResponse.getCode());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String message) {
                            ToastUtils.onFailure(ConfirmOrderActivity.this, message);
                        }
                    }, commitOrderRequest);
                }
                break;
            case R.id.ll_kdfs:
                // The dialog offers at most one row: the order's own template, if it has a name.
                // The template from the postage response is not offered here.
                List<InitOrderBean.PostageVoBean> postageVoBeans = new ArrayList<>();
                if (mInitOrderBean.getPostageVo() != null && !TextUtils.isEmpty(mInitOrderBean.getPostageVo().getTempName())) {
                    postageVoBeans.add(mInitOrderBean.getPostageVo());
                }
                // Stored so check can map the dialog position back to this same list.
                mPostageVoBeans = postageVoBeans;
                // The activity is passed in as the listener, so a row tap calls check.
                selectedExpressDialog = new SelectedExpressDialog.Builder(this, this, postageVoBeans).create();
                selectedExpressDialog.show();
                break;
            case R.id.ll_yhq:
                // Passes the current coupon id; onEvent reads SELECT_COUPON as the chosen coupon.
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_USE_YHQ).withString("couponId", mCouponId).navigation();
                break;
        }
    }

    /**
     * Asks the server for payment parameters for the order number, parses the returned JSON string
     * into WxPayInfoBean and hands a PayReq built from it to the WeChat app. The payment result
     * does not come back here; onEvent handles PAY_SUCCESS and PAY_CANCEL.
     */
    private void sendWxPay(String orderSn) {
        ApiRequest.wxPay(this, new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) throws IOException {
                if (NetUtils.isSuccess(stringBaseResponse.getCode())) {
                    WxPayInfoBean wxPayInfoBean = new Gson().fromJson(stringBaseResponse.getData(), WxPayInfoBean.class);
                    IWXAPI api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    // Without the WeChat app nothing is sent and only a toast appears. A
                    // non-success code or a failed call shows nothing at all.
                    if (api.isWXAppInstalled()) {
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WECHAT_APP_ID";
                        req.partnerId = wxPayInfoBean.getPartnerid();
                        req.prepayId = wxPayInfoBean.getPrepayid();
                        req.packageValue = wxPayInfoBean.getPackageX();
                        req.nonceStr = wxPayInfoBean.getNoncestr();
                        req.timeStamp = wxPayInfoBean.getTimestamp();
                        req.sign = wxPayInfoBean.getSign();
                        LogUtils.e("支付：" + new Gson().toJson(req));
                        api.sendReq(req);
                    } else {
                        ToastUtils.onFailure(ConfirmOrderActivity.this, "您还没有安装微信");
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {

            }
        }, orderSn);
    }

    /**
     * Applies the picked template (name, price and id sent with the order) and closes the dialog.
     */
    @Override
    public void check(int position) {
        mTempId = mPostageVoBeans.get(position).getTempId();
        tvKdf.setText(mPostageVoBeans.get(position).getTempName() + "+" + mPostageVoBeans.get(position).getPostagePrice());
        if (selectedExpressDialog != null && selectedExpressDialog.isShowing()) {
            selectedExpressDialog.dismiss();
        }
    }

    /**
     * Sticky, so events posted before this screen registered are still delivered. SELECT_ADDRESS
     * and SELECT_COUPON are posted as plain events, so only the open screen receives the picked
     * address and coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventType type) {
        // The address arrives as a JSON string. If it parses to null, the address is cleared, the
        // old text stays on screen, and the computePostage call below returns without a request.
        if (type.getType() == EventConstant.SELECT_ADDRESS) {
            String object = (String) type.getObject();
            mSelectAddressBean = new Gson().fromJson(object, AddressListModel.class);
            if (mSelectAddressBean != null) {
                tvAddAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                tvAddressName.setText(mSelectAddressBean.getName() + " " + mSelectAddressBean.getPhoneNumber());
                tvAddressDetail.setText(mSelectAddressBean.getDetailAddress());
            }
            computePostage();
        } else if (type.getType() == EventConstant.PAY_SUCCESS) {
            ToastUtils.showSuccessToast(this, "购买成功！");
            // Removing the sticky event keeps it from being delivered again to the next subscriber
            // that registers.
            EventBus.getDefault().removeStickyEvent(type);
            finish();
            ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_LIST).navigation();
        } else if (type.getType() == EventConstant.PAY_CANCEL) {
            // Unlike PAY_SUCCESS, this opens the order list with type 1 before finishing.
            ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_LIST).withInt("type", 1).navigation();
            EventBus.getDefault().removeStickyEvent(type);
            finish();
        } else if (type.getType() == EventConstant.SELECT_COUPON) {
            String object = (String) type.getObject();
            CouponBean couponBean = new Gson().fromJson(object, CouponBean.class);
            // Fills the label and discount line from the JSON; couponBean is used without a null
            // check. For example, an amount of 15 shows -¥15, and with a total of 110 already
            // known the payable line becomes 95.0.
            tvCouponName.setText("已选\"" + couponBean.getCouponName() + "\"");
            tvYhqPrice.setText("-" + "¥" + couponBean.getAmount());
            mCouponId = couponBean.getCouponId();
            // Amount must be numeric or parseDouble throws. A later postage response recomputes
            // the total using this value; until one has arrived there is no total to take it from.
            mCouponPrice = Double.parseDouble(couponBean.getAmount());
            if (mTotalPrice > 0) {
                tvPrice3.setText(String.valueOf(mTotalPrice - mCouponPrice));
            }
            llCouponInfo.setVisibility(View.VISIBLE);
        }
    }
}
