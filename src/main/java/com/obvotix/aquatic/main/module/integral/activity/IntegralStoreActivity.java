/*
 * Lists points-store products page by page for the category of the selected tab. The tabs come
 * from a first request, and adding them selects the first one. Every tab change, refresh and
 * load-more goes through loadData, which replaces the list for page 1 and appends later pages.
 * mType holds the current category and mPage the last page that loaded, and every request reads
 * both.
 */
package com.obvotix.aquatic.main.module.integral.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.android.material.tabs.TabLayout;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.integral.adapter.IntegralListAdapter;
import com.obvotix.aquatic.main.module.integral.bean.IntegralListBean;
import com.obvotix.aquatic.main.module.integral.bean.IntegralTabBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城：按分类标签分页列出积分商品，点击进入商品详情兑换
 */
public class IntegralStoreActivity extends BaseActivity {

    private TabLayout mTb;
    private SmartRefreshLayout mRefreshLayout;
    private IntegralListAdapter mAdapter;
    /**
     * Tab data kept in tab order. onTabSelected reads it by tab position, so it must be filled
     * before the tabs are created.
     */
    private List<IntegralTabBean> mTabList = new ArrayList<>();
    /**
     * The category code sent with every list request; it is 0 until the first tab is selected.
     */
    private int mType;
    /**
     * The last page that loaded successfully; only loadData's success branch changes it.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_integral_store);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mTb = findViewById(R.id.tb);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralListAdapter(new ArrayList<>());
        mAdapter.bindToRecyclerView(rv);
    }

    @Override
    protected void setListener() {
        // The product id comes from the adapter's current data, which holds every page loaded so
        // far for this tab.
        mAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS)
                .withString("id", mAdapter.getData().get(position).getId()).navigation());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadData(1));
        // For example, with mPage at 2 a load-more asks for page 3; if that fails, mPage stays 2
        // and the next load-more asks for page 3 again.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadData(mPage + 1));
        mTb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // dictValue must be a numeric string, since Integer.parseInt throws otherwise. For
                // example, "3" sets mType to 3, and page 1 of that category then replaces the
                // list.
                mType = Integer.parseInt(mTabList.get(tab.getPosition()).getDictValue());
                loadData(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        ApiRequest.getIntegralTabList(this, new MyObserver<BaseResponse<List<IntegralTabBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<IntegralTabBean>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // The tabs are appended before the loop below, so the listener fired by the
                    // first addTab can already read index 0.
                    mTabList.addAll(response.getData());
                    // 添加第一个标签时即选中它并加载其列表
                    for (IntegralTabBean bean : mTabList) {
                        mTb.addTab(mTb.newTab().setText(bean.getDictLabel()));
                    }
                } else {
                    NetUtils.loginFailure(IntegralStoreActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(IntegralStoreActivity.this, errorMsg);
            }
        });
    }

    private void loadData(int page) {
        // Asks for the given page of category mType, with the fixed argument 10.
        ApiRequest.integralList(this, mType, page, 10, new MyObserver<BasePageResponse<IntegralListBean>>(this) {
            @Override
            public void onSuccess(BasePageResponse<IntegralListBean> response) throws IOException {
                // Both indicators are ended whichever gesture started the load, so any result
                // stops them.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (NetUtils.isSuccess(response.getCode())) {
                    // mPage moves only when the server accepts the request. A page 1 result starts
                    // the list over, as after a tab change or a refresh.
                    mPage = page;
                    if (page == 1) {
                        mAdapter.setNewData(response.getData().getList());
                    } else {
                        mAdapter.addData(response.getData().getList());
                    }
                } else {
                    NetUtils.loginFailure(IntegralStoreActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failure also ends both indicators and leaves mPage and the list unchanged.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                ToastUtils.showErrorToast(IntegralStoreActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("积分商城");
    }
}
