/*
 * Shows one paged list of the user's coupons, filtered by an int type that the factory places in
 * the arguments. BasePageListFragment drives loading and calls getDataList with its current page
 * number and size. Rows are drawn by MyYhqAdapter, and the "use now" button opens the main screen
 * on its store tab.
 */
package com.obvotix.aquatic.main.module.pay.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.homepage.fragment.BasePageListFragment;
import com.obvotix.aquatic.main.module.pay.adapter.MyYhqAdapter;
import com.obvotix.aquatic.main.module.pay.bean.CouponBean;
import com.obvotix.aquatic.net.ApiRequest;

import java.util.ArrayList;

public class CouponListFragment extends BasePageListFragment<CouponBean> {

    private int mType;

    /**
     * The type is stored under the "type" key, and initData reads it back from the same key.
     */
    public static CouponListFragment getInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initData() {
        // The type is read before super.initData(), so mType is already set for anything the base
        // class starts from there.
        mType = getArguments().getInt("type");

        super.initData();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // Shown when the loaded list has no coupons.
        mAdapter.setEmptyView(R.layout.empty_coupon_layouy);
    }

    @Override
    protected void getDataList() {
        // The type filter goes with the page values, and results are handled by the base class's
        // ReqObserver.
        ApiRequest.getCouponList(mContext, new ReqObserver(), mPageNum, mPageSize, mType);
    }

    @Override
    protected void setOnChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_status: {// 立即使用
                // Routes to the main activity with the "tab" extra set to "store".
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_MAIN).withString("tab", "store").navigation();
                break;
            }
        }
    }

    @Override
    protected BaseQuickAdapter<CouponBean, BaseViewHolder> getAdapter() {
        return new MyYhqAdapter(new ArrayList<>());
    }
}
