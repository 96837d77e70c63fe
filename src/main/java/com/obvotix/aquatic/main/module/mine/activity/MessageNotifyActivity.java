/*
 * Shows the message notification screen: it sets its layout and leaves the data, view and listener
 * hooks empty. It gives the screen a translucent status bar and a title drawn in the white header
 * color, unlike the red titles of the other screens here.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;

import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;

public class MessageNotifyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_notify);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.WHITE);
        setMiddleTitle("消息通知");
    }
}
