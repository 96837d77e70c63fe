/*
 * Phone-number change screen: a code is requested for the new number through AuthCodeCountDown,
 * then the number and code are sent in an UpdatePhoneReq to ApiRequest.updatePhone. A success code
 * shows a toast and closes the screen, other codes go to NetUtils.loginFailure, and transport
 * errors show a failure toast. The countdown is created in initView, wired in setListener and
 * cancelled in onDestroy.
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
import com.obvotix.aquatic.main.module.login.bean.UpdatePhoneReq;
import com.obvotix.aquatic.main.module.login.utils.AuthCodeCountDown;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;

/**
 * 更换绑定手机号：新手机号取验证码后提交
 */
public class ReplacePhoneActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtCode;
    private AuthCodeCountDown mAuthCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replace_phone);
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
        // Codes here are requested with type "3" and are sent to the number in the same field that
        // is later submitted.
        mAuthCode.sendOnClick(this, mEtPhone, "3", "请输入新手机号");
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        setMiddleTitleColor(HeaderColors.WHITE);
        setMiddleTitle("更换手机号");
    }

    private void commit() {
        // Only emptiness is checked; the number is not compared with the current one.
        if (TextUtils.isEmpty(getStr(mEtPhone)) || TextUtils.isEmpty(getStr(mEtCode))) {
            ToastUtils.showErrorToast(this, "请输入新手机号和验证码");
            return;
        }
        UpdatePhoneReq req = new UpdatePhoneReq();
        req.setNewPhone(getStr(mEtPhone));
        req.setAuthCode(getStr(mEtCode));
        ApiRequest.updatePhone(this, req, new MyObserver<BaseResponse>(this, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) throws IOException {
                if (NetUtils.isSuccess(baseResponse.getCode())) {
                    ToastUtils.showSuccessToast(ReplacePhoneActivity.this, "修改成功");
                    // Closing only on success keeps the entered number and code for a retry.
                    finish();
                } else {
                    NetUtils.loginFailure(ReplacePhoneActivity.this, baseResponse.getMessage(), baseResponse.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(ReplacePhoneActivity.this, errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the button of a destroyed screen.
        mAuthCode.cancel();
    }
}
