/*
 * Builds the store tab screen: initData sizes a status-bar spacer and two images, creates adapters
 * over lists the fragment owns, starts four independent requests, then attaches listeners to two
 * tab bars. The category response adds a home tab plus one tab per category to both bars, so any
 * tab index i above zero maps to classifyDataList element i-1. Selecting in the main bar swaps
 * between the home layout and a category layout whose second-level grid and hot list are loaded
 * for that category, while the second bar only reloads the recommended list. Each response clears
 * and refills its list and then notifies the matching adapter, and EventBus registration follows
 * the fragment's visibility.
 */
package com.obvotix.aquatic.main.module.store.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.screen.ScreenUtils;
import com.example.ui.BaseLazyLoadFragment;
import com.google.android.material.tabs.TabLayout;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.homepage.constant.HomepageARouterConstant;
import com.obvotix.aquatic.main.module.store.adapter.BjcptjAdapter;
import com.obvotix.aquatic.main.module.store.adapter.CommodityAdapter;
import com.obvotix.aquatic.main.module.store.adapter.StoreClassiFyAdapter;
import com.obvotix.aquatic.main.module.store.bean.HotProductBean;
import com.obvotix.aquatic.main.module.store.bean.ImageTextModel;
import com.obvotix.aquatic.main.module.store.bean.ProductCategoryModel;
import com.obvotix.aquatic.main.module.store.bean.ProductListReq;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;
import com.obvotix.aquatic.main.module.store.bean.SlideshowModel;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.BasePageResponse;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.net.listener.ProductCategoryListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商城
public class StoreFragment extends BaseLazyLoadFragment {

    /**
     * Null until the category request succeeds; it is assigned before any category tab is added,
     * so both tab listeners can safely read element position-1 for every non-home tab.
     */
    private List<ProductCategoryModel.DataBean> classifyDataList;
    @BindView(R.id.tb)
    TabLayout tabLayout;
    @BindView(R.id.tb_jxtj)
    TabLayout tbJxtj;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_xsfl)
    ImageView ivXsfl;
    @BindView(R.id.rl_tb)
    RelativeLayout rlTb;
    @BindView(R.id.ll_register_vip)
    LinearLayout llRegisterVip;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rl_classify_content)
    RelativeLayout rlClassifyContent;
    //首页
    @BindView(R.id.rl_card1)
    RelativeLayout rlCard1;
    @BindView(R.id.ll_jxtj)
    LinearLayout llJxtj;
    @BindView(R.id.iv_vip_go)
    ImageView ivVipGo;
    @BindView(R.id.rv_classify1)
    RecyclerView rvClassify1;
    @BindView(R.id.rv_classify2)
    RecyclerView rvClassify2;
    @BindView(R.id.rv_jxtj)
    RecyclerView rvJxtj;
    @BindView(R.id.rv_bjcptj)
    RecyclerView rvBjcptj;
    @BindView(R.id.rl_jxtj_tb)
    RelativeLayout rlJxtjTb;
    @BindView(R.id.ll_bjcptj)
    LinearLayout llBjcptj;
    @BindView(R.id.ll_bjcptj_more)
    LinearLayout llBjcptjMore;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    /**
     * Adapter 1 shows the top-level categories on the home layout, adapter 2 the children of the
     * selected category tab.
     */
    private StoreClassiFyAdapter storeClassFiyAdapter1;
    private StoreClassiFyAdapter storeClassFiyAdapter2;
    private CommodityAdapter hotAdapter;
    private CommodityAdapter jxtjAdapter;
    private BjcptjAdapter bjcptjAdapter;
    /**
     * Filled by productHot with type 2 for the category chosen in the main bar; its click handler
     * reads the product id from here by position.
     */
    private List<HotProductBean> hotModelList = new ArrayList<>();
    /**
     * Filled by productHot with type 1, at startup with id "0" and afterwards from the second tab
     * bar.
     */
    private List<HotProductBean> jxtjModelList = new ArrayList<>();
    /**
     * Holds the first page of season items that quarter requests with a limit of four.
     */
    private List<RecommendGoodsBean> bjcptjModelList = new ArrayList<>();
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.vLine2)
    View vLine2;
    @BindView(R.id.vTabBg)
    View vTabBg;
    @BindView(R.id.tv_unread_num)
    TextView tvUnReadNum;
    @BindView(R.id.iv_xydzp)
    ImageView ivXydzp;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.v_top)
    View vTop;
    @BindView(R.id.vLineJxtj)
    View vLineJxtj;
    @BindView(R.id.iv_jfkydhlp)
    ImageView ivJfkydhlp;

    /**
     * One entry per top-level category in response order, so a grid position equals that
     * category's index in classifyDataList.
     */
    private List<ImageTextModel> classifyList1 = new ArrayList<>();
    /**
     * Rebuilt by secondProductList from the children of the selected category; the click handler
     * reads name and id from it by position.
     */
    private List<ImageTextModel> classifyList2 = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    /**
     * initAdapter must run before loadData because every response callback notifies an adapter it
     * creates; the tab listeners are attached while no tab exists yet, since tabs are only added
     * in the category callback.
     */
    @Override
    protected void initData() {
        initStatusBarHeight();
        initImageHeight();
        initAdapter();
        loadData();
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        tbJxtj.addOnTabSelectedListener(jxtjTabSelectedListener);
    }

    /**
     * On success stores the categories, adds a home tab and then one tab per category to both bars
     * in the same order, and mirrors the categories into the first-level grid; a non-success code
     * goes to loginFailure and a transport error becomes a toast.
     */
    private void productCategory() {
        NetUtils.productCategory(getActivity(), new ProductCategoryListener() {
            @Override
            public void productCategorySuccess(ProductCategoryModel productCategoryModel) {
                if (NetUtils.isSuccess(productCategoryModel.getCode())) {
                    classifyDataList = productCategoryModel.getData();

                    // Adding "首页" first reserves index 0 for home in both bars, which is why every
                    // category lookup subtracts one.
                    tabLayout.addTab(tabLayout.newTab().setText("首页"));
                    tbJxtj.addTab(tbJxtj.newTab().setText("首页"));


                    // Cleared so the grid shows exactly the categories of this response.
                    classifyList1.clear();
                    for (ProductCategoryModel.DataBean dataBean : classifyDataList) {
                        tabLayout.addTab(tabLayout.newTab().setText(dataBean.getCateName()));
                        tbJxtj.addTab(tbJxtj.newTab().setText(dataBean.getCateName()));
                        classifyList1.add(new ImageTextModel(dataBean.getPic(), dataBean.getCateName(), dataBean.getId()));
                    }

                    storeClassFiyAdapter1.notifyDataSetChanged();
                } else {
                    NetUtils.loginFailure(getActivity(), productCategoryModel.getMessage(), productCategoryModel.getCode());
                }
            }

            @Override
            public void productCategoryError(String message) {
                ToastUtils.showErrorToast(getActivity(), message);
            }
        });

    }

    /**
     * Position 0 is home and has no children, so nothing changes; otherwise, e.g. position 3, the
     * children of classifyDataList element 2 replace classifyList2 and adapter 2 is notified.
     */
    private void secondProductList(int position) {
        if (position != 0) {
            classifyList2.clear();
            List<ProductCategoryModel.DataBean.ChildrenBean> children = classifyDataList.get(position - 1).getChildren();
            for (ProductCategoryModel.DataBean.ChildrenBean itemChildren : children) {
                classifyList2.add(new ImageTextModel(itemChildren.getPic(), itemChildren.getCateName(), itemChildren.getId()));
            }
            storeClassFiyAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Tab 0 shows the home views (banner, rlCard1, first-level grid, the xsfl block, season and
     * recommended sections) with white tab text; any other tab hides them and shows
     * rlClassifyContent with the second-level grid and hot list, black text and a 16dp header
     * margin.
     */
    TabLayout.BaseOnTabSelectedListener onTabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                vLine2.setVisibility(View.GONE);
                vTabBg.setVisibility(View.GONE);
                rlCard1.setVisibility(View.VISIBLE);
                rlClassifyContent.setVisibility(View.GONE);
                // White indicator and text here, red and black in the category branch.
                tabLayout.setSelectedTabIndicatorColor(mContext.getResources().getColor(R.color.color_FFFFFF));
                tabLayout.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
                tabLayout.setSelectedTabIndicator(R.drawable.store_indicator);
                setRelMarginLayoutParams(rlTb, 0);
                llRegisterVip.setBackgroundResource(R.drawable.radius_white_15);
                // Margins are passed in dp and converted to px by the helper, e.g. 13dp here
                // versus 0 in the category branch.
                setLinMarginLayoutParams(llRegisterVip, 13);
                rvClassify1.setVisibility(View.VISIBLE);
                rvClassify2.setVisibility(View.GONE);
                ivXsfl.setVisibility(View.VISIBLE);
                llXsfl.setVisibility(View.VISIBLE);
                llHot.setVisibility(View.GONE);
                llBjcptj.setVisibility(View.VISIBLE);
                llJxtj.setVisibility(View.VISIBLE);
                banner.setVisibility(View.VISIBLE);

            } else {
                // The second-level grid is rebuilt before the hot request is sent; the hot result
                // arrives later and fills hotModelList through type 2.
                secondProductList(tab.getPosition());
                if (tab.getPosition() == 0) {
                    productHot("0", 2);
                } else {
                    // Tab i requests hot products for category i-1, e.g. tab 2 uses the id of
                    // classifyDataList element 1.
                    productHot(classifyDataList.get(tab.getPosition() - 1).getId(), 2);
                }
                vLine2.setVisibility(View.VISIBLE);
                vTabBg.setVisibility(View.VISIBLE);
                rlCard1.setVisibility(View.GONE);
                rlClassifyContent.setVisibility(View.VISIBLE);
                tabLayout.setSelectedTabIndicatorColor(mContext.getResources().getColor(R.color.color_FD3035));
                tabLayout.setTabTextColors(ColorStateList.valueOf(Color.BLACK));
                tabLayout.setSelectedTabIndicator(R.drawable.store_indicator);
                setRelMarginLayoutParams(rlTb, 16);
                llRegisterVip.setBackground(null);
                setLinMarginLayoutParams(llRegisterVip, 0);
                rvClassify1.setVisibility(View.GONE);
                rvClassify2.setVisibility(View.VISIBLE);
                ivXsfl.setVisibility(View.GONE);
                llXsfl.setVisibility(View.GONE);
                llHot.setVisibility(View.VISIBLE);
                llBjcptj.setVisibility(View.GONE);
                llJxtj.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
            }
        }

        // Only a change of selection triggers work; tapping the current tab again reloads nothing.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };
    /**
     * Declared after the listener that uses it, which works because the listener reads it only
     * when a tab is selected, not when its field initializer runs.
     */
    @BindView(R.id.ll_xsfl)
    LinearLayout llXsfl;

    /**
     * type picks the target: 1 refills the recommended list, 2 the hot list, and any other value
     * discards the response; cateId "0" is used for the home tab.
     */
    private void productHot(String cateId, int type) {
        ApiRequest.productHot(getActivity(), cateId, new MyObserver<BasePageResponse<HotProductBean>>(getActivity()) {
            @Override
            public void onSuccess(BasePageResponse<HotProductBean> modelBasePageResponse) throws IOException {
                if (NetUtils.isSuccess(modelBasePageResponse.getCode())) {
                    switch (type) {
                        case 1:
                            jxtjModelList.clear();
                            // The returned items replace the old ones entirely rather than being
                            // appended.
                            jxtjModelList.addAll(modelBasePageResponse.getData().getList());
                            jxtjAdapter.notifyDataSetChanged();
                            break;
                        case 2:
                            hotModelList.clear();
                            hotModelList.addAll(modelBasePageResponse.getData().getList());
                            hotAdapter.notifyDataSetChanged();
                            break;
                    }
                } else {
                    NetUtils.loginFailure(getActivity(), modelBasePageResponse.getMessage(), modelBasePageResponse.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtils.showErrorToast(getActivity(), message);
            }
        }, 1);
    }

    /**
     * Only reloads the recommended list for the chosen tab; unlike the main bar it changes no
     * layout.
     */
    TabLayout.BaseOnTabSelectedListener jxtjTabSelectedListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                productHot("0", 1);
            } else {
                productHot(classifyDataList.get(tab.getPosition() - 1).getId(), 1);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Requests page 1 with limit 4 and isSeason 1, then replaces bjcptjModelList with the returned
     * items.
     */
    private void quarter() {
        ProductListReq req = new ProductListReq();
        req.setPage(1);
        req.setLimit(4);
        req.setIsSeason(1);
        ApiRequest.quarter(getActivity(), req, new MyObserver<BasePageResponse<RecommendGoodsBean>>(getActivity()) {
            @Override
            public void onSuccess(BasePageResponse<RecommendGoodsBean> modelBasePageResponse) throws IOException {
                if (NetUtils.isSuccess(modelBasePageResponse.getCode())) {
                    bjcptjModelList.clear();
                    bjcptjModelList.addAll(modelBasePageResponse.getData().getList());
                    bjcptjAdapter.notifyDataSetChanged();
                } else {
                    NetUtils.loginFailure(getActivity(), modelBasePageResponse.getMessage(), modelBasePageResponse.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtils.showErrorToast(getActivity(), message);
            }
        });
    }

    /**
     * On success sets a 3000 ms loop and a 1000 ms scroll, installs a new image adapter over the
     * returned list that loads each item's pic into its holder, and passes the activity to
     * addBannerLifecycleObserver.
     */
    private void slideshow() {
        ApiRequest.slideshow(getActivity(), new MyObserver<SlideshowModel>(getActivity()) {
            @Override
            public void onSuccess(SlideshowModel model) throws IOException {
                if (NetUtils.isSuccess(model.getCode())) {
                    List<SlideshowModel.DataBean> list = model.getData();
                    banner.setLoopTime(3000);
                    banner.setScrollTime(1000);
                    banner.setAdapter(new BannerImageAdapter<SlideshowModel.DataBean>(list) {
                        @Override
                        public void onBindView(BannerImageHolder holder, SlideshowModel.DataBean data, int position, int size) {
                            ImageLoaderManager.getInstance().displayImageForView(holder.imageView, data.getPic());
                        }
                    }).addBannerLifecycleObserver(getActivity());
                } else {
                    NetUtils.loginFailure(getActivity(), model.getMessage(), model.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String message) {
                ToastUtils.showErrorToast(getActivity(), message);
            }
        });

    }

    /**
     * The four requests run independently and may complete in any order; each callback touches
     * only its own list, tabs or banner.
     */
    private void loadData() {
        productCategory();
        quarter();
        productHot("0", 1);
        slideshow();
    }

    /**
     * 初始化状态栏高度
     */
    private void initStatusBarHeight() {
        // The cast requires vTop's parent to be a RelativeLayout; giving the spacer the status bar
        // height keeps the header content below the status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vTop.getLayoutParams();
        params.height = ScreenUtils.statusBarHeight;
        vTop.setLayoutParams(params);
    }

    /**
     * Computes one card width as half the screen width left after three margins and two label
     * widths, then scales it by the fixed ratio to a shared image height. Example: width 1080 px
     * with dp2px giving 27, 24, 33, 45 and 21 px leaves 930, half is 465, and 465*117/326 =
     * 166.8865, which intValue truncates to 166.
     */
    private void initImageHeight() {
        BigDecimal leftMargin = BigDecimal.valueOf(DensityUtil.dp2px(9));
        BigDecimal centerMargin = BigDecimal.valueOf(DensityUtil.dp2px(8));
        BigDecimal rightMargin = BigDecimal.valueOf(DensityUtil.dp2px(11));
        BigDecimal leftLabelWidth = BigDecimal.valueOf(DensityUtil.dp2px(15));
        BigDecimal rightLabelWidth = BigDecimal.valueOf(DensityUtil.dp2px(7));
        BigDecimal sum = BigDecimal.valueOf(ScreenUtils.screenWidth).
                subtract(leftMargin).
                subtract(centerMargin).
                subtract(rightMargin).
                subtract(leftLabelWidth).
                subtract(rightLabelWidth).
                divide(BigDecimal.valueOf(2L), 5, RoundingMode.HALF_UP);//卡片显示结果
        BigDecimal heightValue = sum.multiply(BigDecimal.valueOf(117)).divide(BigDecimal.valueOf(326), 5, RoundingMode.HALF_UP);//按 326:117 比例计算图片高度
        ViewGroup.LayoutParams mainIntegralParams = ivJfkydhlp.getLayoutParams();
        ViewGroup.LayoutParams vipIntegralParams = ivXydzp.getLayoutParams();
        // Both images get the same height; intValue drops the fraction rather than rounding it.
        mainIntegralParams.height = heightValue.intValue();
        vipIntegralParams.height = heightValue.intValue();
        ivJfkydhlp.setLayoutParams(mainIntegralParams);
        ivXydzp.setLayoutParams(vipIntegralParams);
    }

    /**
     * Category grids use five columns and product lists two, with the season list on an aligned
     * GridLayoutManager and the others on staggered grids. Product clicks open the details route
     * with the id at the clicked position of the backing list, and a first-level click passes only
     * its grid position, which matches the category order.
     */
    private void initAdapter() {
        storeClassFiyAdapter2 = new StoreClassiFyAdapter(R.layout.item_store_classify1, classifyList2);
        storeClassFiyAdapter1 = new StoreClassiFyAdapter(R.layout.item_store_classify1, classifyList1);
        hotAdapter = new CommodityAdapter(R.layout.item_store_commodity_two, hotModelList);
        jxtjAdapter = new CommodityAdapter(R.layout.item_store_commodity_two, jxtjModelList);
        bjcptjAdapter = new BjcptjAdapter(R.layout.item_store_commodity_two, bjcptjModelList);
        rvClassify1.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvClassify2.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rvHot.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvBjcptj.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvJxtj.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        storeClassFiyAdapter1.bindToRecyclerView(rvClassify1);
        storeClassFiyAdapter2.bindToRecyclerView(rvClassify2);
        hotAdapter.bindToRecyclerView(rvHot);
        jxtjAdapter.bindToRecyclerView(rvJxtj);
        bjcptjAdapter.bindToRecyclerView(rvBjcptj);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS).withString("id", hotModelList.get(position).getId()).navigation());
        bjcptjAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS).withString("id", bjcptjModelList.get(position).getId()).navigation());
        jxtjAdapter.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_DETAILS).withString("id", jxtjModelList.get(position).getId()).navigation());
        // A second-level click passes both cateName and cateId to the classification list.
        storeClassFiyAdapter2.setOnItemClickListener((adapter, view, position) -> ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_CLASSIFICATION_LIST).withString("cateName", classifyList2.get(position).getText())
                .withString("cateId", classifyList2.get(position).getId()).navigation());
        //一级分类点击事件
        storeClassFiyAdapter1.setOnItemClickListener((adapter, view, position) ->
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_CLASSIFY_LIST).withInt("position", position).navigation());
    }

    /**
     * Sets only the top margin, converted from dp to px, leaving the other margins as they are;
     * the view's params must be MarginLayoutParams or the cast throws.
     */
    private void setLinMarginLayoutParams(View view, int dp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = DensityUtil.dp2px(dp);
        view.setLayoutParams(params);
    }

    /**
     * Same top-margin update, used here for the RelativeLayout tab header.
     */
    private void setRelMarginLayoutParams(View view, int dp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = DensityUtil.dp2px(dp);
        view.setLayoutParams(params);
    }

    /**
     * Dispatches the four bound click targets by view id; three open ARouter routes, the lottery
     * one through a parsed Uri.
     */
    @OnClick({R.id.ll_lottery_turntable, R.id.ll_score_exchange, R.id.iv_vip_go, R.id.ll_bjcptj_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //分类
            case R.id.ll_bjcptj_more:
                // Passes only a cateName and no cateId, unlike the second-level grid click.
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_PRODUCT_CLASSIFICATION_LIST).withString("cateName", "本季产品推荐").navigation();
                break;
            case R.id.ll_lottery_turntable:
                ARouter.getInstance().build(Uri.parse(HomepageARouterConstant.LOTTERY_TURNTABLE)).navigation();
                break;
            case R.id.ll_score_exchange:
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_INTEGRAL_STORE).navigation();
                break;
            case R.id.iv_vip_go:
                // Does not navigate; it only posts SKIP_MEMBER with no payload over EventBus.
                EventBus.getDefault().post(new EventType(EventConstant.SKIP_MEMBER, null));
                break;

        }
    }

    /**
     * Registering only while visible means unread updates posted while hidden are not received
     * live; since onEvent is sticky, registering also delivers the last EventType posted with
     * postSticky, whatever its type.
     */
    @Override
    protected void callWhenVisible() {
        super.callWhenVisible();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters on hide, pairing with the register in callWhenVisible.
     */
    @Override
    protected void callWhenInvisible() {
        super.callWhenInvisible();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only UPDATE_MESSAGE_UNREAD is handled, and its payload must be a String count. Empty or "0"
     * hides the badge. Above 99 the badge shows "99+": "150" gives "99+", while "7" shows as is.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventType msgEvent) {
        switch (msgEvent.getType()) {
            case EventConstant.UPDATE_MESSAGE_UNREAD:
                String unRead = (String) msgEvent.getObject();
                // TextUtils.isEmpty is also true for null, so a missing payload hides the badge as
                // well.
                if (!TextUtils.isEmpty(unRead) && !TextUtils.equals("0", unRead)) {
                    tvUnReadNum.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(unRead) > 99) {
                        tvUnReadNum.setText("99+");
                    } else {
                        tvUnReadNum.setText(unRead);
                    }
                } else {
                    tvUnReadNum.setVisibility(View.GONE);
                }
                break;
        }
    }
}
