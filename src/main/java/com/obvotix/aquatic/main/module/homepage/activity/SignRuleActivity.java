/*
 * Shows the sign-in rule text received in the "rule" intent extra and finishes when the back icon
 * is tapped. The title bar is hidden, so the layout's own back icon is the way out.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.obvotix.aquatic.R;

public class SignRuleActivity extends BaseActivity {
    @BindView(R.id.tv_rule)
    TextView tvRule;
    /**
     * Package-private so the injector class in the same package can assign it.
     */
    String mRules;

    @Override
    protected void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_rule);
        // tvRule must be bound before initData uses it, and binding here ahead of super.onCreate
        // covers that if the base class runs initData during creation.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mRules = getIntent().getStringExtra("rule");
        // A null or empty rule leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(mRules)) {
            tvRule.setText(mRules);
        }
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.WHITE);
        hideTitleRootView();
    }
}
