/*
 * Couples one get-code button to the code request. sendOnClick installs the click handler,
 * NetUtils.getAuthCode reports back through the two listener methods, and a success starts a
 * per-second countdown that keeps the button disabled until it ends. The owning screen must call
 * cancel when it is destroyed.
 */
package com.obvotix.aquatic.main.module.login.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.obvotix.aquatic.main.module.login.listener.GetAuthCodeListener;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.NetUtils;

/**
 * 获取验证码的结果：成功时提示并开始倒计时（倒计时中按钮不可点击，结束后恢复），失败时提示
 */
public class AuthCodeCountDown implements GetAuthCodeListener {
    private final TextView mTvGetCode;
    /**
     * Null until the first successful request, which is why cancel checks it.
     */
    private CountDownTimer mTimer;

    public AuthCodeCountDown(TextView tvGetCode) {
        mTvGetCode = tvGetCode;
    }

    /**
     * 点击获取验证码：手机号为空时提示 emptyTip，否则按 type 发送
     */
    public void sendOnClick(Context context, EditText etPhone, String type, String emptyTip) {
        mTvGetCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showErrorToast(context, emptyTip);
                return;
            }
            NetUtils.getAuthCode(phone, type, context, this);
        });
    }

    @Override
    public void getAuthCodeResultFailure(String msg, int fragmentFlag) {
        ToastUtils.onFailure(mTvGetCode.getContext(), msg);
    }

    @Override
    public void getAuthCodeResultSuccess(String msg, int time) {
        ToastUtils.showSuccessToast(mTvGetCode.getContext(), msg);
        mTvGetCode.setEnabled(false);
        // time is in seconds; e.g. 60 gives a 60000 ms timer ticking every 1000 ms.
        mTimer = new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining milliseconds up to whole seconds, so the first tick shows
                // the full count: 59990 ms gives (59990+999)/1000 = 60, and 58999 ms gives 59.
                mTvGetCode.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                mTvGetCode.setEnabled(true);
                mTvGetCode.setText("获取验证码");
            }
        }.start();
    }

    /**
     * 页面关闭时停止倒计时
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
