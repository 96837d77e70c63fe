package com.obvotix.aquatic.main.module.login.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：倒计时中不可点击，结束后恢复
 */
public class AuthCodeCountDown extends CountDownTimer {
    private final TextView mTvGetCode;

    public AuthCodeCountDown(TextView tvGetCode, int seconds) {
        super(seconds * 1000L, 1000);
        mTvGetCode = tvGetCode;
        mTvGetCode.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTvGetCode.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("获取验证码");
    }
}
