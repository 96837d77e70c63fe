/*
 * Shows the home page news list and pages through it with the counter inherited from
 * HomePageListFragment. The first load and each load-more both go through loadData, which asks for
 * page mPageNum of mPageSize items. On success, page 1 replaces the adapter's data and later pages
 * are appended. On a non-success code or a network error, finishFailedPage ends the load-more
 * spinner and steps the page back. Tapping an item's row opens the information detail route with
 * that item's id.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_net.observer.MyObserver;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.information.adapter.InformationListAdapter;
import com.obvotix.aquatic.main.module.information.bean.InformationListBean;
import com.obvotix.aquatic.main.module.information.constant.InformationRouterConstant;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 首页——资讯
 */
public class HomePageInformationFragment extends HomePageListFragment<InformationListBean> {

    public static HomePageInformationFragment getInstance() {
        return new HomePageInformationFragment();
    }

    @Override
    protected void getDataList() {
        loadData();
    }

    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_item:
                // The id is read from the adapter's data at the tapped position, so the list shown
                // and the adapter data must match.
                ARouter.getInstance().build(Uri.parse(InformationRouterConstant.INFORMATION_DETAIL))
                        .withString("id", mAdapter.getData().get(position).getId())
                        .navigation(mContext);
                break;
        }
    }

    @Override
    protected BaseQuickAdapter<InformationListBean, BaseViewHolder> getAdapter() {
        return new InformationListAdapter(R.layout.module_information_item_list_layout, new ArrayList<>());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page is advanced before the request is sent. For example, going from page 2 to 3 and
        // then failing returns the counter to 2, so the next load-more asks for 3 again.
        mPageNum++;
        loadData();
    }

    private void loadData() {
        ApiRequest.getHomePageInformation(mContext, new MyObserver<BasePageResponse<InformationListBean>>(mContext) {
            @Override
            public void onSuccess(BasePageResponse<InformationListBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // refreshLayout stays null until a load-more or refresh callback stores it, so
                    // the first load skips this call.
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                    // Page 1 replaces whatever is shown, and any later page appends to it.
                    if (mPageNum == 1) {
                        mAdapter.setNewData(response.getData().getList());
                    } else {
                        mAdapter.addData(response.getData().getList());
                    }
                } else {
                    finishFailedPage();
                    // A non-success code also goes to NetUtils.loginFailure with the server's
                    // message and code.
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                finishFailedPage();
                ToastUtils.onFailure(mContext, errorMsg);
            }
        }, mPageNum, mPageSize);
    }

    /**
     * A failed load-more is ended and its page stepped back, so the next load-more asks for that
     * page again. The first load has no layout to end.
     */
    private void finishFailedPage() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        if (mPageNum > 1) {
            mPageNum--;
        }
    }
}
