/*
 * Shows the limit value passed in the intent, with a paged list of either recharge or cost records
 * chosen by a radio group. A pull-to-refresh layout drives paging: onRefresh sets mPage to 1 and
 * onLoadMore raises it, and both call the loader that matches mType. Each loader sends mPage with
 * a page size of 20. On a good response page 1 clears the shared mDataList, later pages add to it,
 * and the list is handed to the adapter. The back view closes the screen, and the recharge view
 * routes to the main activity with tab "member".
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.mine.adapter.MineLimitCostAdapter;
import com.obvotix.aquatic.main.module.mine.bean.MineLimitCostBean;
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
 * Registers itself with the refresh layout in initView, so the layout's pull and load-more
 * gestures reach onRefresh and onLoadMore.
 */
public class MineLimitActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.rg_detail)
    RadioGroup rgDetail;
    @BindView(R.id.rv_cost_record)
    RecyclerView rvCostRecord;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    /**
     * ARouter's injector fills this from the "limit" extra, and initView reads the same extra
     * again before showing it.
     */
    @Autowired(name = "limit")
    String mLimit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page number, starting at 1, that the next request sends. onRefresh and the radio listener
     * reset it to 1, onLoadMore raises it before the request, and a failed request sets it to
     * whatever finishFailedPage returns.
     */
    private int mPage = 1;
    /**
     * Any value other than 1 makes onRefresh and onLoadMore call loadCostList.
     */
    private int mType = 1;//1 充值记录，2花费记录
    /**
     * Rows of whichever list is shown. The same list object goes to the adapter on each success,
     * so page 1 must clear it before the new rows are added.
     */
    private List<MineLimitCostBean> mDataList = new ArrayList<>();
    /**
     * Created in initView. Both loaders push mDataList into it on success.
     */
    private MineLimitCostAdapter mMineLimitCostAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_limit);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // If the extra is missing this is null, and setText(null) shows empty text.
        mLimit = getIntent().getStringExtra("limit");
        tvLimit.setText(mLimit);
        // The check happens before the listener is attached, so this first check starts no
        // request. The first page comes from autoRefresh instead.
        rgDetail.check(R.id.rb_charge_detail);
        // mType has to be set before loading, because onRefresh and onLoadMore choose the request
        // from it. A switch starts the other list at page 1, so it replaces the shown rows.
        rgDetail.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            mPage = 1;
            if (checkedId == R.id.rb_charge_detail) {
                mType = 1;
                loadRechargeList();
            } else if (checkedId == R.id.rb_cost_detail) {
                mType = 2;
                loadCostList();
            }
        });
        // The resulting refresh reaches onRefresh, which loads page 1 of recharge records because
        // mType starts at 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rvCostRecord.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows. Rows arrive only through setNewData in the loaders.
        mMineLimitCostAdapter = new MineLimitCostAdapter(R.layout.module_mine_limit_item_list_layout, new ArrayList<>());
        mMineLimitCostAdapter.bindToRecyclerView(rvCostRecord);
        // Shown while the adapter holds no rows, for example when page 1 comes back with an empty
        // list.
        mMineLimitCostAdapter.setEmptyView(R.layout.empty_layouy);
    }

    /**
     * Fetches page mPage of recharge records, 20 per page. Page 1 replaces the list and ends the
     * refresh, while later pages append and end load-more. A failed page ends them too, and a
     * failed later page is asked for again by the next load-more.
     */
    private void loadRechargeList() {
        ApiRequest.getRechargeList(this, new MyObserver<BasePageResponse<MineLimitCostBean>>(this) {
            @Override
            public void onSuccess(BasePageResponse<MineLimitCostBean> mineLimitCostBeanBasePageResponse) throws IOException {
                // Only a success code fills the list. Any other code goes to loginFailure with the
                // server's message and code, and the page is then ended as failed.
                if (NetUtils.isSuccess(mineLimitCostBeanBasePageResponse.getCode())) {
                    // Page 1 is either a pull-to-refresh or a tab switch. Clearing here stops rows
                    // from the earlier list or an earlier refresh from staying above the new ones.
                    if (mPage == 1) {
                        mDataList.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // With no more pages, load-more is stopped. For example, a third page with
                    // hasMore false ends paging after that page's rows are shown.
                    if (!mineLimitCostBeanBasePageResponse.getData().isHasMore()) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // Rows are added after the finish calls, and the whole list object is given
                    // back to the adapter each time.
                    mDataList.addAll(mineLimitCostBeanBasePageResponse.getData().getList());
                    mMineLimitCostAdapter.setNewData(mDataList);
                } else {
                    NetUtils.loginFailure(MineLimitActivity.this, mineLimitCostBeanBasePageResponse.getMessage(), mineLimitCostBeanBasePageResponse.getCode());
                    mPage = Utils.finishFailedPage(refreshLayout, mPage);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(MineLimitActivity.this, errorMsg);
                mPage = Utils.finishFailedPage(refreshLayout, mPage);
            }
        }, mPage, 20);
    }

    /**
     * Same paging and list handling as loadRechargeList, but against the cost record request. Both
     * share mPage and mDataList, so mPage has to be reset before switching lists, as the radio
     * listener does.
     */
    private void loadCostList() {
        ApiRequest.getCostList(this, new MyObserver<BasePageResponse<MineLimitCostBean>>(this) {
            @Override
            public void onSuccess(BasePageResponse<MineLimitCostBean> mineLimitCostBeanBasePageResponse) throws IOException {
                if (NetUtils.isSuccess(mineLimitCostBeanBasePageResponse.getCode())) {
                    if (mPage == 1) {
                        mDataList.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    if (!mineLimitCostBeanBasePageResponse.getData().isHasMore()) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mDataList.addAll(mineLimitCostBeanBasePageResponse.getData().getList());
                    mMineLimitCostAdapter.setNewData(mDataList);
                } else {
                    NetUtils.loginFailure(MineLimitActivity.this, mineLimitCostBeanBasePageResponse.getMessage(), mineLimitCostBeanBasePageResponse.getCode());
                    mPage = Utils.finishFailedPage(refreshLayout, mPage);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(MineLimitActivity.this, errorMsg);
                mPage = Utils.finishFailedPage(refreshLayout, mPage);
            }
        }, mPage, 20);
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent and hides the base title bar, since this layout has its
        // own back view.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        hideTitleRootView();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setListener() {

    }


    /**
     * Butter Knife calls this for the two listed ids, through the listeners that
     * MineLimitActivity_ViewBinding sets.
     */
    @OnClick({R.id.iv_back, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge:
                // Opens the main activity with the string extra "tab" set to "member".
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_MAIN).withString("tab", "member").navigation();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so the loader asks for the next page. If that page fails,
        // finishFailedPage decides the page kept.
        mPage++;
        // Any mType other than 1 loads the cost list.
        if (mType == 1) {
            loadRechargeList();
        } else {
            loadCostList();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the loader clear mDataList before adding the fresh rows.
        mPage = 1;
        if (mType == 1) {
            loadRechargeList();
        } else {
            loadCostList();
        }
    }
}
