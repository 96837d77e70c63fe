/*
 * Password change screen: once both fields are filled, an UpdatePasswordReq carrying old and new
 * password goes to ApiRequest.updatePassword. A success code shows a toast and closes the screen.
 * Other codes go to NetUtils.loginFailure with the server message and code, and transport errors
 * show a failure toast.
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
import com.obvotix.aquatic.main.module.login.bean.UpdatePasswordReq;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;

/**
 * 修改密码：原密码、新密码
 */
public class ChangePwdActivity extends BaseActivity {
    private EditText mEtOldPassword;
    private EditText mEtNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_pwd);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mEtOldPassword = findViewById(R.id.et_old_password);
        mEtNewPassword = findViewById(R.id.et_new_password);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        setMiddleTitleColor(HeaderColors.WHITE);
        setMiddleTitle("修改密码");
    }

    private void commit() {
        // Only emptiness is checked; the new password is neither compared with the old one nor
        // entered a second time.
        if (TextUtils.isEmpty(getStr(mEtOldPassword)) || TextUtils.isEmpty(getStr(mEtNewPassword))) {
            ToastUtils.showErrorToast(this, "请输入原密码和新密码");
            return;
        }
        // The fields are read again at tap time rather than kept, so the request carries exactly
        // what is typed when the button is pressed.
        UpdatePasswordReq req = new UpdatePasswordReq();
        req.setOldPassword(getStr(mEtOldPassword));
        req.setNewPassword(getStr(mEtNewPassword));
        ApiRequest.updatePassword(this, req, new MyObserver<BaseResponse>(this, true) {
            @Override
            public void onSuccess(BaseResponse baseResponse) throws IOException {
                if (NetUtils.isSuccess(baseResponse.getCode())) {
                    ToastUtils.showSuccessToast(ChangePwdActivity.this, "修改成功");
                    // Closing only on success leaves the typed values in place for another attempt
                    // after a failure.
                    finish();
                } else {
                    NetUtils.loginFailure(ChangePwdActivity.this, baseResponse.getMessage(), baseResponse.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(ChangePwdActivity.this, errorMsg);
            }
        });
    }
}
