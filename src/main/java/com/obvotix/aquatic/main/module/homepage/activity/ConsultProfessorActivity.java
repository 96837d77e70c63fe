/*
 * Lists experts twenty per page with pull-to-refresh and load-more, and opens a chat with an
 * expert when their consult icon is tapped. initView sets up the adapter and starts an automatic
 * refresh. onRefresh resets mPageNum to 1, and onLoadMore increments it before loadData requests
 * that page. Each successful page is merged into mDataList, which is given to the adapter again,
 * so a position in the click handler indexes the same list the adapter shows.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.adapter.HomeDoctoryAdapter;
import com.obvotix.aquatic.main.module.homepage.bean.HomeDoctorBean;
import com.obvotix.aquatic.main.module.message.constant.MessageARouterConstants;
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
 * @InterfaceDescription 专家列表
 */
public class ConsultProfessorActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeDoctoryAdapter mAdapter;
    /**
     * The page to request next. A value of 1 marks a refresh, which clears mDataList when it
     * succeeds.
     */
    private int mPageNum = 1;
    /**
     * Collects all loaded pages. It is cleared only when page 1 succeeds, so old rows stay visible
     * while a refresh is running or after one fails.
     */
    private List<HomeDoctorBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_consult_professor);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HomeDoctoryAdapter(R.layout.module_homepage_doctor_item_layout, new ArrayList<HomeDoctorBean>());
        mAdapter.bindToRecyclerView(recyclerview);
        mAdapter.setEmptyView(R.layout.empty_layouy);
        // position indexes mDataList directly. This matches the adapter rows because every
        // successful load hands mDataList itself to the adapter.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_consult){
                ARouter.getInstance().build(Uri.parse(MessageARouterConstants.MESSAGE_MESSAGE_CHAT))
                        .withString("userId", mDataList.get(position).getUserId())
                        .withString("nickname", mDataList.get(position).getUserName())
                        .navigation();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Fires onRefresh, which loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
    }

    private void loadData() {
        ApiRequest.getHomeDoctorList(this, new MyObserver<BasePageResponse<HomeDoctorBean>>(this) {
            @Override
            public void onSuccess(BasePageResponse<HomeDoctorBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // mPageNum is still the page just requested, so it decides which animation to
                    // end.
                    if (mPageNum == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                    if (!response.getData().isHasMore()) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // For example, page 1 with 20 experts followed by page 2 with 5 leaves 25
                    // entries. A later refresh clears them before adding page 1 again.
                    if (mPageNum == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(response.getData().getList());
                    // The same accumulated list object is set each time, so the adapter always
                    // shows every page loaded so far.
                    mAdapter.setNewData(mDataList);
                } else {
                    // Utils.finishFailedPage settles the refresh layout after the failure and
                    // returns the page number to keep.
                    mPageNum = Utils.finishFailedPage(refreshLayout, mPageNum);
                    NetUtils.loginFailure(ConsultProfessorActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                mPageNum = Utils.finishFailedPage(refreshLayout, mPageNum);
                ToastUtils.onFailure(ConsultProfessorActivity.this, errorMsg);
            }
        }, mPageNum ,20);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitle("专家列表");
        setMiddleTitleColor(HeaderColors.BLUE);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPageNum++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageNum = 1;
        loadData();
    }
}
