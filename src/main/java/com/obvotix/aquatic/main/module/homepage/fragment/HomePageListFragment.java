/*
 * Base for the paged home page lists. initData builds a vertical RecyclerView, takes its adapter
 * from getAdapter, and sends child clicks to setOnChildItemClick. Only then does it call
 * getDataList. mPageNum and mPageSize are kept here for subclasses to use. onLoadMore and
 * onRefresh only store the RefreshLayout they receive, so subclasses can end its loading when
 * their data arrives.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ui.BaseLazyLoadFragment;
import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 简述：  首页列表
 * Base for the home page lists. Subclasses supply the adapter, the child click handler and the
 * first load.
 */
public abstract class HomePageListFragment<T> extends BaseLazyLoadFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * One-based page counter that subclasses advance and roll back.
     */
    protected int mPageNum = 1;
    protected int mPageSize = 20;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * Null until the first load-more or refresh callback.
     */
    protected RefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The adapter must exist before getDataList runs, because the data callbacks write to
        // mAdapter.
        initRecyclerView();
        getDataList();
    }

    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = getAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemChildClickListener(this::setOnChildItemClick);
    }

    protected abstract void getDataList();

    protected abstract void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter();


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
}
