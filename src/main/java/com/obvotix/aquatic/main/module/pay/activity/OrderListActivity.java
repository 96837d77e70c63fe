/*
 * Shows orders in six swipeable tabs, each backed by an order-list fragment with its own status
 * filter, and opens on the tab given by the "type" intent extra. initView builds the fragments and
 * the titles as two parallel arrays, hands both to the page adapter, links the tab strip to the
 * pager, then selects the tab.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_widget.viewpager.adapter.CommonFragmentPageAdapter;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.pay.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers navigate by this exact path; OrderResultActivity builds ACTIVITY_URL_STORE_ORDER_LIST.
 */
@Route(path = ARouterConstant.ACTIVITY_URL_STORE_ORDER_LIST)
public class OrderListActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index of the tab to open, 0 to 5; the routing injector and initView both assign it.
     */
    @Autowired
    int type;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Read again here with default 0, so a missing extra always selects the first tab whatever
        // the field held before.
        type = getIntent().getIntExtra("type", 0);

        slidingTabLayout.setIndicatorWidth(20);
        slidingTabLayout.setIndicatorColor(getResources().getColor(R.color.color_FF0000));
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.color_FF0000));
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_4B4B4B));
        slidingTabLayout.setTextsize(14);
        slidingTabLayout.setIndicatorHeight(2);
        CommonFragmentPageAdapter commonFragmentPageAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(),
                createFragment(), initTitle());
        viewpager.setAdapter(commonFragmentPageAdapter);
        slidingTabLayout.setViewPager(viewpager);
        // Must follow setAdapter; ViewPager clamps an index outside 0..5 to the nearest tab, so 9
        // would open the last tab.
        viewpager.setCurrentItem(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_list);
        super.onCreate(savedInstanceState);
    }

    private String[] initTitle() {
        // Index i here titles fragment i from createFragment, so both must keep six entries in the
        // same order.
        return new String[]{"全部", "待付款", "待发货", "待收货", "已完成", "售后"};
    }

    private List<Fragment> createFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Worked example: tab 0 gets "", tab 3 ("待收货") gets "2", and tab 5 ("售后") gets "4".
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                fragmentList.add(OrderListFragment.getInstance(""));
            } else {
                // Status filter for each tab after "all" is the tab index minus one
                fragmentList.add(OrderListFragment.getInstance(String.valueOf(i - 1)));
            }
        }
        return fragmentList;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("订单列表");
    }
}
