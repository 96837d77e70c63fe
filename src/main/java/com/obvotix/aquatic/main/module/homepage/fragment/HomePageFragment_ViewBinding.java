package com.obvotix.aquatic.main.module.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lib_widget.viewpager.XBanner;
import com.example.lib_widget.viewpager.adapter.WrapContentHeightViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    private View view7f090168;
    private View view7f090133;
    private View view7f090169;
    private View view7f090154;
    private View view7f09025c;
    private View view7f0901c0;
    private View view7f0901b1;
    private View view7f090358;

    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        target.rvAnimalClassify = Utils.findRequiredViewAsType(source, R.id.rv_animal_classify, "field 'rvAnimalClassify'", RecyclerView.class);
        target.rvAnimalDiseaseClassify = Utils.findRequiredViewAsType(source, R.id.rv_animal_disease_classify, "field 'rvAnimalDiseaseClassify'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f090168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_award, "field 'ivAward' and method 'onViewClicked'");
        target.ivAward = Utils.castView(view, R.id.iv_award, "field 'ivAward'", ImageView.class);
        view7f090133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
        target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        view7f090169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager, "field 'viewpager'", WrapContentHeightViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.homepage_banner, "field 'banner'", XBanner.class);
        target.tvServicesNumber = Utils.findRequiredViewAsType(source, R.id.tv_services_number, "field 'tvServicesNumber'", TextView.class);
        target.tvUnReadNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_num, "field 'tvUnReadNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_open_vip, "field 'ivOpenVip' and method 'onViewClicked'");
        target.ivOpenVip = Utils.castView(view, R.id.iv_open_vip, "field 'ivOpenVip'", ImageView.class);
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
        view7f09025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        view7f0901c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_online_inquiry, "method 'onViewClicked'");
        view7f0901b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consult_professor, "method 'onViewClicked'");
        view7f090358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAnimalClassify = null;
        target.rvAnimalDiseaseClassify = null;
        target.ivShare = null;
        target.ivAward = null;
        target.ivSign = null;
        target.slidingTabLayout = null;
        target.viewpager = null;
        target.refreshLayout = null;
        target.banner = null;
        target.tvServicesNumber = null;
        target.tvUnReadNum = null;
        target.ivOpenVip = null;

        view7f090168.setOnClickListener(null);
        view7f090168 = null;
        view7f090133.setOnClickListener(null);
        view7f090133 = null;
        view7f090169.setOnClickListener(null);
        view7f090169 = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f09025c.setOnClickListener(null);
        view7f09025c = null;
        view7f0901c0.setOnClickListener(null);
        view7f0901c0 = null;
        view7f0901b1.setOnClickListener(null);
        view7f0901b1 = null;
        view7f090358.setOnClickListener(null);
        view7f090358 = null;
    }
}
