/*
 * A settings screen whose only behaviour is its click handler. Two rows open other screens through
 * ARouter by URI. One row shows a loading indicator and then a success toast half a second later.
 * The logout image calls NetUtils.loginOut and then opens the login screen. BaseActivity's init
 * hooks are left empty here.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.mine.constant.MineRouterConstants;
import com.obvotix.aquatic.net.NetUtils;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it exists when the base class's onCreate
        // runs.
        setContentView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.WHITE);
        setMiddleTitle("设置");
    }

    @OnClick({R.id.rl_message_nofity, R.id.rl_about_us, R.id.rl_clean_cache, R.id.iv_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_about_us:
                //关于我们
                ARouter.getInstance()
                        .build(Uri.parse(MineRouterConstants.ABOUT_US))
                        .navigation(this);
                break;
            case R.id.rl_clean_cache:
                //清理缓存
                showLoading();
                // The Handler is created during a click, which runs on the main thread, so the
                // delayed callback also runs there and can touch the UI. The 500 ms delay is the
                // only thing between showLoading and hideLoading.
                new Handler().postDelayed(() -> {
                    hideLoading();
                    showToast("清理缓存成功！");
                }, 500);
                break;
            case R.id.rl_message_nofity:
                //消息通知
                ARouter.getInstance()
                        .build(Uri.parse(MineRouterConstants.MESSAGE_NOTIFY))
                        .navigation(this);
                break;
            case R.id.iv_login_out:
                //退出登录
                NetUtils.loginOut();
                ARouter.getInstance()
                        .build(Uri.parse(ARouterConstant.ACTIVITY_URL_LOGIN))
                        .navigation(this);
                break;
        }
    }
}
