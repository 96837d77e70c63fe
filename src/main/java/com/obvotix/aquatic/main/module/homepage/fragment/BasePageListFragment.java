/*
 * Base for lazily loaded paged lists: initData wires a RecyclerView and a SmartRefreshLayout, then
 * starts an automatic refresh. Pull-to-refresh resets mPageNum to 1 and load-more increments it,
 * and both then call the subclass's getDataList. Subclasses supply the adapter, the row
 * child-click handling and the request. A request that uses ReqObserver has its success routed to
 * handleData, which either replaces or appends to mDataList depending on mPageNum and then pushes
 * the list into the adapter.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseLazyLoadFragment;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.main.module.utils.Utils;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePageListFragment<T> extends BaseLazyLoadFragment implements OnRefreshLoadMoreListener {
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * A 1-based page index; handleData treats page 1 as a fresh load that clears mDataList.
     */
    protected int mPageNum = 1;
    /**
     * The number of rows to request per page; the subclasses here pass it together with mPageNum.
     */
    protected int mPageSize = 20;
    protected List<T> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    public BasePageListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // initRecyclerView registers this fragment as the refresh listener, and it must run before
        // autoRefresh, or the automatic refresh would not reach onRefresh and no first page would
        // load.
        initRecyclerView();
        autoRefresh();
    }

    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = getAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        // The method reference forwards the adapter, the clicked child view and the row position
        // to the subclass.
        mAdapter.setOnItemChildClickListener(this::setOnChildItemClick);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is incremented before the request, so handleData sees a page above 1 and
        // appends; on failure, mPageNum is set to whatever Utils.finishFailedPage returns.
        mPageNum++;
        getDataList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNum = 1;
        getDataList();
    }

    abstract protected BaseQuickAdapter<T, BaseViewHolder> getAdapter();

    abstract protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position);

    abstract protected void getDataList();


    /**
     * An inner class, so it reads and writes the enclosing fragment's mPageNum, refreshLayout and
     * mContext directly.
     */
    public class ReqObserver extends MyObserver<BasePageResponse<T>> {

        public ReqObserver() {
            super(mContext, true);
        }

        @Override
        public void onSuccess(BasePageResponse<T> response) throws IOException {
            handleData(response);
        }

        @Override
        public void onFailure(Throwable e, String errorMsg) {
            mPageNum = Utils.finishFailedPage(refreshLayout, mPageNum);
            ToastUtils.onFailure(mContext, errorMsg);
        }
    }

    /**
     * A success code on page 1 ends the refresh and clears the rows. A later page ends load-more
     * and appends. If hasMore is false, further load-more is switched off. Any other code ends the
     * refresh or load-more as a failure does and goes to loginFailure.
     */
    private void handleData(BasePageResponse<T> response) {
        if (NetUtils.isSuccess(response.getCode())) {
            List<T> beanList = response.getData().getList();
            // For example, after two load-mores mPageNum is 3 and rows are appended; a
            // pull-to-refresh resets it to 1, so the old rows are cleared first.
            if (mPageNum == 1) {
                finishRefresh();
                mDataList.clear();
            } else {
                finishLoadMore();
            }
            // This is checked on every page, including page 1, so a single first page with hasMore
            // false already turns load-more off.
            if (!response.getData().isHasMore()) {
                setNoMoreData(true);
                finishLoadMoreWithNoMoreData();
            }
            mDataList.addAll(beanList);
            // The same mDataList instance is handed to the adapter each time, so the adapter shows
            // all pages accumulated so far.
            mAdapter.setNewData(mDataList);
        } else {
            mPageNum = Utils.finishFailedPage(refreshLayout, mPageNum);
            NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
        }
    }

    /**
     * This and the wrappers below let subclasses drive the refresh layout without touching the
     * bound field.
     */
    protected void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    protected void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    protected void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    protected void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    protected void setNoMoreData(boolean noMore) {
        refreshLayout.setNoMoreData(noMore);
    }

    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
