/*
 * Shows in-season diseases as swipeable pages, one tab per animal category. initData reads the
 * start position from the intent, then loads the category list. A successful response with enough
 * entries goes to initTabLayout, which builds one InSeasonDiseaseFragment and one tab title per
 * category in list order and attaches them through a pager adapter. It also keeps the header title
 * in step with the selected page. Non-success codes go to NetUtils.loginFailure and request
 * failures to a toast.
 */
package com.obvotix.aquatic.main.module.homepage.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.lib_widget.viewpager.adapter.CommonFragmentPageAdapter;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.HomeAnimalClassifyBean;
import com.obvotix.aquatic.main.module.homepage.fragment.InSeasonDiseaseFragment;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InSeasonDiseaseActivity extends BaseActivity {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Index of the category to open first; it picks both the starting page and the first header
     * title.
     */
    @Autowired
    int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_in_season_disease);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Reads the same "position" extra as the ARouter injector but with 0 as fallback, so an
        // absent extra always opens the first tab.
        mPosition = getIntent().getIntExtra("position",0);
        ApiRequest.getDiseaseClassify(this, new MyObserver<BaseResponse<List<HomeAnimalClassifyBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<HomeAnimalClassifyBean>> listBaseResponse) throws IOException {
                // On success a returned list that holds the picked position drives the tabs, the
                // pages and the header title; an empty or missing list leaves the screen empty.
                if (NetUtils.isSuccess(listBaseResponse.getCode())) {
                    List<HomeAnimalClassifyBean> data = listBaseResponse.getData();
                    if (data != null && mPosition < data.size()) {
                        initTabLayout(data);
                    }
                } else {
                    NetUtils.loginFailure(InSeasonDiseaseActivity.this, listBaseResponse.getMessage(),
                            listBaseResponse.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(InSeasonDiseaseActivity.this,errorMsg);
            }
        });
    }

    private void initTabLayout(List<HomeAnimalClassifyBean> list) {
        slidingTabLayout.setIndicatorWidth(20);//指示器宽度
        slidingTabLayout.setIndicatorColor(getResources().getColor(R.color.color_63C3FB));
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.color_000000));
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_4B4B4B));
        slidingTabLayout.setTextsize(12);
        slidingTabLayout.setIndicatorHeight(2);
        // Fewer than six tabs share the strip width equally; with six or more each tab takes its
        // own width, e.g. 5 categories are spread evenly while 6 are not.
        slidingTabLayout.setTabSpaceEqual(list.size() < 6);

        // Fragments and titles come from the same list in the same order, so tab i always labels
        // page i.
        CommonFragmentPageAdapter adapter = new CommonFragmentPageAdapter(getSupportFragmentManager(),
                createFragment(list), initTitle(list));
        viewpager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header follows the swiped page by taking the name of the category at the new
                // index.
                setMiddleTitle(list.get(position).getName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // mPosition is a valid index, 0 to size-1: initData checks it before calling here.
        setMiddleTitle(list.get(mPosition).getName());
        // The title is set directly just above because selecting the page that is already current,
        // as with position 0, does not fire onPageSelected.
        viewpager.setCurrentItem(mPosition);

    }


    private String[] initTitle(List<HomeAnimalClassifyBean> list) {
        List<String> titles = new ArrayList<>();
        for (HomeAnimalClassifyBean bean : list) {
            titles.add(bean.getName());
        }
        // An array sized to the list lets toArray fill and return it without allocating another.
        String[] titlesStr = new String[titles.size()];
        return titles.toArray(titlesStr);
    }

    private List<Fragment> createFragment(List<HomeAnimalClassifyBean> list) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fragmentList.add(InSeasonDiseaseFragment.newInstance(list.get(i)));
        }
        return fragmentList;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.BLUE);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }
}
