/*
 * Launch screen whose only work happens in initData: SecretUtil.checkIsSign reports back through a
 * callback, and the screen then routes by the stored IS_LOGIN flag and finishes.
 */
package com.obvotix.aquatic.main.module.login;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.login.utils.SecretUtil;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

/**
 * 启动页：先确认隐私政策，同意后已登录进主页，未登录进登录页；不同意则退出
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        hideTitleRootView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        SecretUtil.checkIsSign(this, isSign -> {
            if (isSign) {
                // A missing flag counts as logged out, so a fresh install goes to the login page.
                boolean isLogin = Hawk.get(HawkContants.IS_LOGIN, false);
                ARouter.getInstance().build(isLogin ? ARouterConstant.ACTIVITY_URL_MAIN : ARouterConstant.ACTIVITY_URL_LOGIN).navigation(this);
            }
            // Finishing runs on both branches, so when isSign is false the screen simply closes
            // without opening anything.
            finish();
        });
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }
}
