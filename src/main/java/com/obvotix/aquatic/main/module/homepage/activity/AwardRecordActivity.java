/*
 * Shows a paged list of lottery award records with pull-to-refresh and load-more. initRecyclerView
 * makes this activity the refresh listener and starts an automatic refresh. Refresh sets mPage to
 * 1 and calls loadData, while load-more increments mPage first. On success, loadData stops the
 * matching animation, then replaces the list on page 1 or appends to it on later pages. On
 * failure, Utils.finishFailedPage decides which page number to keep.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.adapter.LotteryAwardAdapter;
import com.obvotix.aquatic.main.module.homepage.bean.LotteryAwardBean;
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

public class AwardRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_award_record)
    RecyclerView rvAwardRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LotteryAwardAdapter mLotteryAwardAdapter;
    /**
     * The page to request. A value of 1 means a refresh, whose result replaces the list. Load-more
     * increments it before the request and refresh resets it.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_award_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {

    }

    private void initRecyclerView() {
        rvAwardRecord.setLayoutManager(new LinearLayoutManager(this));
        mLotteryAwardAdapter = new LotteryAwardAdapter(R.layout.module_lottery_award_record_item_layout, new ArrayList<LotteryAwardBean>());
        mLotteryAwardAdapter.bindToRecyclerView(rvAwardRecord);
        // Shown whenever the adapter holds no items, including after an empty first page.
        mLotteryAwardAdapter.setEmptyView(R.layout.empty_layouy);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which sends the first request, so initData needs no load of its own.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.BLUE);
        setMiddleTitle("中奖记录");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        loadData();
    }

    private void loadData() {
        ApiRequest.getAwardList(this, new MyObserver<BasePageResponse<LotteryAwardBean>>(this) {
            @Override
            public void onSuccess(BasePageResponse<LotteryAwardBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // mPage still holds the page just requested, so it decides which animation to
                    // stop.
                    if (mPage == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                    // Once the server reports no further pages, load-more is marked as finished
                    // with no more data.
                    if (!response.getData().isHasMore()) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (mPage == 1) {
                        mLotteryAwardAdapter.setNewData(response.getData().getList());
                    } else if (response.getData().getList() != null) {
                        mLotteryAwardAdapter.addData(response.getData().getList());
                    }
                } else {
                    // Utils.finishFailedPage settles the refresh layout after the failed request
                    // and returns the page number to keep, which replaces mPage.
                    mPage = Utils.finishFailedPage(refreshLayout, mPage);
                    NetUtils.loginFailure(AwardRecordActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mPage = Utils.finishFailedPage(refreshLayout, mPage);
                ToastUtils.onFailure(AwardRecordActivity.this, errorMsg);
            }
        }, mPage);
    }
}
