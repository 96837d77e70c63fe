/*
 * Shows a static about-us screen: it sets the layout, makes the header translucent and gives it a
 * blue middle title. The view, data and listener hooks are empty.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;

import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;

/**
 * 关于我们界面
 */

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs, the same order
        // ApplyAgencyJoinActivity uses.
        setContentView(R.layout.activity_about_us);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.BLUE);
        setMiddleTitle("关于我们");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
