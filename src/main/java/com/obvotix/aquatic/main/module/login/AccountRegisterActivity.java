/*
 * Registration screen: the user requests a verification code through AuthCodeCountDown, then
 * submits phone, code and password to ApiRequest.register. On a success code it logs straight in
 * with the same phone and password via LoginUtils.login, which stores the token, loads the user
 * info and opens the main page. Other codes go to NetUtils.loginFailure with the server message
 * and code, and transport errors show a failure toast. setListener uses the countdown object built
 * in initView, so initView must run first, and onDestroy cancels it.
 */
package com.obvotix.aquatic.main.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.login.bean.ResgisterModel;
import com.obvotix.aquatic.main.module.login.utils.AuthCodeCountDown;
import com.obvotix.aquatic.main.module.login.utils.LoginUtils;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;

/**
 * 注册：手机号、验证码、密码，注册成功后直接登录
 */
public class AccountRegisterActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtCode;
    private EditText mEtPassword;
    /**
     * Owns the get-code button's click handler and its countdown; cancelled in onDestroy so a
     * running timer stops updating the button after the screen closes.
     */
    private AuthCodeCountDown mAuthCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_register);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mEtPassword = findViewById(R.id.et_password);
        mAuthCode = new AuthCodeCountDown(findViewById(R.id.tv_get_code));
    }

    @Override
    protected void setListener() {
        // Code requests from this screen are sent with type "2"; an empty phone shows the given
        // tip instead of sending.
        mAuthCode.sendOnClick(this, mEtPhone, "2", "请输入手机号");
        findViewById(R.id.tv_register).setOnClickListener(v -> register());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        setMiddleTitleColor(HeaderColors.WHITE);
        setMiddleTitle("注册");
    }

    private void register() {
        String phone = getStr(mEtPhone);
        String password = getStr(mEtPassword);
        // All three fields must be non-empty; no format or length check is made here.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(getStr(mEtCode)) || TextUtils.isEmpty(password)) {
            ToastUtils.showErrorToast(this, "请填写手机号、验证码和密码");
            return;
        }
        ApiRequest.register(this, phone, getStr(mEtCode), password, new MyObserver<ResgisterModel>(this, true) {
            @Override
            public void onSuccess(ResgisterModel resgisterModel) throws IOException {
                if (NetUtils.isSuccess(resgisterModel.getCode())) {
                    // Reuses the phone and password read before the request, so edits made while
                    // it runs do not change what is logged in.
                    LoginUtils.login(AccountRegisterActivity.this, phone, password);
                } else {
                    NetUtils.loginFailure(AccountRegisterActivity.this, resgisterModel.getMessage(), resgisterModel.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(AccountRegisterActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAuthCode.cancel();
    }
}
