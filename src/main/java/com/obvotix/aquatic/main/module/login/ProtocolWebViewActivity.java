/*
 * Web page screen that keeps the base status bar setup and then replaces the middle title with the
 * "title" extra.
 */
package com.obvotix.aquatic.main.module.login;

import com.example.ui.BaseWebActivity;

/**
 * 协议页：显示 extra "url" 的网页，标题为 extra "title"
 */
public class ProtocolWebViewActivity extends BaseWebActivity {

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitle(getIntent().getStringExtra("title"));
    }
}
