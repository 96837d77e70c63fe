/*
 * Shows the user's friend-invite cash. Loading data requests the invite info, writes the amount
 * and the withdrawal threshold into two text views, and reports failures by toast or through
 * NetUtils.loginFailure. The view setup gives the detail list a vertical layout and an adapter
 * that starts with no items, so its empty layout is shown. Fields filled by ButterKnife are used
 * both by the view setup and by the response callback.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.adapter.MineCashDetailAdapter;
import com.obvotix.aquatic.main.module.homepage.bean.InviteInfoBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;

public class FriendInviteCashActivity extends BaseActivity {


    @BindView(R.id.rv_cash_detail)
    RecyclerView rvCashDetail;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_cash_out)
    TextView tvCashOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_friend_invite_cash);
        // Layout and binding come before super.onCreate, so the fields are already set if the base
        // class's onCreate calls the overrides below.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        loadInviteInfo();
    }

    private void loadInviteInfo() {
        ApiRequest.getInviteInfo(this, new MyObserver<BaseResponse<InviteInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<InviteInfoBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // A success code with no payload returns quietly and leaves the texts as the
                    // layout defines them.
                    if (null == response.getData()){
                        return;
                    }
                    InviteInfoBean bean = response.getData();
                    // Empty or null money shows 0元; otherwise the string is shown as given with
                    // the unit added, e.g. "12.5" becomes 12.5元.
                    tvCash.setText(TextUtils.isEmpty(bean.getMoney()) ? "0元" : bean.getMoney() + "元");
                    tvCashOut.setText("累计" + bean.getRule() + "元即可提现");
                } else {
                    // Any non-success code, not only a login error, is passed here together with
                    // the server message.
                    NetUtils.loginFailure(FriendInviteCashActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(FriendInviteCashActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvCashDetail.setLayoutManager(new LinearLayoutManager(this));
        MineCashDetailAdapter adapter = new MineCashDetailAdapter(
                R.layout.module_friend_invite_mine_cash_detail_item_layout,
                new ArrayList<>());
        adapter.bindToRecyclerView(rvCashDetail);
        adapter.setEmptyView(R.layout.empty_layouy);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.BLUE);
        setMiddleTitle("好友邀请金");
    }
}
