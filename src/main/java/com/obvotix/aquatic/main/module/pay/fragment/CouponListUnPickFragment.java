/*
 * Lists coupons the user has not claimed yet, paged by BasePageListFragment. Tapping a row's
 * status button sends a claim request built from that coupon's code, id and name. A successful
 * claim shows a toast and reloads the list. A rejected claim goes to NetUtils.loginFailure, and a
 * transport error shows the error message.
 */
package com.obvotix.aquatic.main.module.pay.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.fragment.BasePageListFragment;
import com.obvotix.aquatic.main.module.pay.adapter.CouponUnPickAdapter;
import com.obvotix.aquatic.main.module.pay.bean.CouponUnPickBean;
import com.obvotix.aquatic.main.module.pay.widget.CouponPickReq;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;

public class CouponListUnPickFragment extends BasePageListFragment<CouponUnPickBean> {

    /**
     * Takes no arguments, so unlike the claimed-coupon list no type filter is sent.
     */
    public static CouponListUnPickFragment getInstance() {
        return new CouponListUnPickFragment();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        mAdapter.setEmptyView(R.layout.empty_coupon_layouy);
    }

    @Override
    protected void getDataList() {
        ApiRequest.getCouponUnPickList(mContext, new ReqObserver(), mPageNum, mPageSize);
    }

    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_status: {// 领取
                // The click position is used directly as an index into mDataList, so that list
                // must keep the same order as the adapter rows. The size check stops a tap when
                // the list is empty.
                if(mDataList != null && mDataList.size() > 0){
                    CouponUnPickBean bean=mDataList.get(position);
                    // The request copies three identifying values from the tapped coupon.
                    CouponPickReq reqBean=new CouponPickReq();
                    reqBean.setCouponCode(bean.getCode());
                    reqBean.setCouponId(bean.getId());
                    reqBean.setCouponName(bean.getName());
                    ApiRequest.pickCoupon(mContext, new MyObserver<BaseResponse<String>>(mContext) {
                        @Override
                        public void onSuccess(BaseResponse<String> response) throws IOException {
                            // On a success code a "claimed" toast is shown, and autoRefresh
                            // reloads the page from the server so the list reflects the claim.
                            if (NetUtils.isSuccess(response.getCode())) {
                                ToastUtils.showSuccessToast(mContext, "领取成功！");
                                autoRefresh();
                            } else {
                                // A non-success code from the server goes to loginFailure together
                                // with its message; network or parse errors arrive in onFailure
                                // instead.
                                NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // Shows the error text passed in by the observer.
                            ToastUtils.onFailure(mContext, errorMsg);
                        }
                    }, reqBean);
                }
                break;
            }
        }
    }

    @Override
    protected BaseQuickAdapter<CouponUnPickBean, BaseViewHolder> getAdapter() {
        return new CouponUnPickAdapter(new ArrayList<>());
    }
}
