/*
 * Verification-code login: the user asks for a code through AuthCodeCountDown, then phone and code
 * go to ApiRequest.codeLogin in a CodeLoginRequest. On a success code the token from the response
 * data is handed to LoginUtils.loginSuccess, which stores it, loads the user info and opens the
 * main page; other codes go to NetUtils.loginFailure. The countdown is built in initView, wired in
 * setListener and cancelled in onDestroy.
 */
package com.obvotix.aquatic.main.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.login.bean.LoginModel;
import com.obvotix.aquatic.main.module.login.bean.request.CodeLoginRequest;
import com.obvotix.aquatic.main.module.login.utils.AuthCodeCountDown;
import com.obvotix.aquatic.main.module.login.utils.LoginUtils;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtCode;
    private AuthCodeCountDown mAuthCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_code_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mAuthCode = new AuthCodeCountDown(findViewById(R.id.tv_get_code));
    }

    @Override
    protected void setListener() {
        // Codes for this screen are requested with type "1"; an empty phone shows the tip instead
        // of sending.
        mAuthCode.sendOnClick(this, mEtPhone, "1", "请输入手机号");
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        setMiddleTitleColor(HeaderColors.WHITE);
        setMiddleTitle("验证码登录");
    }

    private void login() {
        if (TextUtils.isEmpty(getStr(mEtPhone)) || TextUtils.isEmpty(getStr(mEtCode))) {
            ToastUtils.showErrorToast(this, "请输入手机号和验证码");
            return;
        }
        CodeLoginRequest request = new CodeLoginRequest();
        request.setTelephone(getStr(mEtPhone));
        request.setAuthCode(getStr(mEtCode));
        // Unlike the other screens here, the request body is passed after the observer.
        ApiRequest.codeLogin(this, new MyObserver<BaseResponse<LoginModel.DataBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<LoginModel.DataBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // Only the token is taken from this response; user details come from the
                    // separate info request inside loginSuccess.
                    LoginUtils.loginSuccess(CodeLoginActivity.this, response.getData().getToken());
                } else {
                    NetUtils.loginFailure(CodeLoginActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(CodeLoginActivity.this, errorMsg);
            }
        }, request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks no longer update the button once the screen is
        // destroyed.
        mAuthCode.cancel();
    }
}
