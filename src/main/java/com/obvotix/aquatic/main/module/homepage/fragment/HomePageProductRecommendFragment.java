/*
 * Shows recommended products in a two-column grid, filled by a single request for the first 20
 * in-season items. initRecyclerView is overridden only to swap in a two-column GridLayoutManager;
 * the adapter and click wiring stay the same as in the base. getDataList ignores mPageNum and
 * mPageSize and always replaces the adapter's data. onLoadMore is not overridden, so a load-more
 * only stores the layout. Tapping an item opens the product detail route with its id.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_net.observer.MyObserver;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.homepage.adapter.HomePageRecommendAdapter;
import com.obvotix.aquatic.main.module.store.bean.ProductListReq;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 首页——产品推荐
 */
public class HomePageProductRecommendFragment extends HomePageListFragment<RecommendGoodsBean> {
    public static HomePageProductRecommendFragment getInstance() {
        return new HomePageProductRecommendFragment();
    }

    @Override
    protected void initRecyclerView() {
        // Two columns instead of the base class's vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = getAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemChildClickListener(this::setOnChildItemClick);
    }

    @Override
    protected void getDataList() {
        ProductListReq requestBean = new ProductListReq();
        // The page and limit are fixed here, so changes to the inherited paging fields do not
        // affect this request.
        requestBean.setPage(1);
        requestBean.setLimit(20);
        requestBean.setIsSeason(1);

        ApiRequest.quarter(mContext, requestBean, new MyObserver<BasePageResponse<RecommendGoodsBean>>(mContext) {
            @Override
            public void onSuccess(BasePageResponse<RecommendGoodsBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // setNewData replaces the list, so repeated calls never stack results.
                    mAdapter.setNewData(response.getData().getList());
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Network failures show an error toast and leave the current list unchanged.
                ToastUtils.showErrorToast(mContext, errorMsg);
            }
        });
    }

    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item:
                // The product id is taken from the adapter's item at the tapped position.
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS)
                        .withString("id", mAdapter.getData().get(position).getId())
                        .navigation();
                break;
        }
    }

    @Override
    protected BaseQuickAdapter<RecommendGoodsBean, BaseViewHolder> getAdapter() {
        // The adapter starts empty and is filled by getDataList.
        return new HomePageRecommendAdapter(new ArrayList<>());
    }
}
