/*
 * Lists a category's products with four tabs for sorting and filtering, plus paging,
 * pull-to-refresh and load-more. Tab taps go through setPosition, which sets the query fields,
 * calls reset to empty the shared mDataList and zero page, and then calls loadData. loadData sends
 * those fields with page + 1 and a limit of ten, and on success it appends to mDataList and
 * advances page. Row taps open product details with the row's id.
 */
package com.obvotix.aquatic.main.module.store.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.android.material.tabs.TabLayout;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.store.adapter.ProductClassificationAdapter;
import com.obvotix.aquatic.main.module.store.bean.ProductListReq;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;
import com.obvotix.aquatic.main.module.store.bean.StoreScreenModel;
import com.obvotix.aquatic.main.module.store.widget.ScreenPopuwindow;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProductClassificationActivity extends BaseActivity {

    @BindView(R.id.tb)
    TabLayout tb;
    @BindView(R.id.rl_tb)
    RelativeLayout rlTb;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ProductClassificationAdapter mAdapter;

    /**
     * Counts the pages appended since the last reset; each request asks for page + 1.
     */
    private int page;
    /**
     * Filters sent with each request, where null means unset; cateId comes from the launch intent
     * and the tabs never change it.
     */
    private String cateId = null, keyword = null, priceOrder = null, salesOrder = null;
    /**
     * Null for all products, 1 for self-operated, 0 for the rest, as chosen in the filter popup.
     */
    private Integer isSelf = null;

    /**
     * Labels for overall, price, sales and category; a tab's index here is the position that
     * setPosition switches on.
     */
    private String[] tbArray = {"综合", "价格", "销量", "分类"};

    /**
     * Shared with mAdapter and changed in place, so every change is followed by
     * notifyDataSetChanged.
     */
    private List<RecommendGoodsBean> mDataList = new ArrayList<>();

    @BindView(R.id.vTabBg)
    View vTabBg;

    /**
     * Non-null only while the filter popup is open, which stops a second popup from opening.
     */
    private ScreenPopuwindow screenPopuwindow;

    @Override
    protected void initView() {
        mAdapter = new ProductClassificationAdapter(R.layout.item_store_product_classification, mDataList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS)
                        .withString("id",mDataList.get(position).getId())
                        .navigation();
            }
        });
        // Pull-to-refresh empties the list and reloads page 1 with the current filters, while
        // load-more below keeps the list and asks for the next page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reset();
                loadData(false, true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(true, false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before BaseActivity.onCreate runs, so the
        // fields are ready for its setup.
        setContentView(R.layout.activity_product_classification);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        cateId = getIntent().getStringExtra("cateId");
        // Tab 0 hides every arrow, tabs 1 and 2 show iv_right1 and tab 3 shows iv_right2; the
        // INVISIBLE left icons still take up space.
        for (int i = 0; i < tbArray.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.store_tab_layout_product_classification, null);
            ImageView ivLeft1 = view.findViewById(R.id.iv_left1);
            ImageView ivLeft2 = view.findViewById(R.id.iv_left2);
            TextView tvContent = view.findViewById(R.id.tv_content);
            ImageView ivRight1 = view.findViewById(R.id.iv_right1);
            ImageView ivRight2 = view.findViewById(R.id.iv_right2);
            tvContent.setText(tbArray[i]);
            switch (i) {
                case 1:
                case 2:
                    ivLeft1.setVisibility(View.INVISIBLE);
                    ivLeft2.setVisibility(View.GONE);
                    ivRight1.setVisibility(View.VISIBLE);
                    ivRight2.setVisibility(View.GONE);
                    break;
                case 3:
                case 4:
                    ivLeft1.setVisibility(View.GONE);
                    ivLeft2.setVisibility(View.INVISIBLE);
                    ivRight1.setVisibility(View.GONE);
                    ivRight2.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    ivLeft1.setVisibility(View.GONE);
                    ivLeft2.setVisibility(View.GONE);
                    ivRight1.setVisibility(View.GONE);
                    ivRight2.setVisibility(View.GONE);
                    break;
            }
            tb.addTab(tb.newTab().setCustomView(view));
        }
        tb.addOnTabSelectedListener(onTabSelectedListener);
        // The first load is a plain one, neither a refresh nor a load-more.
        loadData(false, false);
    }

    /**
     * Each callback marks the label selected or not; selecting and reselecting both reach
     * setPosition, which is what lets a second tap on price or sales flip its order.
     */
    TabLayout.BaseOnTabSelectedListener onTabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            View customView = tb.getTabAt(tab.getPosition()).getCustomView();
            customView.findViewById(R.id.tv_content).setSelected(true);
            setPosition(tab.getPosition(), customView);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            View customView = tb.getTabAt(tab.getPosition()).getCustomView();
            customView.findViewById(R.id.tv_content).setSelected(false);
            // Leaving a tab turns its arrow back to black; tab 0 has no arrow to reset.
            switch (tab.getPosition()) {
                case 1:
                case 2:
                    ((ImageView) customView.findViewById(R.id.iv_right1)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_000000)));
                    break;
                case 3:
                    ((ImageView) customView.findViewById(R.id.iv_right2)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_000000)));
                    break;
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            View customView = tb.getTabAt(tab.getPosition()).getCustomView();
            customView.findViewById(R.id.tv_content).setSelected(true);
            setPosition(tab.getPosition(), customView);
        }
    };

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle(getIntent().getStringExtra("cateName"));
    }

    @Override
    protected void setListener() {

    }

    /**
     * Zeroing page makes the next loadData ask for page 1.
     */
    private void reset() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        page = 0;
    }

    /**
     * isLoad marks a load-more, isRefresh a pull-to-refresh, and both false mean a plain load. For
     * example, after two good pages page is 2, so load-more sends page 3 and, on success, page
     * becomes 3.
     */
    private void loadData(boolean isLoad, boolean isRefresh) {
        // The fields are read at this point, so callers must set them before the call.
        ProductListReq productListReq = new ProductListReq();
        productListReq.setCateId(cateId);
        productListReq.setIsSelf(isSelf);
        productListReq.setKeyword(keyword);
        productListReq.setLimit(10);
        productListReq.setPage(page + 1);
        productListReq.setPriceOrder(priceOrder);
        productListReq.setSalesOrder(salesOrder);
        // Only plain loads pass true to MyObserver.
        boolean visibility;
        if (!isLoad && !isRefresh) {
            visibility = true;
        } else {
            visibility = false;
        }
        MyObserver<BasePageResponse<RecommendGoodsBean>> observer = new MyObserver<BasePageResponse<RecommendGoodsBean>>(ProductClassificationActivity.this, visibility) {
            @Override
            public void onSuccess(BasePageResponse<RecommendGoodsBean> response) throws IOException {
                // The indicator is finished before the response code is checked, so it stops on
                // both outcomes.
                if (isLoad) {
                    refreshLayout.finishLoadMore(true);
                }
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                // page moves only on success, so a failed page is asked for again on the next
                // load-more.
                if (NetUtils.isSuccess(response.getCode())) {
                    page++;
                    mDataList.addAll(response.getData().getList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Non-success codes go to NetUtils.loginFailure with the server's message and
                    // code.
                    NetUtils.loginFailure(ProductClassificationActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failed load-more is ended as failed; a refresh is ended the same way on either
                // outcome.
                if (isLoad) {
                    refreshLayout.finishLoadMore(false);
                }
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showErrorToast(ProductClassificationActivity.this, errorMsg);
                mAdapter.loadMoreFail();
            }
        };

        ApiRequest.productClassification(this, productListReq, observer);
    }

    /**
     * Tabs 0 to 2 clear the other sorts and filters and the choice kept on tab 3's view, then
     * reload from page 1. Tab 3 opens the filter popup and reloads only when a choice is made.
     */
    private void setPosition(int position, View customView) {
        switch (position) {
            // Overall clears every sort and filter, leaving cateId as the only filter sent.
            case 0:
                keyword = null;
                page = 0;
                priceOrder = null;
                salesOrder = null;
                tb.getTabAt(3).getCustomView().setTag(null);
                isSelf = null;
                reset();
                loadData(false, false);
                break;
            case 1:
                isSelf = null;
                keyword = null;
                page = 0;
                salesOrder = null;
                // Price order flips on each tap: null to desc, desc to asc, asc to desc. Other
                // tabs reset it to null, so returning to price starts at desc again.
                if (priceOrder == null) {
                    priceOrder = "desc";
                } else if ("desc".equals(priceOrder)) {
                    priceOrder = "asc";
                } else if ("asc".equals(priceOrder)) {
                    priceOrder = "desc";
                }
                ((ImageView) customView.findViewById(R.id.iv_right1)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_BF2624)));
                tb.getTabAt(3).getCustomView().setTag(null);
                reset();
                loadData(false, false);
                break;
            case 2:
                isSelf = null;
                keyword = null;
                page = 0;
                priceOrder = null;
                // Sales order cycles the same way as price order, and price order is cleared so
                // only one sort is sent at a time.
                if (salesOrder == null) {
                    salesOrder = "desc";
                } else if ("desc".equals(salesOrder)) {
                    salesOrder = "asc";
                } else if ("asc".equals(salesOrder)) {
                    salesOrder = "desc";
                }
                ((ImageView) customView.findViewById(R.id.iv_right1)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_BF2624)));
                tb.getTabAt(3).getCustomView().setTag(null);
                reset();
                loadData(false, false);
                break;
            case 3:
                ((ImageView) customView.findViewById(R.id.iv_right2)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_BF2624)));
                // The popup offers all, self-operated and non-self-operated at indexes 0, 1 and 2.
                if (screenPopuwindow == null) {
                    List<StoreScreenModel> list = new ArrayList<>();
                    list.add(new StoreScreenModel("", "全部"));
                    list.add(new StoreScreenModel("", "自营"));
                    list.add(new StoreScreenModel("", "非自营"));
                    // The last choice is kept as this tab view's tag and passed in as the initial
                    // selection, 0 if nothing has been chosen; the ternary yields an Object that
                    // the cast unboxes.
                    screenPopuwindow = new ScreenPopuwindow(this, list, (int) (customView.getTag() == null ? 0 : customView.getTag()), selected -> {
                        // A choice stores the tag, closes and drops the popup, clears the sorts,
                        // and maps 0 to null, 1 to 1 and 2 to 0 for isSelf before reloading.
                        customView.setTag(selected);
                        screenPopuwindow.dismiss();
                        screenPopuwindow = null;
                        keyword = null;
                        page = 0;
                        priceOrder = null;
                        salesOrder = null;
                        if (selected == 0) {
                            isSelf = null;
                        } else if (selected == 1) {
                            isSelf = 1;
                        } else if (selected == 2) {
                            isSelf = 0;
                        }
                        reset();
                        loadData(false, false);
                    });
                    // Clearing the field on dismiss lets the next tap on tab 3 open a new popup.
                    screenPopuwindow.setOnDismissListener(() -> {
                        screenPopuwindow = null;
                    });
                    screenPopuwindow.showAsDropDown(rlTb, 0, 0);
                    screenPopuwindow.setFocusable(true);
                }
                break;
        }
    }
}
