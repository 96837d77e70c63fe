package com.obvotix.aquatic.main.module.information.fragment;

import com.obvotix.aquatic.ApiConstants;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseLazyLoadFragment;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.information.adapter.InformationListAdapter;
import com.obvotix.aquatic.main.module.information.bean.InformationListBean;
import com.obvotix.aquatic.main.module.information.constant.InformationRouterConstant;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InformationListFragment extends BaseLazyLoadFragment {
    private static final String CATEGORY_SORT = "categorySort";

    @BindView(R.id.rv_information)
    RecyclerView rvInformation;

    private InformationListAdapter mListAdapter;
    private String mCategorySort;
    private List<InformationListBean> mDataList = new ArrayList<>();

    public InformationListFragment() {
    }

    public static InformationListFragment newInstance(String categorySort) {
        InformationListFragment fragment = new InformationListFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_SORT, categorySort);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mCategorySort = getArguments().getString(CATEGORY_SORT);
        }
        initRecyclerView();
        ApiRequest.getInformationList(mCategorySort, mContext, new MyObserver<BaseResponse<List<InformationListBean>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<InformationListBean>> listBaseResponse) throws IOException {
                if (listBaseResponse.getCode() == ApiConstants.SUCCESS_CODE) {
                    mDataList.clear();
                    mDataList.addAll(listBaseResponse.getData());
                    mListAdapter.setNewData(mDataList);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(mContext, errorMsg);
            }
        });

    }

    private void initRecyclerView() {
        mListAdapter = new InformationListAdapter(R.layout.module_information_item_list_layout, new ArrayList<>());
        rvInformation.setLayoutManager(new LinearLayoutManager(mContext));
        mListAdapter.bindToRecyclerView(rvInformation);
        mListAdapter.setEmptyView(R.layout.empty_layouy);
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_item) {
                ARouter.getInstance().build(Uri.parse(InformationRouterConstant.INFORMATION_DETAIL)).withString("id", mDataList.get(position).getId()).navigation(mContext);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_list;
    }
}
