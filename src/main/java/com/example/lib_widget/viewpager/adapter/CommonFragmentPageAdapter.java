/*
 * Feeds a ViewPager from a fixed list of fragments and a parallel array of titles, both read by
 * the same position. Passing BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT holds non-current pages at
 * STARTED, so only the page on screen reaches onResume. The lazy-loading base fragment treats that
 * as being visible.
 */
package com.example.lib_widget.viewpager.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @description : Fragment 页面适配器，只有当前页的 Fragment 处于 resumed 状态（懒加载依赖于此）
 */
public class CommonFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public CommonFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as the fragment list, or this index goes out of
        // bounds.
        return mTitles[position];
    }
}
