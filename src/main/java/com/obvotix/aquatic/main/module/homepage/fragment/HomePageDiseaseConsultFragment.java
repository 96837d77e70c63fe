/*
 * Shows answered disease questions in a two-column grid, loading them with
 * ApiRequest.getAnswerList using the fixed argument "1" plus mPageNum and mPageSize. A success
 * code replaces the adapter rows with the returned list; other codes go to NetUtils.loginFailure,
 * and request failures show a toast. Tapping a row's ll_item serialises that AnswerBean to JSON
 * with Gson and opens the consult-detail route with the JSON as bean_json.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_net.observer.MyObserver;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.AnswerBean;
import com.obvotix.aquatic.main.module.homepage.constant.HomepageARouterConstant;
import com.obvotix.aquatic.main.module.member.adapter.HomePageAnswerAdapter;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;

public class HomePageDiseaseConsultFragment extends HomePageListFragment<AnswerBean> {

    public static HomePageDiseaseConsultFragment getInstance() {
        return new HomePageDiseaseConsultFragment();
    }

    @Override
    protected void initRecyclerView() {
        // With a span count of 2, positions 0 and 1 share the first row, and 2 and 3 share the
        // second.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = getAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemChildClickListener(this::setOnChildItemClick);
    }

    @Override
    protected void getDataList() {
        // Here too, success replaces the rows rather than appending, and neither callback changes
        // mPageNum.
        ApiRequest.getAnswerList(mContext, new MyObserver<BasePageResponse<AnswerBean>>(mContext) {
            @Override
            public void onSuccess(BasePageResponse<AnswerBean> response) throws IOException {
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
        }, "1", mPageNum, mPageSize);
    }

    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                ARouter.getInstance().build(HomepageARouterConstant.CONSULT_DETAIL)
                        .withString("bean_json", new Gson().toJson(mAdapter.getData().get(position)))
                        .navigation();
                break;
        }
    }

    @Override
    protected BaseQuickAdapter<AnswerBean, BaseViewHolder> getAdapter() {
        // The adapter starts with an empty list that the first successful response fills.
        return new HomePageAnswerAdapter(new ArrayList<>());
    }
}
