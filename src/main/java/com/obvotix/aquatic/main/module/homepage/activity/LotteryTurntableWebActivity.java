/*
 * A web screen that loads the lottery page under the API base URL and gives it its title.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import com.example.ui.BaseWebActivity;
import com.obvotix.aquatic.ApiConstants;

/**
 * 幸运大转盘：显示服务器的抽奖页面
 */
public class LotteryTurntableWebActivity extends BaseWebActivity {

    @Override
    protected void initWebView() {
        // The address is assigned before the base initWebView runs, so it is in place when the web
        // view is set up.
        mUrl = ApiConstants.baseUrl() + "pages/lottery";
        super.initWebView();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitle("幸运大转盘");
    }
}
