/*
 * Shows the user's saved addresses from the server and lets each row be deleted, edited, made
 * default or, in selection mode, picked. Every change goes to the server first, and then the whole
 * list is fetched again through getAddressList. That method refills the one list instance that the
 * adapter and the click handler share. An ADD_ADDRESS_SUCCESS event received over EventBus
 * triggers the same refetch, so the registration in onCreate is paired with unregistering in
 * onDestroy.
 */
package com.obvotix.aquatic.main.module.address.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_widget.dialog.dialog.DialogUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.address.adapter.AddressListAdapter;
import com.obvotix.aquatic.main.module.address.bean.AddressListModel;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址：列表、删除、新增、编辑、设为默认；fromType 为 1 时点选一项发回 EventConstant.SELECT_ADDRESS 并关闭
 */
public class AddressListActivity extends BaseActivity {

    private AddressListAdapter mAdapter;
    /**
     * The same list object is handed to the adapter and read by position in the click handler.
     * getAddressList clears and refills it in place rather than replacing it, so both keep seeing
     * the current rows.
     */
    private List<AddressListModel> mDataList = new ArrayList<>();
    /**
     * The value 1 turns on selection mode, where tapping a row returns it. The default 0 and any
     * other value leave a row tap unhandled here.
     */
    private int mFromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate, so it already exists if the base class's
        // creation steps look up views.
        setContentView(R.layout.activity_address_list);
        super.onCreate(savedInstanceState);
        // Registering is what lets onEvent receive ADD_ADDRESS_SUCCESS. onDestroy undoes it so the
        // bus does not keep a finished screen referenced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("收货地址");
    }

    @Override
    protected void initView() {
        mFromType = getIntent().getIntExtra("fromType", 0);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressListAdapter(mDataList, mFromType);
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.empty_layouy);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_add_address).setOnClickListener(v ->
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_ADD_ADDRESS).navigation());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is taken from the shared list by the clicked position, and each branch below
            // uses its id or the whole row.
            AddressListModel model = mDataList.get(position);
            if (view.getId() == R.id.tv_delete) {
                // Deletion runs only after the user confirms in the dialog.
                DialogUtil.showDialog("温馨提示", "确定要删除该地址吗？", "确定", v -> delAddress(model.getId()), this, true);
            } else if (view.getId() == R.id.tv_edit) {
                // Editing reuses the add-address route and passes the row as JSON under
                // address_json, while adding sends no such extra.
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_ADD_ADDRESS).withString("address_json", new Gson().toJson(model)).navigation();
            } else if (view.getId() == R.id.ll_set_default_address) {
                setDefaultAddress(model.getId());
            } else if (view.getId() == R.id.ll_parent && mFromType == 1) {
                EventBus.getDefault().post(new EventType(EventConstant.SELECT_ADDRESS, new Gson().toJson(model)));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getAddressList();
    }

    /**
     * MAIN delivery runs the refetch on the main thread. Only ADD_ADDRESS_SUCCESS reacts, and
     * other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType type) {
        if (type.getType() == EventConstant.ADD_ADDRESS_SUCCESS) {
            getAddressList();
        }
    }

    /**
     * On a success code the shared list is replaced in place and given to the adapter. Otherwise
     * the code and message go to NetUtils.loginFailure, and transport errors show a toast.
     */
    private void getAddressList() {
        ApiRequest.getAddressList(this, new MyObserver<BaseResponse<List<AddressListModel>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<AddressListModel>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    mDataList.clear();
                    mDataList.addAll(response.getData());
                    mAdapter.setNewData(mDataList);
                } else {
                    NetUtils.loginFailure(AddressListActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtils.onFailure(AddressListActivity.this, message);
            }
        });
    }

    private void delAddress(String addressId) {
        ApiRequest.delAddress(this, new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    ToastUtils.showSuccessToast(AddressListActivity.this, "删除成功！");
                    // The list is fetched again instead of removing the row locally, so the screen
                    // shows the server's state.
                    getAddressList();
                } else {
                    NetUtils.loginFailure(AddressListActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtils.onFailure(AddressListActivity.this, message);
            }
        }, addressId);
    }

    private void setDefaultAddress(String addressId) {
        ApiRequest.setDefaultAddress(this, new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // No toast is shown here; the refetched list shows which address is now the
                    // default.
                    getAddressList();
                } else {
                    NetUtils.loginFailure(AddressListActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtils.onFailure(AddressListActivity.this, message);
            }
        }, addressId);
    }
}
