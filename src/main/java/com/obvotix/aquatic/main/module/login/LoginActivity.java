package com.obvotix.aquatic.main.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.login.bean.LoginModel;
import com.obvotix.aquatic.main.module.login.utils.LoginUtils;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;

/**
 * 密码登录
 */
public class LoginActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle paramBundle) {
        setContentView(R.layout.activity_login);
        super.onCreate(paramBundle);
    }

    @Override
    protected void initView() {
        hideTitleRootView();
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_code_login).setOnClickListener(v -> ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_CODE_LOGIN).navigation(this));
        findViewById(R.id.tv_register).setOnClickListener(v -> ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_ACCOUNT_REGISTER).navigation(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    private void login() {
        String phone = getStr(mEtPhone);
        String password = getStr(mEtPassword);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showErrorToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showErrorToast(this, "请输入密码");
            return;
        }
        ApiRequest.login(this, phone, password, new MyObserver<LoginModel>(this, true) {
            @Override
            public void onSuccess(LoginModel loginModel) throws IOException {
                if (NetUtils.isSuccess(loginModel.getCode())) {
                    LoginUtils.loginSuccess(LoginActivity.this, loginModel.getData().getToken());
                } else {
                    NetUtils.loginFailure(LoginActivity.this, loginModel.getMessage(), loginModel.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(LoginActivity.this, errorMsg);
            }
        });
    }
}
