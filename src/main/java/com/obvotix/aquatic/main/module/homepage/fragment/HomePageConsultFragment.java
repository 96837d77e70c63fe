/*
 * Lists doctors for consultation, fetched through ApiRequest.getHomeDoctorList with the current
 * mPageNum and mPageSize. A successful response replaces the adapter's rows with that page's list,
 * so rows from earlier pages are not kept. A non-success code goes to NetUtils.loginFailure, and a
 * request failure shows a toast. Tapping a row's consult icon opens the chat route with that
 * doctor's user id and name.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_net.observer.MyObserver;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.adapter.HomeDoctoryAdapter;
import com.obvotix.aquatic.main.module.homepage.bean.HomeDoctorBean;
import com.obvotix.aquatic.main.module.message.constant.MessageARouterConstants;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;

public class HomePageConsultFragment extends HomePageListFragment<HomeDoctorBean> {

    public static HomePageConsultFragment getInstance() {
        return new HomePageConsultFragment();
    }

    @Override
    protected void getDataList() {
        // This observer is built with only mContext, unlike ReqObserver, and neither of its
        // callbacks changes mPageNum or ends the refresh or load-more state.
        ApiRequest.getHomeDoctorList(mContext, new MyObserver<BasePageResponse<HomeDoctorBean>>(mContext) {
            @Override
            public void onSuccess(BasePageResponse<HomeDoctorBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    mAdapter.setNewData(response.getData().getList());
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(mContext, errorMsg);
            }
        }, mPageNum, mPageSize);
    }

    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_consult:
                // The position indexes mAdapter.getData(), which holds the list from the last
                // successful response.
                ARouter.getInstance()
                        .build(Uri.parse(MessageARouterConstants.MESSAGE_MESSAGE_CHAT))
                        .withString("userId", mAdapter.getData().get(position).getUserId())
                        .withString("nickname", mAdapter.getData().get(position).getUserName())
                        .navigation();
                break;
        }
    }

    @Override
    protected BaseQuickAdapter<HomeDoctorBean, BaseViewHolder> getAdapter() {
        // The adapter starts with an empty list, and rows only appear once the first response
        // succeeds.
        return new HomeDoctoryAdapter(R.layout.module_homepage_doctor_item_layout, new ArrayList<>());
    }
}
