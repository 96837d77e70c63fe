/*
 * Shows an invitation ranking fetched once from the server, and shares a path that carries the
 * current user's id as inviteId through ShareUtils. There is no paging and no refresh, so the
 * ranking is loaded only when the screen is created.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.adapter.ShareRankAdapter;
import com.obvotix.aquatic.main.module.homepage.bean.ShareRankBean;
import com.obvotix.aquatic.main.module.utils.ShareUtils;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 邀请好友：邀请排行，分享到微信
 */
public class ShareActivity extends BaseActivity {
    private ShareRankAdapter mShareRankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate, so it is already in place for any view
        // lookups during creation.
        setContentView(R.layout.activity_share);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        RecyclerView rvShareRank = findViewById(R.id.rv_share_rank);
        rvShareRank.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and shows the empty layout until the response arrives.
        mShareRankAdapter = new ShareRankAdapter(new ArrayList<>());
        mShareRankAdapter.bindToRecyclerView(rvShareRank);
        mShareRankAdapter.setEmptyView(R.layout.empty_layouy);
    }

    @Override
    protected void setListener() {
        // The stored USER_ID is appended to the path; for example, id 42 gives
        // /pages/index/index?inviteId=42.
        findViewById(R.id.tv_share).setOnClickListener(v -> ShareUtils.share(this, "/pages/index/index?inviteId=" + Hawk.get(HawkContants.USER_ID), "邀请您一起来学养殖", ""));
    }

    @Override
    protected void initData() {
        // A single request with the fixed arguments 1 and 20. On a success code, the list from the
        // response replaces the adapter's data.
        ApiRequest.getInviteList(this, new MyObserver<BaseResponse<ShareRankBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ShareRankBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    mShareRankAdapter.setNewData(response.getData().getList());
                } else {
                    NetUtils.loginFailure(ShareActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(ShareActivity.this, errorMsg);
            }
        }, 1, 20);
    }

    @Override
    protected void setStatusBar() {
        // This does not call the base setStatusBar. It makes the status bar translucent through
        // StatusBarUtil with no view to offset, then sets a blue title.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.BLUE);
        setMiddleTitle("邀请好友");
    }
}
