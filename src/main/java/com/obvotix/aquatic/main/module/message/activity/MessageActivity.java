/*
 * Shows the user's conversation list and opens a chat from it. Each time the screen resumes,
 * loadData requests the conversation list and replaces the adapter's contents with the returned
 * entries. A tap on a row's item area routes to the chat screen, passing that entry's id and name.
 * loadData writes into mMessageAdapter, so initRecyclerView must have created the adapter before
 * the first response arrives.
 */
package com.obvotix.aquatic.main.module.message.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.message.adapter.MessageAdapter;
import com.obvotix.aquatic.main.module.message.bean.MessageBean;
import com.obvotix.aquatic.main.module.message.constant.MessageARouterConstants;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;

public class MessageActivity extends BaseActivity {
    private MessageAdapter mMessageAdapter;
    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before super.onCreate runs, so the content view already exists
        // during the base class's setup.
        setContentView(R.layout.activity_message);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData requests the list again on every return to this
        // screen, not only on first creation.
        loadData();
    }

    private void loadData() {

        ApiRequest.getConversationList(this, new MyObserver<BaseResponse<MessageBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<MessageBean> response) throws IOException {
                // A code that NetUtils does not accept leaves the current list untouched and hands
                // the message and code to NetUtils.loginFailure.
                if (NetUtils.isSuccess(response.getCode())) {
                    // setNewData replaces the whole list, so an empty result shows the empty
                    // layout set in initRecyclerView.
                    mMessageAdapter.setNewData(response.getData().getList() );
                } else {
                    NetUtils.loginFailure(MessageActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String description) {
                // A request that fails outright only shows a toast with the description; the list
                // keeps its previous rows.
                ToastUtils.onFailure(MessageActivity.this, description);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        mMessageAdapter = new MessageAdapter(new ArrayList<>());
        mMessageAdapter.bindToRecyclerView(rvMessageList);
        mMessageAdapter.setEmptyView(R.layout.empty_layouy);
        // Child clicks reach this listener only for views the adapter registered with
        // addOnClickListener, which MessageAdapter does for cl_item.
        mMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cl_item:
                    // The position indexes the adapter's current data; the chat route receives
                    // that row's id as userId, its name as nickname and the fixed type "1".
                    ARouter.getInstance()
                            .build(Uri.parse(MessageARouterConstants.MESSAGE_MESSAGE_CHAT))
                            .withString("userId", mMessageAdapter.getData().get(position).getId())
                            .withString("nickname", mMessageAdapter.getData().get(position).getName())
                            .withString("type","1")
                            .navigation();
                    break;
            }
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.WHITE);
        hideTitleRootView();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
