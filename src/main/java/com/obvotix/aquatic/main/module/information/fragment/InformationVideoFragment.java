package com.obvotix.aquatic.main.module.information.fragment;

import com.obvotix.aquatic.ApiConstants;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseLazyLoadFragment;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.information.adapter.InformationVideoAdapter;
import com.obvotix.aquatic.main.module.information.bean.InformationListBean;
import com.obvotix.aquatic.main.module.information.constant.InformationRouterConstant;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InformationVideoFragment extends BaseLazyLoadFragment {
    private static final String CATEGORY_SORT = "categorySort";
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    @BindView(R.id.rg_video)
    RadioGroup rgVideo;
    private InformationVideoAdapter mInformationVideoAdapter;
    private String mCategorySort;
    List<InformationListBean> mPayList = new ArrayList<>();
    List<InformationListBean> mFreeList = new ArrayList<>();

    public InformationVideoFragment() {
    }

    public static InformationVideoFragment newInstance(String categorySort) {
        InformationVideoFragment fragment = new InformationVideoFragment();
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
        ApiRequest.getInformationList(mCategorySort, mContext, new MyObserver<BaseResponse<List<InformationListBean>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<InformationListBean>> listBaseResponse) throws IOException {
                if (listBaseResponse.getCode() == ApiConstants.SUCCESS_CODE) {
                    List<InformationListBean> listBeans = listBaseResponse.getData();
                    mPayList.clear();
                    mFreeList.clear();
                    for (InformationListBean bean : listBeans) {
                        if (bean.getToll()==1){
                            mPayList.add(bean);
                        }else {
                            mFreeList.add(bean);
                        }
                    }
                    mInformationVideoAdapter.setNewData(rgVideo.getCheckedRadioButtonId() == R.id.rb_pay_video ? mPayList : mFreeList);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.showErrorToast(mContext, errorMsg);
            }
        });

    }

    @Override
    protected void initView() {
        rgVideo.check(R.id.rb_free_video);
        rgVideo.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rb_free_video){
                    mInformationVideoAdapter.setNewData(mFreeList);
                }else if (checkedId == R.id.rb_pay_video){
                    mInformationVideoAdapter.setNewData(mPayList);
                }
        });
        rvInformation.setLayoutManager(new LinearLayoutManager(mContext));
        mInformationVideoAdapter = new InformationVideoAdapter(R.layout.module_information_item_video_list_layout, new ArrayList<>());
        mInformationVideoAdapter.bindToRecyclerView(rvInformation);
        mInformationVideoAdapter.setEmptyView(R.layout.empty_layouy);
        mInformationVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_item) {
                ARouter.getInstance().build(Uri.parse(InformationRouterConstant.INFORMATION_DETAIL))
                        .withString("id", mInformationVideoAdapter.getData().get(position).getId()).navigation(mContext);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_video;
    }
}
