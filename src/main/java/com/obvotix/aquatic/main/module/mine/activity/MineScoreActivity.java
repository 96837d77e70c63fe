/*
 * Shows the member's total score and a paged list of score records. initView shows the "score"
 * extra, binds the adapter and starts a refresh. onRefresh and onLoadMore set mPage and call
 * loadData, which asks for 20 records per page and clears the shared list for page 1 or adds to it
 * for later pages. Each successful page also replaces the shown total with the first record's
 * integration value, or "0" when the list is empty. The back view closes the screen, and the
 * earn-score view opens the route in HomepageARouterConstant.SIGN.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.constant.HomepageARouterConstant;
import com.obvotix.aquatic.main.module.mine.adapter.MineScoreRecordAdapter;
import com.obvotix.aquatic.main.module.mine.bean.MineScoreRecordBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.main.module.utils.Utils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the refresh layout, so its gestures call onRefresh and onLoadMore.
 */
public class MineScoreActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.rv_score_record)
    RecyclerView rvScoreRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts as the "score" extra and is overwritten by loadData after each successful page.
     */
    @Autowired(name = "score")
    String mTotalScore;

    private MineScoreRecordAdapter mMineScoreRecordAdapter;
    /**
     * Page number, starting at 1, that loadData sends. onRefresh resets it, onLoadMore raises it,
     * and a failure sets it to what finishFailedPage returns.
     */
    private int mPage = 1;
    /**
     * Accumulated rows, passed as the same object to the adapter on every success.
     */
    private List<MineScoreRecordBean.ListBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_score);
        super.onCreate(savedInstanceState);
    }

    /**
     * Page 1 clears the list and ends the refresh. Later pages append and end load-more. A failed
     * page ends them too, and a failed later page is asked for again by the next load-more.
     */
    private void loadData() {
        ApiRequest.getMemberScoreRecord(this, new MyObserver<BaseResponse<MineScoreRecordBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<MineScoreRecordBean> baseResponse) throws IOException {
                // Any code other than success goes to loginFailure and ends the page as failed,
                // leaving the list and total unchanged.
                if (NetUtils.isSuccess(baseResponse.getCode())) {
                    if (mPage == 1) {
                        refreshLayout.finishRefresh();
                        mDataList.clear();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // Setting this both ways means a page that reports a next page turns load-more
                    // back on after an earlier last page.
                    refreshLayout.setNoMoreData(!baseResponse.getData().isHasNextPage());
                    if (!baseResponse.getData().isHasNextPage()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mDataList.addAll(baseResponse.getData().getList());
                    // The total comes from the first row of the whole list, so pages after the
                    // first leave it unchanged. For example, if the first record's integration is
                    // 120, the text becomes "120".
                    if (mDataList.size() > 0) {
                        mTotalScore = mDataList.get(0).getIntegration() + "";
                    } else {
                        // When there are no records at all the total shows "0", replacing the
                        // value from the intent.
                        mTotalScore = "0";
                    }
                    tvTotalScore.setText(mTotalScore);
                    mMineScoreRecordAdapter.setNewData(mDataList);
                } else {
                    NetUtils.loginFailure(MineScoreActivity.this, baseResponse.getMessage(), baseResponse.getCode());
                    mPage = Utils.finishFailedPage(refreshLayout, mPage);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(MineScoreActivity.this, errorMsg);
                mPage = Utils.finishFailedPage(refreshLayout, mPage);
            }
        }, mPage, 20);
    }

    @Override
    protected void initView() {
        // If the extra is missing this is null and the view shows empty text until the first page
        // arrives.
        mTotalScore = getIntent().getStringExtra("score");
        tvTotalScore.setText(mTotalScore);
        rvScoreRecord.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows. setNewData in loadData fills it.
        mMineScoreRecordAdapter = new MineScoreRecordAdapter(new ArrayList<>());
        mMineScoreRecordAdapter.bindToRecyclerView(rvScoreRecord);
        // The listener is attached before the refresh starts, so the refresh reaches onRefresh and
        // loads page 1.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_earn_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_earn_score:
                // Opens the route parsed as a Uri from HomepageARouterConstant.SIGN.
                ARouter.getInstance().build(Uri.parse(HomepageARouterConstant.SIGN)).navigation();
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        hideTitleRootView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before loadData so the next page is requested. If it fails, finishFailedPage
        // decides the page kept.
        mPage++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes loadData clear the list and re-read the total from the new first record.
        mPage = 1;
        loadData();
    }
}
