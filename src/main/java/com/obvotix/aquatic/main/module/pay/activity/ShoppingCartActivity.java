/*
 * Shows the user's cart, keeps a ticked subset and its total, and starts checkout for that subset.
 * Each load replaces mDataList and rebuilds mSelBean from the items' check flags, while quantity
 * changes and deletes only call the server and then reload. Ticking rows or using select-all
 * changes local state at once and reports each item's new check status to the server separately.
 * Checkout requires at least one ticked row, then forwards the server's prepared order as JSON to
 * the order-confirm screen.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.pay.adapter.ShoppingCartAdapter;
import com.obvotix.aquatic.main.module.pay.bean.CartBean;
import com.obvotix.aquatic.main.module.store.bean.InitOrderBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.main.module.utils.Utils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的购物车
 */
public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private ShoppingCartAdapter mAdapter;

    /**
     * Rows as last loaded from the server, the same rows handed to the adapter.
     */
    private List<CartBean> mDataList = new ArrayList<>();
    /**
     * The ticked rows of mDataList; they drive the total and the count on the checkout button, and
     * are cleared and rebuilt on each load.
     */
    private List<CartBean> mSelBean = new ArrayList<>();

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {
        // Load-more is off because getCartItems fetches the cart without paging. The refresh
        // spinner closes at once and the list updates when the request returns; autoRefresh
        // triggers the first load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            getCartItems();
        });
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        mAdapter = new ShoppingCartAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(rv);

        // Row taps toggle the tick, while the add, reduce and delete buttons change the server
        // cart and then reload. In the reduce condition, && binds tighter than ||, so tv_add
        // always passes and tv_reduce passes only when the count is not "1".
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_parent) {
                CartBean item = mDataList.get(position);
                // Toggles locally first so the UI updates without waiting; the server is told
                // through setItemCheckStatus, with "1" for ticked and "0" for unticked.
                if (item.isCheck()) {
                    mSelBean.remove(item);
                    item.setCheck(false);
                    setItemCheckStatus("0", item);
                } else {
                    mSelBean.add(item);
                    item.setCheck(true);
                    setItemCheckStatus("1", item);
                }
                mAdapter.notifyDataSetChanged();
                // 总金额
                tvTotalPrice.setText("" + totalPrice());
                // Select-all lights only when every row is ticked: 3 of 3 selects it, 2 of 3 does
                // not.
                ivSelectAll.setSelected(mSelBean.size() == mDataList.size());
                tvSubmit.setText("结算（" + mSelBean.size() + "）");
            } else if (view.getId() == R.id.tv_add || view.getId() == R.id.tv_reduce && !"1".equals(mDataList.get(position).getBuyQuantity())) {
                // "+" / "−" add 1 or -1 to the count; "−" at 1 does nothing. The reload recomputes the total.
                ApiRequest.cartAddItem(this, view.getId() == R.id.tv_add ? "1" : "-1", mDataList.get(position).getId(), reloadObserver());
            } else if (view.getId() == R.id.tv_delete) {
                ApiRequest.cartDeleteItem(this, mDataList.get(position).getId(), reloadObserver());
            }
        });
        // Attaches the empty-cart placeholder while the list is still empty at setup.
        if(mDataList.size() == 0){
            Utils.setEmptyAdapter(this,mAdapter,R.mipmap.empty_layout_shopping_cart_icon,"您的购物车空空如也~~");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shopping_cart);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("我的购物车");
    }

    private void getCartItems() {
        ApiRequest.getCartItems(ShoppingCartActivity.this, new MyObserver<BaseResponse<List<CartBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<CartBean>> response) throws IOException {
                // Rebuilds the selection from the server's check flags, so ticks survive the
                // reloads that follow add, reduce or delete.
                if (NetUtils.isSuccess(response.getCode())) {
                    mSelBean.clear();
                    mDataList.clear();
                    mDataList.addAll(response.getData());
                    mAdapter.setNewData(mDataList);
                    for (CartBean bean : mDataList) {
                        if (bean.isCheck()) {
                            mSelBean.add(bean);
                        }
                    }
                    tvTotalPrice.setText("" + totalPrice());
                    tvSubmit.setText("结算（" + mSelBean.size() + "）");
                    // An empty cart counts as all selected, since 0 equals 0.
                    ivSelectAll.setSelected(mSelBean.size() == mDataList.size());
                } else {
                    NetUtils.loginFailure(ShoppingCartActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                ToastUtils.onFailure(ShoppingCartActivity.this, message);
            }
        });
    }

    @OnClick({R.id.iv_select_all, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all:
                // Toggles on the icon's state: when lit it unticks everything, otherwise it ticks
                // every row. Each row gets its own checkCartItem request, so n rows mean n calls.
                if (ivSelectAll.isSelected()) {
                    ivSelectAll.setSelected(false);
                    mSelBean.clear();
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setCheck(false);
                        setItemCheckStatus("0", mDataList.get(i));
                    }
                } else {
                    ivSelectAll.setSelected(true);
                    mSelBean.clear();
                    for (int i = 0; i < mDataList.size(); i++) {
                        mSelBean.add(mDataList.get(i));
                        mDataList.get(i).setCheck(true);
                        setItemCheckStatus("1", mDataList.get(i));
                    }
                }
                mAdapter.notifyDataSetChanged();
                // 总金额
                tvTotalPrice.setText("" + totalPrice());
                tvSubmit.setText("结算（" + mSelBean.size() + "）");
                break;
            case R.id.tv_submit:
                // Checkout needs one ticked row. No item list is sent with the trade request; the
                // only selection data this class sends the server goes through checkCartItem.
                if (mSelBean.size() == 0) {
                    showToast("请选择要结算的商品");
                    return;
                }
                ApiRequest.getTradeByCartParams(ShoppingCartActivity.this, new MyObserver<BaseResponse<InitOrderBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<InitOrderBean> response) throws IOException {
                        if (NetUtils.isSuccess(response.getCode())) {
                            // The prepared order travels as a JSON string under "order_data", with
                            // isCart set to true.
                            ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_CONFIRM)
                                    .withString("order_data", new Gson().toJson(response.getData()))
                                    .withBoolean("isCart", true)
                                    .navigation();
                        } else {
                            NetUtils.loginFailure(ShoppingCartActivity.this, response.getMessage(), response.getCode());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        ToastUtils.onFailure(ShoppingCartActivity.this, message);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shared by quantity changes and deletes: a success reloads the whole cart, which also
     * recomputes the selection, total and labels.
     */
    private MyObserver<BaseResponse> reloadObserver() {
        return new MyObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    getCartItems();
                } else {
                    NetUtils.loginFailure(ShoppingCartActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                ToastUtils.onFailure(ShoppingCartActivity.this, message);
            }
        };
    }

    /**
     * Syncs one row's tick to the server. Only errors are surfaced, and the local tick set before
     * the call is kept either way.
     */
    private void setItemCheckStatus(String status, CartBean bean) {
        ApiRequest.checkCartItem(ShoppingCartActivity.this, new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (!NetUtils.isSuccess(response.getCode())) {
                    NetUtils.loginFailure(ShoppingCartActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                ToastUtils.onFailure(ShoppingCartActivity.this, message);
            }
        }, status, String.valueOf(bean.getId()));
    }

    /**
     * The ticked rows' total. The stored "member" flag picks VIP or original price, times the count.
     * It is unboxed, so the key must be present. Summed in decimal, so 19.9 x 3 is 59.7.
     */
    private double totalPrice() {
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (CartBean bean : mSelBean) {
            // getBuyQuantity is a string parsed with Integer.parseInt, so a non-numeric value
            // throws NumberFormatException.
            totalPrice = totalPrice.add(BigDecimal.valueOf((boolean) Hawk.get("member") ? bean.getVipPrice() : bean.getOriginalPrice()).multiply(BigDecimal.valueOf(Integer.parseInt(bean.getBuyQuantity()))));
        }
        // Converted to double for the label, so 59.7 displays as "59.7".
        return totalPrice.doubleValue();
    }
}
