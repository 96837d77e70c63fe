/*
 * Shows the user's collected products as a paged list built on BasePageListFragment, which
 * supplies the adapter field, the data list, the paging values and the request observer.
 * getDataList requests one page of product collections without passing a user id. A tap on a row's
 * cl_item view opens the store product detail page with that row's spu id. EventBus registration
 * follows visibility, and only the product-collect refresh event reloads this list.
 */
package com.obvotix.aquatic.main.module.mine.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.homepage.fragment.BasePageListFragment;
import com.obvotix.aquatic.main.module.mine.adapter.CollectStoreAdapter;
import com.obvotix.aquatic.main.module.mine.bean.CollectStoreBean;
import com.obvotix.aquatic.net.ApiRequest;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 收藏的商品 Fragment
 */
public class CollectStoreFragment extends BasePageListFragment<CollectStoreBean> {

    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();
        // Must alternate with the unregister in callWhenInvisible, because registering twice makes
        // EventBus throw; a pending sticky refresh is delivered immediately on register.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void callWhenInvisible() {
        super.callWhenInvisible();
        EventBus.getDefault().unregister(this);
    }

    public static CollectStoreFragment newInstance() {
        return new CollectStoreFragment();
    }


    /**
     * Adds nothing to the inherited onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter<CollectStoreBean, BaseViewHolder> getAdapter() {
        // Starts with an empty list; rows are filled in from the server response.
        return new CollectStoreAdapter(new ArrayList<CollectStoreBean>());
    }

    @Override
    protected void getDataList() {
        // Sends only the inherited page number and size, with no stored user lookup, unlike the
        // information and video tabs.
        ApiRequest.getProductCollectList(mContext, new ReqObserver(), mPageNum, mPageSize);
    }

    /**
     * 子条目点击
     */
    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.cl_item) {
            // Navigates with no Context argument, unlike the information tabs, which pass
            // mContext; the position must match mDataList order.
            ARouter.getInstance()
                    .build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS)
                    .withString("id", mDataList.get(position).getSpuId())
                    .navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventType type) {
        // The product-collect refresh event reloads this list; the sticky copy is removed so it is
        // not replayed on the next register.
        if (type.getType() == EventConstant.REFRESH_PRODUCT_COLLECT) {
            // Reloads first, then drops the sticky copy so the next register does not trigger
            // another refresh.
            autoRefresh();
            EventBus.getDefault().removeStickyEvent(type);
        }
    }
}
