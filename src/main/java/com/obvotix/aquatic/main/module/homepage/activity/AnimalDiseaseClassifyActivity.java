/*
 * Shows a four-column grid of diseases for one category, lets the user pick one, and opens a chat
 * with an expert recommended for that disease. initData reads the sort and title extras, sets the
 * header title and requests the disease list for that sort. A successful non-null result is stored
 * in mDataList and handed to the adapter, so the grid and both click handlers use the same list
 * reference. The consult button takes the first selected item, asks the server for an expert user
 * id and routes to the chat screen.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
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

public class AnimalDiseaseClassifyActivity extends BaseActivity {

    @BindView(R.id.rv_disease)
    RecyclerView rvDisease;
    @Autowired(name = "sort")
    String mSort;
    @Autowired(name = "title")
    String mTitle;

    private SeasonDiseaseAdapter mSeasonDiseaseAdapter;
    /**
     * Holds the list from the last successful response and stays null until one arrives. The
     * selection flags live on these beans.
     */
    private List<HomeAnimalClassifyBean.DiseaseListBean> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_animal_disease_classify);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Reading the extras directly means the values are set here whether or not ARouter
        // injection has run.
        mSort = getIntent().getStringExtra("sort");
        mTitle = getIntent().getStringExtra("title");
        setMiddleTitle(mTitle);
        ApiRequest.getDiseaseDetail(this, new MyObserver<BaseResponse<List<HomeAnimalClassifyBean.DiseaseListBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<HomeAnimalClassifyBean.DiseaseListBean>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // A success code with no data leaves both the grid and mDataList as they were.
                    if(response.getData() == null) return;

                    mDataList = response.getData();
                    mSeasonDiseaseAdapter.setNewData(response.getData());
                } else {
                    NetUtils.loginFailure(AnimalDiseaseClassifyActivity.this , response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(AnimalDiseaseClassifyActivity.this, errorMsg);
            }
        },mSort);
    }

    @Override
    protected void setListener() {

    }

    private void initRecyclerView() {
        // Four cells per row.
        rvDisease.setLayoutManager(new GridLayoutManager(this , 4));
        mSeasonDiseaseAdapter = new SeasonDiseaseAdapter(new ArrayList<>());
        mSeasonDiseaseAdapter.bindToRecyclerView(rvDisease);
        mSeasonDiseaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_item){
                // Keeps exactly one item selected. For example, tapping position 2 in a five-item
                // list sets select on index 2 and clears indexes 0, 1, 3 and 4; the full redraw
                // that follows then shows the change.
                for (int i = 0; i < mDataList.size(); i++) {
                    HomeAnimalClassifyBean.DiseaseListBean bean = mDataList.get(i);
                    if (position != i) {
                        bean.setSelect(false);
                    }else{
                        bean.setSelect(true);
                    }
                }
                mSeasonDiseaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.BLUE);
    }

    @OnClick(R.id.tv_consult)
    public void onViewClicked() {
        HomeAnimalClassifyBean.DiseaseListBean data = null;
        // The null check in the loop condition makes the button do nothing before the list has
        // loaded. The first selected item found wins.
        for (int i = 0; mDataList != null && i < mDataList.size(); i++) {
            if (mDataList.get(i).isSelect()) {
                data = mDataList.get(i);
                break;
            }
        }

        // With nothing selected, the tap is ignored and no request is sent.
        if (data != null){
            ApiRequest.getRecommendProfessor(this, new MyObserver<BaseResponse<String>>(this) {
                @Override
                public void onSuccess(BaseResponse<String> response) throws IOException {
                    if (NetUtils.isSuccess(response.getCode())) {
                        // The response data is the expert's user id. It is passed to the chat
                        // route together with a fixed nickname.
                        ARouter.getInstance().build(Uri.parse(MessageARouterConstants.MESSAGE_MESSAGE_CHAT))
                                .withString("userId", response.getData())
                                .withString("nickname", "在线咨询")
                                .navigation();
                    } else {
                        NetUtils.loginFailure(AnimalDiseaseClassifyActivity.this, response.getMessage(), response.getCode());
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    ToastUtils.onFailure(AnimalDiseaseClassifyActivity.this, errorMsg);
                }
            },data.getDiseaseId());
        }
    }
}
