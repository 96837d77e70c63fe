/*
 * Shows the reviews of one product, whose id comes from the arguments, in a single list. initData
 * binds the adapter to a list that it keeps for its whole life, then loads page 1. Each sort
 * button sets dateOrder, resets the page to 1 and reloads. The time button switches between
 * descending and ascending. Every successful response replaces the list contents instead of
 * appending to them, and a rejected code goes to loginFailure.
 */
package com.obvotix.aquatic.main.module.pay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseLazyLoadFragment;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.store.adapter.EvaluateAdapter;
import com.obvotix.aquatic.main.module.store.bean.GetCommentListModel;
import com.obvotix.aquatic.main.module.store.bean.GetCommentListReq;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProductCommentFragment extends BaseLazyLoadFragment {

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    /**
     * Starts as null. Default sorting sets it to an empty string, and time sorting sets it to
     * "desc" or "asc"; it is sent as-is in each request.
     */
    private String dateOrder;

    private EvaluateAdapter evaluateAdapter;
    private String mProductId;
    /**
     * Starts at 1 and is reset to 1 on every sort change.
     */
    private int commentPage=1;
    /**
     * The same list instance is handed to the adapter and refilled in place on each response.
     */
    private List<GetCommentListModel> mDataList=new ArrayList<>();

    public static ProductCommentFragment newInstance(String id) {
        ProductCommentFragment fragment = new ProductCommentFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_product_comment;
    }

    @Override
    protected void initData() {
        // The adapter wraps mDataList, so later changes to that list are shown once the adapter is
        // notified.
        evaluateAdapter = new EvaluateAdapter(mDataList);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        evaluateAdapter.bindToRecyclerView(rvComment);
        evaluateAdapter.setEmptyView(R.layout.empty_layouy);

        // The product id must be set before getCommentList, because the request path uses it.
        mProductId = getArguments().getString("id");

        getCommentList();
    }

    @OnClick({R.id.tv_sort_default, R.id.tv_sort_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort_default: {// 默认
                // An empty value makes TextUtils.isEmpty true, so the next time tap starts again
                // at "desc".
                dateOrder = "";

                commentPage = 1;
                getCommentList();
                break;
            }
            case R.id.tv_sort_time: {// 时间
                // The toggle goes null or "" to "desc", "desc" to "asc", and "asc" to "desc". For
                // example, three taps give desc, asc, desc.
                if (TextUtils.isEmpty(dateOrder) || "asc".equals(dateOrder)) {
                    dateOrder = "desc";
                }else if ("desc".equals(dateOrder)){
                    dateOrder = "asc";
                }

                commentPage = 1;
                getCommentList();
                break;
            }
        }
    }

    private void getCommentList() {
        GetCommentListReq bean=new GetCommentListReq();
        bean.setDateOrder(dateOrder);
        bean.setPage(commentPage);
        // Each request asks for at most 20 reviews.
        bean.setLimit(20);
        ApiRequest.getCommentList(mContext, mProductId, bean,new MyObserver<BasePageResponse<GetCommentListModel>>(mContext) {
            @Override
            public void onSuccess(BasePageResponse<GetCommentListModel> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // Clearing first means each successful response replaces the list, so only the
                    // latest page is shown.
                    mDataList.clear();
                    mDataList.addAll(response.getData().getList());
                    // setNewData receives the list the adapter already holds and refreshes the
                    // rows from it.
                    evaluateAdapter.setNewData(mDataList);

                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Transport errors only show a toast, and the previous reviews stay on screen.
                ToastUtils.showErrorToast(mContext, errorMsg);
            }
        });
    }
}
