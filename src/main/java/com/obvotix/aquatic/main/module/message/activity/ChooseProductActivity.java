/*
 * Lets the user pick a product and returns its id to the caller. Search results load 20 per page
 * into a two-column grid, and the keyword is read from the search box on each request. A refresh
 * resets to page 1 and replaces the list, while a load-more raises the page first and appends.
 * Tapping an item's send view sets RESULT_OK with the id under "product_id" and finishes.
 */
package com.obvotix.aquatic.main.module.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.message.adapter.MessageChooseProductAdapter;
import com.obvotix.aquatic.main.module.store.bean.ProductListReq;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.main.module.utils.Utils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acting as its own refresh and load-more listener lets both gestures funnel into loadData with
 * mPage already set.
 */
public class ChooseProductActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageChooseProductAdapter mAdapter;
    /**
     * 1-based page number, changed before each loadData call.
     */
    private int mPage = 1;
    /**
     * Holds every loaded page and is the list given to the adapter, so click positions index it.
     */
    private List<RecommendGoodsBean> mDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_product);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerview.setLayoutManager(new GridLayoutManager(ChooseProductActivity.this, 2));
        mAdapter = new MessageChooseProductAdapter(new ArrayList<>());
        mAdapter.bindToRecyclerView(recyclerview);
        mAdapter.setEmptyView(R.layout.empty_layouy);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_send) {
                // The id goes back under "product_id", the key ChatingActivity reads.
                String id = mDataList.get(position).getId();
                Intent intent = new Intent();
                intent.putExtra("product_id",id);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // Starts the first load through onRefresh, which sets mPage to 1.
        refreshLayout.autoRefresh();
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitle("选择商品");
        setMiddleTitleColor(HeaderColors.RED);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Searching is a refresh, so results restart at page 1 with the new keyword.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a refresh and two load-mores this asks for page 3.
        mPage++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        loadData();
    }

    /**
     * 请求商品列表
     */

    private void loadData() {
        ProductListReq req = new ProductListReq();
        req.setPage(mPage);
        req.setKeyword(etSearchContent.getText().toString());
        req.setLimit(20);
        ApiRequest.quarter(this, req, new MyObserver<BasePageResponse<RecommendGoodsBean>>(this) {
            @Override
            public void onSuccess(BasePageResponse<RecommendGoodsBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // Page 1 clears the old rows before the new ones are appended; later pages
                    // only append.
                    if (mPage == 1) {
                        mDataList.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // When the server reports no more data, further load-more gestures are turned
                    // off.
                    if (!response.getData().isHasMore()) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    List<RecommendGoodsBean> dataList = response.getData().getList();
                    mDataList.addAll(dataList);
                    mAdapter.setNewData(mDataList);
                } else {
                    // As on a failure: the animation ends and a failed load-more gives its page back.
                    mPage = Utils.finishFailedPage(refreshLayout, mPage);
                    NetUtils.loginFailure(ChooseProductActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                // Ends the refresh or load-more animation; a failed load-more gives its page back.
                mPage = Utils.finishFailedPage(refreshLayout, mPage);
                ToastUtils.showErrorToast(ChooseProductActivity.this, msg);
            }
        });
    }
}
