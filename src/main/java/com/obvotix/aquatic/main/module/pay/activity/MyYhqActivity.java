/*
 * Coupon screen with a sliding tab bar over a ViewPager of four coupon lists. initView styles the
 * tabs, builds the page list and the matching title array, and hands both to a
 * CommonFragmentPageAdapter. It then links the tab bar to the pager. Pages and titles pair up by
 * index: the first tab uses CouponListUnPickFragment, and the other three use CouponListFragment.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.lib_widget.viewpager.adapter.CommonFragmentPageAdapter;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.fragment.CouponListFragment;
import com.obvotix.aquatic.main.module.pay.fragment.CouponListUnPickFragment;

import java.util.ArrayList;
import java.util.List;

public class MyYhqActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_yhq);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("使用优惠券");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        slidingTabLayout.setIndicatorWidth(20);
        slidingTabLayout.setIndicatorColor(getResources().getColor(R.color.color_FF0000));
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.color_FF0000));
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_4B4B4B));
        slidingTabLayout.setTextsize(14);
        slidingTabLayout.setIndicatorHeight(2);
        CommonFragmentPageAdapter commonFragmentPageAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(),
                createFragment(),
                initTitle());
        viewpager.setAdapter(commonFragmentPageAdapter);
        // The tab bar reads its tabs from the pager's adapter, so the adapter has to be set first.
        slidingTabLayout.setViewPager(viewpager);
    }

    private String[] initTitle() {
        // The order must match createFragment: to be claimed, unused, used, expired.
        return new String[]{"待领取", "未使用", "已使用", "已过期"};
    }

    private List<Fragment> createFragment() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (i==0) {
                fragments.add(CouponListUnPickFragment.getInstance());
            } else {
                // The loop index is passed to the fragment, so the unused, used and expired lists
                // get 1, 2 and 3.
                fragments.add(CouponListFragment.getInstance(i));
            }
        }
        return fragments;
    }

    @Override
    protected void setListener() {

    }
}
