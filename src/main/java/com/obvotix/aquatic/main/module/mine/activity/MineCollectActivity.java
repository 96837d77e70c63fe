/*
 * Shows the user's favourites as three swipeable tabs for goods, articles and videos, each backed
 * by its own fragment. initView styles the tab strip, then builds an adapter that pairs
 * createFragment's list with initTitle's titles by index, and finally links the tab strip to the
 * pager.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.lib_widget.viewpager.adapter.CommonFragmentPageAdapter;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.fragment.CollectInformationFragment;
import com.obvotix.aquatic.main.module.mine.fragment.CollectStoreFragment;
import com.obvotix.aquatic.main.module.mine.fragment.CollectVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MineCollectActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the content view already exists when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_mine_collect);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("我的收藏");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initTabLayout();
    }

    /**
     * 初始化tab layout
     */
    private void initTabLayout() {
        slidingTabLayout.setIndicatorWidth(20f);
        slidingTabLayout.setIndicatorColor(getResources().getColor(R.color.color_FF0000));
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.color_FF0000));
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_4B4B4B));
        slidingTabLayout.setTextsize(12f);
        slidingTabLayout.setIndicatorHeight(2f);
        // The fragment list and title array are matched by position, so both must keep the same
        // length and order: index 0 is goods, 1 is articles and 2 is videos.
        CommonFragmentPageAdapter pagerAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), createFragment(), initTitle());
        viewpager.setAdapter(pagerAdapter);
        // Linked after the adapter is set, because the tab strip builds its tabs from the pager's
        // adapter and rejects a pager without one.
        slidingTabLayout.setViewPager(viewpager);
    }


    private String[] initTitle() {
        return new String[]{"商品", "文章", "视频"};
    }

    /**
     * Creates new fragment instances on each call; it is called once, from initTabLayout.
     */
    private List<Fragment> createFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CollectStoreFragment.newInstance());
        fragmentList.add(CollectInformationFragment.newInstance());
        fragmentList.add(CollectVideoFragment.newInstance());
        return fragmentList;
    }
}
