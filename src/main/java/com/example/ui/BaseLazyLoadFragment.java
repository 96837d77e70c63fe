/*
 * Base fragment that inflates and binds its layout and turns lifecycle and hidden-state changes
 * into paired visible/invisible callbacks. initData runs only the first time the fragment becomes
 * visible after its view is created. onResume, onPause and onHiddenChanged each recompute
 * visibility and then pass the recheck down to child lazy fragments, so nested tabs follow their
 * parent.
 */
package com.example.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * @description : 懒加载Fragment：第一次可见时才加载数据，可见与不可见的回调成对出现
 */
public abstract class BaseLazyLoadFragment extends BaseFragment {

    private boolean mDataLoaded; // initData 是否已执行
    private boolean mVisible; // 当前是否可见

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initView() {
    }

    protected void callWhenVisible() {
    }

    protected void callWhenInvisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is reset each time a view is created, so a recreated view loads its data again
        // when it next becomes visible.
        mDataLoaded = false;
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    /**
     * 可见 = 已resume且自身与父Fragment都未隐藏；状态变化时回调，并通知子Fragment
     */
    private void updateVisible() {
        boolean visible = isResumed();
        // The loop stops at the first hidden fragment in the chain. For example, a resumed child
        // inside a hidden parent comes out not visible.
        for (Fragment f = this; f != null && visible; f = f.getParentFragment()) {
            visible = !f.isHidden();
        }
        // Callbacks fire only when the state changes, so a repeated onResume without a pause does
        // not call callWhenVisible twice.
        if (visible != mVisible) {
            mVisible = visible;
            if (visible) {
                if (!mDataLoaded) {
                    mDataLoaded = true;
                    // On the first show, initData runs before callWhenVisible.
                    initData();
                }
                callWhenVisible();
            } else {
                callWhenInvisible();
            }
        }
        // getChildFragmentManager throws when the fragment is not attached, so children are only
        // rechecked while it is added.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseLazyLoadFragment) {
                    ((BaseLazyLoadFragment) child).updateVisible();
                }
            }
        }
    }
}
