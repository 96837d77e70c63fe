/*
 * Shows the user's coupons as a paged, pull-to-refresh list and lets the user pick one. A refresh
 * or load-more sets the page number and calls loadData. Its callback adds the page to the shared
 * mDataList, marks the row whose id equals the incoming couponId as checked, and hands the list to
 * the adapter. Tapping a row posts the chosen coupon over EventBus and closes the screen.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.pay.adapter.UseYhqAdapter;
import com.obvotix.aquatic.main.module.pay.bean.CouponBean;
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

import org.greenrobot.eventbus.EventBus;

public class UseYhqActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // couponId is null when the intent lacks the extra; then no row is marked unless a
        // coupon's own id is also null, since TextUtils.equals treats two nulls as equal.
        couponId = getIntent().getStringExtra("couponId");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new UseYhqAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.empty_coupon_layouy);

        // autoRefresh starts the first load through onRefresh, the same path a manual pull-down
        // takes.
        refreshLayout.autoRefresh();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_parent){
                // mAdapter.setNewData was given mDataList itself, so the tapped position is read
                // from that same list.
                CouponBean bean = mDataList.get(position);
                // Receivers of SELECT_COUPON get the tapped coupon as a Gson JSON string and must
                // parse it back into a CouponBean.
                EventBus.getDefault().post(new EventType(EventConstant.SELECT_COUPON,new Gson().toJson(bean)));
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that anything the base class does with the
        // views during creation finds them already inflated.
        setContentView(R.layout.activity_use_yhq);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitle("使用优惠劵");
        setMiddleTitleColor(HeaderColors.RED);
    }

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Pages are 1-based. onRefresh resets to 1 and onLoadMore increments before the request goes
     * out; a load-more that fails takes it back.
     */
    private int mPageNum = 1;
    private UseYhqAdapter mAdapter;
    /**
     * Holds every page loaded since the last refresh. It is cleared only when a page-1 response
     * succeeds, so a failed refresh leaves the old rows in place.
     */
    private List<CouponBean> mDataList = new ArrayList<>();
    /**
     * Id of the coupon currently in use, which is shown checked in the list. Both the ARouter
     * injector and initView fill it from the intent.
     */
    String couponId;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPageNum++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageNum = 1;
        loadData();
    }

    private void loadData(){
        ApiRequest.getCouponList(this, new MyObserver<BasePageResponse<CouponBean>>(this) {
            @Override
            public void onSuccess(BasePageResponse<CouponBean> bean) throws IOException {
                if (NetUtils.isSuccess(bean.getCode())) {
                    // Page 1 means this reply answers a refresh. Old rows are dropped before the
                    // new ones are added, and the refresh spinner is finished rather than the
                    // load-more footer.
                    if (mPageNum==1){
                        mDataList.clear();
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                    // When the server reports no further pages, the footer is put into its
                    // no-more-data state.
                    if (!bean.getData().isHasMore()) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    mDataList.addAll(bean.getData().getList());
                    // The check flag is recomputed over the whole accumulated list, not just the
                    // new page. With couponId "A", a row with id "A" is checked and every other
                    // row is cleared, whatever page it came from.
                    for (CouponBean bean1 : mDataList){
                        if (TextUtils.equals(bean1.getCouponId(),couponId)) {
                            bean1.setCheck(true);
                        }else {
                            bean1.setCheck(false);
                        }
                    }
                    // The adapter gets the same list object each time, so every row is rebound,
                    // not only the new page.
                    mAdapter.setNewData(mDataList);
                }else {
                    NetUtils.loginFailure(UseYhqActivity.this, bean.getMessage(), bean.getCode());
                    // The page did not load: the spinner ends and the next load-more asks for it again.
                    mPageNum = Utils.finishFailedPage(refreshLayout, mPageNum);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(UseYhqActivity.this, errorMsg);
                // Transport or parsing failures end the spinner and roll back the page number,
                // just as a non-success code does.
                mPageNum = Utils.finishFailedPage(refreshLayout, mPageNum);
            }
        }, mPageNum, 20, 1);
    }

}
