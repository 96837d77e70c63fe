/*
 * Shows one animal category's common diseases in a four-column grid under a banner, lets the user
 * select one disease, and starts an online consultation about it. newInstance stores the
 * HomeAnimalClassifyBean in the arguments as JSON. initData parses it back, keeps its disease list
 * in mDataList, hands the list to the adapter and loads the banner image. initData depends on the
 * adapter that initView creates. Selection is kept as a flag on each item of mDataList. The
 * consult button sends the first selected disease's id to request a recommended professor, then
 * opens a chat with the returned user id.
 */
package com.obvotix.aquatic.main.module.homepage.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.screen.ScreenUtils;
import com.example.lib_widget.image.RoundImageView;
import com.example.ui.BaseLazyLoadFragment;
import com.google.gson.Gson;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.adapter.SeasonDiseaseAdapter;
import com.obvotix.aquatic.main.module.homepage.bean.HomeAnimalClassifyBean;
import com.obvotix.aquatic.main.module.message.constant.MessageARouterConstants;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页 养殖常见病模块
 */
public class InSeasonDiseaseFragment extends BaseLazyLoadFragment {
    @BindView(R.id.iv_banner)
    RoundImageView ivBanner;
    @BindView(R.id.rv_disease)
    RecyclerView rvDisease;

    private SeasonDiseaseAdapter mSeasonDiseaseAdapter;
    private List<HomeAnimalClassifyBean.DiseaseListBean> mDataList;
    private HomeAnimalClassifyBean mDataBean;

    public static InSeasonDiseaseFragment newInstance(HomeAnimalClassifyBean bean) {
        InSeasonDiseaseFragment fragment = new InSeasonDiseaseFragment();
        Bundle bundle = new Bundle();
        // The bean travels as a JSON string under the key "data", which initData reads back.
        bundle.putString("data", new Gson().toJson(bean));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_season_disease;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Without arguments, the list, adapter and banner stay as initView left them.
        if (getArguments() != null) {
            String json = getArguments().getString("data");
            mDataBean = new Gson().fromJson(json, HomeAnimalClassifyBean.class);
            mDataList = mDataBean.getDiseaseList();
            // mSeasonDiseaseAdapter must already have been created by initRecyclerView through
            // initView.
            mSeasonDiseaseAdapter.setNewData(mDataBean.getDiseaseList());
            ImageLoaderManager.getInstance().displayImageForView(ivBanner, mDataBean.getBanner());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerView();
        setBannerSize();
    }

    private void setBannerSize() {
        // The cast requires the banner's parent to be a LinearLayout, or it throws
        // ClassCastException.
        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) ivBanner.getLayoutParams();
        // The width is the screen width minus the dimen_30 pixel size.
        int width = ScreenUtils.screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_30);
        // The height keeps a fixed ratio to the width. For example, a width of 1000 gives 353.62,
        // which the int cast below truncates to 353.
        double height = width * 0.3536231884057971;
        marginLayoutParams.width = width;
        marginLayoutParams.height = (int) height;
        ivBanner.setLayoutParams(marginLayoutParams);
    }

    private void initRecyclerView() {
        rvDisease.setLayoutManager(new GridLayoutManager(mContext, 4));
        mSeasonDiseaseAdapter = new SeasonDiseaseAdapter(new ArrayList<>());
        mSeasonDiseaseAdapter.bindToRecyclerView(rvDisease);
        //设置disease类型的监听器
        mSeasonDiseaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_item:
                    // Leaves exactly the tapped item selected. For example, tapping position 2 of
                    // 4 sets item 2 to true and items 0, 1 and 3 to false.
                    for (int i = 0; i < mDataList.size(); i++) {
                        HomeAnimalClassifyBean.DiseaseListBean diseaseBean = mDataList.get(i);
                        if (position != i) {
                            diseaseBean.setSelect(false);
                        } else {
                            diseaseBean.setSelect(true);
                        }
                    }
                    // notifyDataSetChanged redraws every cell, so both the old and the new
                    // selection update.
                    mSeasonDiseaseAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * 点击在线咨询
     */
    @OnClick(R.id.tv_consult)
    public void onViewClicked() {
        HomeAnimalClassifyBean.DiseaseListBean diseaseListBean = null;
        // The first selected item wins. If none is selected, the button does nothing.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isSelect()) {
                diseaseListBean = mDataList.get(i);
                break;
            }
        }
        if (diseaseListBean != null) {
            //发起问诊——获取推荐专家
            ApiRequest.getRecommendProfessor(mContext, new MyObserver<BaseResponse<String>>(mContext) {
                @Override
                public void onSuccess(BaseResponse<String> response) throws IOException {
                    if (NetUtils.isSuccess(response.getCode())) {
                        //跳转到聊天界面
                        ARouter.getInstance().build(Uri.parse(MessageARouterConstants.MESSAGE_MESSAGE_CHAT))
                                .withString("userId", response.getData())
                                .withString("nickname", "在线咨询")
                                .navigation();
                    } else {
                        NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    ToastUtils.onFailure(mContext, errorMsg);
                }
            }, diseaseListBean.getDiseaseId());
        }
    }
}
