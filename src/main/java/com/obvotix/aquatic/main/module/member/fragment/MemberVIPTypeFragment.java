/*
 * Shows a three-column grid of VIP price options parsed from a JSON string passed under the "data"
 * argument, lets the user pick one, and starts a WeChat payment for it. newInstance stores the
 * JSON and listener, and initData parses the JSON and fills the adapter. Item clicks leave exactly
 * one option marked selected and report its id to the listener. The buy button asks
 * ApiRequest.wxPayMember for pay parameters and hands them to the WeChat SDK. A sticky EventBus
 * event of type 18 triggers the success toast, and the fragment subscribes only while visible.
 */
package com.obvotix.aquatic.main.module.member.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.example.ui.BaseLazyLoadFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.member.adapter.MemberRegVipTypeAdapter;
import com.obvotix.aquatic.main.module.member.bean.MemberVipInfoBean;
import com.obvotix.aquatic.main.module.pay.bean.WxPayInfoBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberVIPTypeFragment extends BaseLazyLoadFragment {

    @BindView(R.id.rv_vip_type)
    RecyclerView rvVipType;
    /**
     * Created in initRecyclerView with an empty list and then given mVipPriceList.
     */
    private MemberRegVipTypeAdapter mVipTypeAdapter;
    /**
     * Parsed from the "data" argument in initData. The select flags on its items are the only
     * record of the user's choice, and onViewClicked reads them.
     */
    private List<MemberVipInfoBean.VipPriceAndLimitBean> mVipPriceList;
    /**
     * Comes from the constructor or, failing that, from a parent fragment in onCreate; it may stay
     * null, in which case selections are not reported.
     */
    private OnSelectVipListener mListener;

    /**
     * The listener isn't put in the arguments, so it lives only as long as this instance. A page
     * the system recreates through the no-argument constructor gets its parent as listener in
     * onCreate.
     */
    public MemberVIPTypeFragment(OnSelectVipListener listener) {
        mListener = listener;
    }

    /**
     * Used when the system recreates the fragment. The price list then comes back from the saved
     * arguments and the listener from onCreate.
     */
    public MemberVIPTypeFragment() {
    }

    /**
     * vipPriceAndLimit should be a JSON array of VipPriceAndLimitBean objects. It is kept as a
     * string under "data" and parsed only in initData.
     */
    public static MemberVIPTypeFragment newInstance(String vipPriceAndLimit, OnSelectVipListener listener) {
        Bundle args = new Bundle();
        args.putString("data", vipPriceAndLimit);
        MemberVIPTypeFragment fragment = new MemberVIPTypeFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A parent fragment is used only when no listener came through the constructor and the
        // parent implements OnSelectVipListener.
        if (mListener == null && getParentFragment() instanceof OnSelectVipListener) {
            mListener = (OnSelectVipListener) getParentFragment();
        }
    }


    /**
     * Registration follows visibility, so the sticky event is handed over when the page becomes
     * visible and is not handled while it is hidden.
     */
    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();
        EventBus.getDefault().register(this);
    }

    /**
     * Paired with callWhenVisible. EventBus rejects a second register for the same subscriber, so
     * each register needs this unregister in between.
     */
    @Override
    protected void callWhenInvisible() {
        super.callWhenInvisible();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // getArguments() carries "data" only for instances built by newInstance. If the string is
        // missing, Gson returns null and mVipPriceList is null.
        String data =  getArguments().getString("data");
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // VipPriceAndLimitBean items rather than maps.
        mVipPriceList = gson.fromJson(data,new TypeToken<List<MemberVipInfoBean.VipPriceAndLimitBean>>(){}.getType());
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter starts empty and is attached to the list view before setNewData hands it the
        // parsed list.
        mVipTypeAdapter = new MemberRegVipTypeAdapter(new ArrayList<>());
        rvVipType.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVipTypeAdapter.bindToRecyclerView(rvVipType);
        mVipTypeAdapter.setNewData(mVipPriceList);
        mVipTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only clicks on an item's rl_item child are handled; clicks on other child views do
            // nothing.
            switch (view.getId()) {
                case R.id.rl_item:
                    MemberVipInfoBean.VipPriceAndLimitBean bean;
                    // Walks the whole list so that exactly one item ends up selected. For example,
                    // tapping position 1 in a list of three clears items 0 and 2, sets item 1, and
                    // sends item 1's id to the listener.
                    for (int i = 0; i < mVipPriceList.size();i++) {
                        bean = mVipPriceList.get(i);
                        if (position != i) bean.setSelect(false);
                        else  {
                            bean.setSelect(true);
                            if (mListener != null )mListener.selectVip(bean.getId());
                        }
                    }
                    // A full refresh redraws both the newly selected cell and the previously
                    // selected one.
                    mVipTypeAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * Receives the id of the tapped price option once per tap, including when the same option is
     * tapped again.
     */
    public interface OnSelectVipListener {
        void selectVip(String typeId);
    }

    /**
     * Buys the first selected option. If nothing has been tapped yet, no request is made and no
     * message is shown.
     */
    @OnClick(R.id.tv_buy_right_aways)
    public void onViewClicked() {
        MemberVipInfoBean.VipPriceAndLimitBean bean = null;
        for (MemberVipInfoBean.VipPriceAndLimitBean vipBean : mVipPriceList) {
            if (vipBean.isSelect()) {
                bean = vipBean;
                break;
            }
        }
        if (bean != null) {
            // 购买会员请求
            MyObserver<BaseResponse<String>> observer = new MyObserver<BaseResponse<String>>(mContext) {
                @Override
                public void onSuccess(BaseResponse<String> data) throws IOException {
                    // data.getData() is a JSON string of WeChat pay parameters from the server,
                    // decoded into WxPayInfoBean here.
                    Gson gson = new Gson();
                    WxPayInfoBean confirmInfoBean = gson.fromJson(data.getData(), WxPayInfoBean.class);
                    String PAY_APPID = "YOUR_WECHAT_APP_ID";
                    // The API object is created and registered with PAY_APPID on every purchase,
                    // before the installed check.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                    api.registerApp(PAY_APPID);
                    // When WeChat is not installed, no request is sent and only a toast is shown.
                    if (!api.isWXAppInstalled()) {
                         ToastUtils.onFailure(mContext, "您还没有安装微信");
                    } else {
                        PayReq request = new PayReq(); //调用微信支付
                        // Every other field is copied unchanged from the server reply, and appId
                        // matches the id registered above.
                        request.appId = PAY_APPID;
                        request.partnerId = confirmInfoBean.getPartnerid();
                        request.prepayId = confirmInfoBean.getPrepayid();
                        request.packageValue = confirmInfoBean.getPackageX();
                        request.nonceStr = confirmInfoBean.getNoncestr();
                        request.timeStamp = confirmInfoBean.getTimestamp();
                        request.sign = confirmInfoBean.getSign();
                        LogUtils.e("支付："+gson.toJson(request));
                        // sendReq only hands the request to WeChat. The success toast in this
                        // class comes later, from onEvent, not from this call.
                        api.sendReq(request);
                    }
                }

                @Override
                public void onFailure(Throwable e, String msg) {

                }
            };
            // The selected option's id is what the server receives to identify the purchase.
            ApiRequest.wxPayMember(mContext, observer, bean.getId());
        }
    }


    /**
     * Being sticky, an event posted while the page was hidden is delivered on the next register in
     * callWhenVisible. It runs on the main thread so the toast can be shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventType eventType) {
        // Only type 18 is handled. Removing the sticky event after the toast stops it from being
        // delivered again on the next registration.
        if (eventType.getType() == 18) {
            ToastUtils.showSuccessToast(mContext,"购买成功！");
            EventBus.getDefault().removeStickyEvent(eventType);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_vip_type;
    }

}
