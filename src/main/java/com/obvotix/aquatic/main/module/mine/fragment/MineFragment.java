package com.obvotix.aquatic.main.module.mine.fragment;

import com.example.ui.BaseLazyLoadFragment;
import com.obvotix.aquatic.R;

/**
 * 我的
 */
public class MineFragment extends BaseLazyLoadFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_five;
    }

    @Override
    protected void initData() {

    }
}
