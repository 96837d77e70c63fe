package com.obvotix.aquatic.main.module.homepage.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.screen.ScreenUtils;
import com.example.lib_widget.refresh.CustomRefreshHeader;
import com.example.lib_widget.viewpager.XBanner;
import com.example.lib_widget.viewpager.adapter.CommonFragmentPageAdapter;
import com.example.lib_widget.viewpager.adapter.WrapContentHeightViewPager;
import com.example.ui.BaseLazyLoadFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.homepage.adapter.HomeAnimalClassifyAdapter;
import com.obvotix.aquatic.main.module.homepage.adapter.HomeAnimalDiseaseClassifyAdapter;
import com.obvotix.aquatic.main.module.homepage.bean.HomeAnimalClassifyBean;
import com.obvotix.aquatic.main.module.homepage.bean.HomeBannerBean;
import com.obvotix.aquatic.main.module.homepage.constant.HomepageARouterConstant;
import com.obvotix.aquatic.main.module.message.constant.MessageARouterConstants;
import com.obvotix.aquatic.main.module.search.constant.SearchARouterConstant;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseLazyLoadFragment {
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_award)
    ImageView ivAward;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.homepage_viewpager)
    WrapContentHeightViewPager viewpager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_animal_classify)
    RecyclerView rvAnimalClassify;
    @BindView(R.id.rv_animal_disease_classify)
    RecyclerView rvAnimalDiseaseClassify;
    @BindView(R.id.homepage_banner)
    XBanner banner;
    @BindView(R.id.tv_services_number)
    TextView tvServicesNumber;
    @BindView(R.id.tv_unread_num)
    TextView tvUnReadNum;
    @BindView(R.id.iv_open_vip)
    ImageView ivOpenVip;

    private HomeAnimalClassifyAdapter mAnimalClassifyAdapter;
    private HomeAnimalDiseaseClassifyAdapter mAnimalDiseaseClassifyAdapter;

    private List<HomeAnimalClassifyBean> mDiseaseClassifyList = new ArrayList<>();
    private List<HomeAnimalClassifyBean> mDiseaseList = new ArrayList<>();


    private String mProfessorId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initData() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivOpenVip.getLayoutParams();
        layoutParams.width = (ScreenUtils.screenWidth - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.dimen_7) - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.dimen_12));
        // keep the image's aspect ratio
        layoutParams.height = (int) (layoutParams.width * 0.2153846153846154);
        ivOpenVip.setLayoutParams(layoutParams);
        initRefreshLayout();
        initAnimaRvClassify();
        setImageLogo();
        loadBanner();
        refreshLayout.autoRefresh();
        initTabLayout();
        loadServicesNumber();
        loadRecommendProfessor();
    }

    /**
     * 加载推荐专家
     */

    private void loadRecommendProfessor() {
        ApiRequest.getRecommendProfessor(mContext, new MyObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    mProfessorId = response.getData();
                }
            }

            @Override
            public void onFailure(Throwable e, String s) {

            }
        }, "");
    }

    /**
     * 加载服务人数
     */
    private void loadServicesNumber() {
        ApiRequest.queryServiceUserNum(mContext, new MyObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    tvServicesNumber.setText("已累计服务" + response.getData() + "人");
                }
            }

            @Override
            public void onFailure(Throwable e, String s) {

            }
        });
    }


    /**
     * 加载轮播图
     */
    private void loadBanner() {
        ApiRequest.getHomePageBanner(mContext, new MyObserver<BaseResponse<List<HomeBannerBean>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<HomeBannerBean>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    List<HomeBannerBean> homeBannerBeans = response.getData();
                    if (homeBannerBeans == null || homeBannerBeans.size() == 0) {
                        return;
                    }

                    banner.setVisibility(View.VISIBLE);
                    List<String> urls = new ArrayList<>();
                    for (HomeBannerBean bean : homeBannerBeans) {
                        urls.add(bean.getPic());
                    }
                    XBanner.Builder builder = new XBanner.Builder(urls);
                    builder.setScaleType(ImageView.ScaleType.CENTER_CROP.ordinal()).setHeight((int) ((ScreenUtils.screenWidth - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.dimen_7) - 2 * mContext.getResources().getDimensionPixelSize(R.dimen.dimen_5)) * 0.5454545454545454)).setLayoutPosition(XBanner.CENTER).showPoint(true).addOnBannerItemClickListener(position -> {

                    });
                    banner.build(builder);
                } else {
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                ToastUtils.onFailure(mContext, msg);
            }
        });
    }

    /**
     * 当季疾病
     */
    private void loadDiseaseList() {
        ApiRequest.getDiseaseClassify(mContext, new MyObserver<BaseResponse<List<HomeAnimalClassifyBean>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<HomeAnimalClassifyBean>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    refreshLayout.finishRefresh();
                    List<HomeAnimalClassifyBean> list = response.getData() == null ? new ArrayList<>() : response.getData();
                    mDiseaseClassifyList.clear();
                    mDiseaseList.clear();
                    if (list.size() > 4) {
                        mDiseaseList.addAll(list.subList(0, 4));
                    } else {
                        mDiseaseList.addAll(list);
                    }
                    mDiseaseClassifyList.addAll(list);
                    mAnimalClassifyAdapter.setNewData(mDiseaseClassifyList);
                    mAnimalDiseaseClassifyAdapter.setNewData(mDiseaseList);
                } else {
                    refreshLayout.finishRefresh();
                    NetUtils.loginFailure(mContext, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                refreshLayout.finishRefresh();
                ToastUtils.onFailure(mContext, msg);
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new CustomRefreshHeader(mContext));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadDiseaseList();
        });
    }

    private void initTabLayout() {
        slidingTabLayout.setIndicatorWidth(20);
        slidingTabLayout.setIndicatorColor(getResources().getColor(R.color.color_63C3FB));
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.color_000000));
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_4B4B4B));
        slidingTabLayout.setTextsize(14);
        slidingTabLayout.setIndicatorHeight(2);

        CommonFragmentPageAdapter adapter = new CommonFragmentPageAdapter(getChildFragmentManager(), createFragment(), initTitle());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewpager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.resetHeight(0);
        slidingTabLayout.setViewPager(viewpager);
    }

    private String[] initTitle() {
        return new String[]{"产品推荐", "专家咨询", "华农资讯", "鱼病质疑"};
    }

    private List<Fragment> createFragment() {
        List<Fragment> fragments = new ArrayList<>();
        HomePageProductRecommendFragment productRecommendFragment = HomePageProductRecommendFragment.getInstance();
        refreshLayout.setOnLoadMoreListener(productRecommendFragment);
        fragments.add(productRecommendFragment);

        HomePageConsultFragment consultFragment = HomePageConsultFragment.getInstance();
        refreshLayout.setOnLoadMoreListener(consultFragment);
        fragments.add(consultFragment);

        HomePageInformationFragment informationFragment = HomePageInformationFragment.getInstance();
        refreshLayout.setOnLoadMoreListener(informationFragment);
        fragments.add(informationFragment);


        HomePageDiseaseConsultFragment homePageDiseaseConsultFragment = HomePageDiseaseConsultFragment.getInstance();
        refreshLayout.setOnLoadMoreListener(homePageDiseaseConsultFragment);
        fragments.add(homePageDiseaseConsultFragment);

        return fragments;
    }

    private void setImageLogo() {
        int width = ScreenUtils.screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.dimen_14);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivShare.getLayoutParams();
        int itemWidth = (int) (width * 0.468 * 100.0 / 100);
        int itemHeight = itemWidth * 160 / 346;

        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        ivShare.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) ivAward.getLayoutParams();
        linearLayoutParams.width = itemHeight;
        linearLayoutParams.height = itemHeight;
        ivAward.setLayoutParams(linearLayoutParams);
        ivSign.setLayoutParams(linearLayoutParams);
    }

    private void initAnimaRvClassify() {
        mAnimalClassifyAdapter = new HomeAnimalClassifyAdapter(new ArrayList<>());
        rvAnimalClassify.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAnimalClassifyAdapter.bindToRecyclerView(rvAnimalClassify);
        mAnimalClassifyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cl_item) {
                ARouter.getInstance().build(Uri.parse(HomepageARouterConstant.SEASON_DISEASE)).withInt("position",position).navigation();
            }
        });
        mAnimalDiseaseClassifyAdapter = new HomeAnimalDiseaseClassifyAdapter(new ArrayList<>());
        rvAnimalDiseaseClassify.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAnimalDiseaseClassifyAdapter.bindToRecyclerView(rvAnimalDiseaseClassify);
        mAnimalDiseaseClassifyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_item) {
                ARouter.getInstance().build(Uri.parse(HomepageARouterConstant.ANIMAL_DISEASE_CLASSIFY)).withString("sort",mDiseaseList.get(position).getSort()).withString("title","当季" + mDiseaseList.get(position).getName()).navigation();
            }
        });
    }

    @OnClick({R.id.iv_award, R.id.iv_sign, R.id.tv_consult_professor, R.id.iv_share, R.id.rl_message, R.id.ll_search, R.id.ll_online_inquiry, R.id.iv_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_award:
                ARouter.getInstance().build(Uri.parse(HomepageARouterConstant.LOTTERY_TURNTABLE)).navigation(mContext);
                break;
            case R.id.iv_sign:
                ARouter.getInstance().build(Uri.parse(HomepageARouterConstant.SIGN)).navigation(mContext);
                break;
            case R.id.tv_consult_professor:
                ARouter.getInstance().build(HomepageARouterConstant.CONSULT_PROFESSOR).navigation();
                break;
            case R.id.iv_share:
                ARouter.getInstance().build(Uri.parse(HomepageARouterConstant.SHARE)).navigation(mContext);
                break;
            case R.id.rl_message:
                ARouter.getInstance().build(Uri.parse(MessageARouterConstants.MESSAGE_CENTER)).navigation(mContext);
                break;
            case R.id.ll_search:
                ARouter.getInstance().build(Uri.parse(SearchARouterConstant.SEARCH)).navigation(mContext);
                break;
            case R.id.ll_online_inquiry:
                if (TextUtils.isEmpty(mProfessorId)) {
                    return;
                }
                ARouter.getInstance().build(Uri.parse(MessageARouterConstants.MESSAGE_MESSAGE_CHAT)).withString("userId", mProfessorId).withString("nickname", "在线咨询").navigation();
                break;
            case R.id.iv_open_vip:
                EventBus.getDefault().post(new EventType(EventConstant.SKIP_MEMBER, null));
                break;
            default:
                break;
        }
    }

    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void callWhenInvisible() {
        super.callWhenInvisible();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventType msgEvent) {
        if (msgEvent.getType() == EventConstant.UPDATE_MESSAGE_UNREAD) {
            String num = (String) msgEvent.getObject();
            if (TextUtils.isEmpty(num) || TextUtils.equals("0",num)){
                tvUnReadNum.setVisibility(View.GONE);
            }else {
                tvUnReadNum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(num) > 99){
                    tvUnReadNum.setText("99+");
                }else {
                    tvUnReadNum.setText(num);
                }
            }
        }
    }
}
