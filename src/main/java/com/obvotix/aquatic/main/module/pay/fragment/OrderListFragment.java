/*
 * Shows a paged list of orders filtered by a type string from the arguments. Each row button
 * either opens another screen with the order's orderSn, or calls one order API. Delete, cancel,
 * confirm-receipt and revert first ask for confirmation in a dialog. Every call that succeeds
 * shows a toast and reloads the list. The pay button fetches prepay data from the server and hands
 * a PayReq to WeChat. While the fragment is visible it also subscribes to sticky EventBus events
 * and reloads when an order was paid, cancelled, deleted or completed elsewhere.
 */
package com.obvotix.aquatic.main.module.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.example.lib_widget.dialog.dialog.DialogUtil;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.homepage.fragment.BasePageListFragment;
import com.obvotix.aquatic.main.module.pay.adapter.OrderListAdapter;
import com.obvotix.aquatic.main.module.pay.bean.OrderListBean;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BasePageListFragment<OrderListBean> {

    /**
     * The type string is kept in the arguments and read again on every page load.
     */
    public static OrderListFragment getInstance(String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        mAdapter.setEmptyView(R.layout.empty_layouy);
    }

    @Override
    protected void getDataList() {
        // Defaults to an empty string when the argument is missing, and that empty value is sent
        // as the filter.
        String type = getArguments().getString("type", "");

        // The base class supplies mPageNum and mPageSize and delivers the page to ReqObserver.
        ApiRequest.getOrderList(mContext, new ReqObserver(), type, mPageNum, mPageSize);
    }

    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every case looks up mDataList.get(position), so the click position must index the same
        // list the adapter shows.
        switch (view.getId()) {
            case R.id.ll_item: {// 订单详情
                // Tapping the row itself opens the order detail screen, keyed by orderSn.
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_DETAILS)
                        .withString("orderSn", mDataList.get(position).getOrderSn()).navigation();
                break;
            }
            case R.id.tv_pay: {// 去支付
                // Starts the WeChat payment for this order. No confirmation dialog is shown.
                sendWxPay(mDataList.get(position).getOrderSn());
                break;
            }
            case R.id.tv_delete_order: {// 删除订单
                // The delete request is sent only from the dialog's confirm button; dismissing the
                // dialog sends nothing.
                DialogUtil.showDialog("温馨提示", "确定要删除订单吗？", "确定",
                        v -> delOrder(mDataList.get(position).getOrderSn()),
                        mContext, true);
                break;
            }
            case R.id.tv_cancel_order: {// 取消订单
                // Cancelling follows the same confirm-then-call pattern as deleting.
                DialogUtil.showDialog("温馨提示", "确定要取消订单吗？", "确定",
                        v -> cancelOrder(mDataList.get(position).getOrderSn()),
                        mContext, true);
                break;
            }
            case R.id.tv_ckwl: {// 查看物流
                // Opens the shipment tracking screen for the order.
                ARouter.getInstance().build(ARouterConstant.ORDER_COURIER_INFO)
                        .withString("orderSn", mDataList.get(position).getOrderSn()).navigation();
                break;
            }
            case R.id.tv_qrsh: {// 确认收货
                // Confirming receipt is the one action that sends both the orderSn and the row's
                // id.
                DialogUtil.showDialog("温馨提示", "是否要确认收货？", "确定",
                        v -> overOrder(mDataList.get(position).getOrderSn()
                                ,mDataList.get(position).getId()),
                        mContext, true);
                break;
            }
            case R.id.tv_ljpj: {// 立即评价
                // Opens the review screen for this order.
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_SEND_EVALUATE)
                        .withString("orderSn", mDataList.get(position).getOrderSn()).navigation();
                break;
            }
            case R.id.tv_sqtk: {// 申请退款
                // Opens the refund or after-sale application screen for this order.
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_SQSH)
                        .withString("orderSn", mDataList.get(position).getOrderSn()).navigation();
                break;
            }
            case R.id.tv_revert_apply: {// 撤销申请
                // Reverting an after-sale application also requires confirmation.
                DialogUtil.showDialog("温馨提示", "是否要撤销申请？", "确定",
                        v -> revertApply(mDataList.get(position).getOrderSn()),
                        mContext, true);
                break;
            }
        }
    }

    /**
     * Asks the server to revert the order's after-sale application. On success it shows a toast
     * and reloads the list; a rejected code goes to loginFailure.
     */
    private void revertApply(String orderSn) {
        ApiRequest.revertApply(mContext, new MyObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    ToastUtils.showSuccessToast(mContext, "撤销成功！");
                    autoRefresh();
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(mContext, errorMsg);
            }
        }, orderSn);
    }

    /**
     * orderOver takes the order number (path) first and the order id second.
     */
    private void overOrder(String orderSn, String orderId) {
        // The success, server-rejection and transport-error branches match those of revertApply;
        // only the toast text differs.
        ApiRequest.orderOver(mContext, new MyObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    ToastUtils.showSuccessToast(mContext, "确认收货成功！");
                    autoRefresh();
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(mContext, errorMsg);
            }
        },orderSn, orderId);
    }

    private void delOrder(String orderSn) {
        // Deletes the order; success reloads the list, so the order disappears only if the server
        // no longer returns it.
        ApiRequest.delOrder(mContext, new MyObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    ToastUtils.showSuccessToast(mContext, "删除订单成功！");
                    autoRefresh();
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(mContext, errorMsg);
            }
        },orderSn);
    }

    private void cancelOrder(String orderSn) {
        // Cancels the order, with the same response handling as delOrder.
        ApiRequest.cancelOrder(mContext, new MyObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    ToastUtils.showSuccessToast(mContext, "取消订单成功！");
                    autoRefresh();
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(mContext, errorMsg);
            }
        },orderSn);
    }

    /**
     * Payment runs in a fixed order. First the server returns prepay data for orderSn. Then a
     * WeChat API object is created and registered, and the WeChat app is checked for. Only then is
     * a PayReq built and sent.
     */
    private void sendWxPay(String orderSn) {

        ApiRequest.wxPay(mContext, new MyObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // The response data is a JSON string, and Gson maps it onto WxPayInfoBean.
                    WxPayInfoBean payInfoBean=new Gson().fromJson(response.getData(),WxPayInfoBean.class);
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, null);
                    msgApi.registerApp("YOUR_WECHAT_APP_ID");

                    // If WeChat is missing, a toast is shown and the method returns before any
                    // request is built.
                    if (!msgApi.isWXAppInstalled()) {
                        ToastUtils.onFailure(mContext, "您还没有安装微信");
                        return;
                    }

                    // Partner id, prepay id, package, nonce, timestamp and sign are copied one to
                    // one from the server's prepay result.
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = payInfoBean.getPartnerid();
                    request.prepayId= payInfoBean.getPrepayid();
                    request.packageValue = payInfoBean.getPackageX();
                    request.nonceStr= payInfoBean.getNoncestr();
                    request.timeStamp= payInfoBean.getTimestamp();
                    request.sign= payInfoBean.getSign();
                    // Logs the whole serialized request, signature included, at error level.
                    LogUtils.e("支付："+new Gson().toJson(request));
                    // sendReq only hands the request to the WeChat app; this method does not wait
                    // for the payment outcome.
                    msgApi.sendReq(request);

                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(mContext, errorMsg);
            }
        },orderSn);
    }

    @Override
    protected BaseQuickAdapter<OrderListBean, BaseViewHolder> getAdapter() {
        // The adapter starts with an empty list; the base class fills it as pages load.
        return new OrderListAdapter(new ArrayList<>());
    }

    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();

        // Registration is tied to visibility, and callWhenInvisible undoes it. EventBus throws if
        // the same subscriber is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void callWhenInvisible() {
        super.callWhenInvisible();

        // While unregistered, sticky events stay stored and are delivered when the fragment
        // registers again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Because it is sticky, an event posted while the fragment was hidden
     * arrives as soon as it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventType event) {
        // Other event types are ignored and stay sticky. PAY_SUCCESS (paid here or in the detail) is
        // removed too, so it cannot close the next order confirmation.
        if (event.getType() == EventConstant.PAY_SUCCESS
                || event.getType() == EventConstant.PAY_CANCEL
                || event.getType() == EventConstant.DEL_ORDER
                || event.getType() == EventConstant.OVER_ORDER_SUCCESS
                || event.getType() == EventConstant.CANCEL_ORDER) {
            autoRefresh();

            // Removing the handled event stops it from reloading the list again every time the
            // fragment becomes visible.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

}
