/*
 * Shows one store product, whose id arrives as the "id" intent extra, and lets the user favourite
 * it, share it, read the postage rules, add it to the cart, buy it or exchange it for points. On
 * startup, two independent requests run: one fetches the product detail and one fetches the cart
 * count, and their responses may arrive in either order. The detail response fills
 * mProductDetailBean, the banner, the price blocks and the two tabs. Every popup and the favourite
 * toggle read that field, and toggling the favourite reloads the whole detail so the icon reflects
 * the server state.
 */
package com.obvotix.aquatic.main.module.store.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_widget.viewpager.adapter.CommonFragmentPageAdapter;
import com.example.lib_widget.viewpager.adapter.WrapContentHeightViewPager;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.flyco.tablayout.SlidingTabLayout;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.pay.fragment.ProductCommentFragment;
import com.obvotix.aquatic.main.module.pay.fragment.ProductIntroduceFragment;
import com.obvotix.aquatic.main.module.store.bean.ProductDetailModel;
import com.obvotix.aquatic.main.module.store.widget.PayPopuwindow;
import com.obvotix.aquatic.main.module.store.widget.SharePopuwindow;
import com.obvotix.aquatic.main.module.store.widget.YfgzPopuwindow;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情
 */
public class ProductDetailsActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_proName)
    TextView tvProName;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_vip_price1)
    TextView tvVipPrice1;
    @BindView(R.id.ll_price1)
    LinearLayout llPrice1;
    @BindView(R.id.tv_old_price1)
    TextView tvOldPrice1;
    @BindView(R.id.tv_integral_price)
    TextView tvIntegralPrice;
    @BindView(R.id.tv_vip_price2)
    TextView tvVipPrice2;
    @BindView(R.id.ll_price2)
    LinearLayout llPrice2;
    @BindView(R.id.ll_price3)
    LinearLayout llPrice3;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_old_price2)
    TextView tvOldPrice2;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_specType)
    TextView tvSpecType;
    @BindView(R.id.tv_tempName)
    TextView tvTempName;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_add_pay_car)
    TextView tvAddPayCar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    WrapContentHeightViewPager viewpager;
    @BindView(R.id.ll_cpcs)
    LinearLayout llCpcs;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_yf)
    LinearLayout llYf;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_open_member)
    LinearLayout llOpenMember;
    @BindView(R.id.tv_shop_cart_num)
    TextView tvShopCartNum;

    private int scrollRange;
    private int verticalOffset;
    /**
     * Null until the first successful detail response. Each reload replaces it, and the click
     * handlers and tab fragments read whichever instance is current.
     */
    private ProductDetailModel.DataBean mProductDetailBean;

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so anything the base class does during its own
        // onCreate already finds this content view.
        setContentView(R.layout.activity_store_product_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Reads the cached user stored under the "userInfo" key. A user without a member level
        // sees the "open member" entry, and members have it hidden.
        UserInfoModel.DataBean dataBean = (UserInfoModel.DataBean) Hawk.get("userInfo");
        llOpenMember.setVisibility(dataBean.getMemberLevelVo() == null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initView() {
        // Both requests start here without waiting on each other; the detail request alone drives
        // the tabs and price views.
        productDetail();
        getCartCount();
    }

    /**
     * 购物车数量
     */
    private void getCartCount() {
        ApiRequest.getCartCount(this, new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) throws IOException {
                // The badge is hidden first and shown only when the body parses to a positive
                // count. For example, "3" shows a badge reading 3, while "0" or an empty body
                // leaves it hidden. A failed request leaves the badge as it was.
                if (NetUtils.isSuccess(stringBaseResponse.getCode())) {
                    tvShopCartNum.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(stringBaseResponse.getData()) && Integer.parseInt(stringBaseResponse.getData()) > 0) {
                        tvShopCartNum.setVisibility(View.VISIBLE);
                        tvShopCartNum.setText(stringBaseResponse.getData());
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();

        // The page title is drawn in white over the header set up by the base status bar.
        setMiddleTitle("商品详情");
        setMiddleTitleColor(HeaderColors.WHITE);
    }

    /**
     * The annotation lists several ids, but only those with a matching case below do anything.
     * Every popup is anchored under rlBottom with zero offset.
     */
    @OnClick({R.id.ll_collect, R.id.llShare, R.id.ll_share, R.id.tv_add_pay_car, R.id.tv_pay, R.id.tv_exchange, R.id.ll_open_member, R.id.ll_yf, R.id.ll_pay_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open_member:
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_MAIN).withString("tab", "member").navigation();
                break;
            case R.id.ll_pay_car:
                //购物车
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_SHOPPING_CART).navigation();
                break;
            case R.id.ll_share:
                //分享
                SharePopuwindow sharePopuwindow = new SharePopuwindow(this, mProductDetailBean);
                sharePopuwindow.setFocusable(true);
                sharePopuwindow.showAsDropDown(rlBottom, 0, 0);
                break;

            case R.id.ll_yf:
                //邮费规则
                YfgzPopuwindow yfgzPopuwindow = new YfgzPopuwindow(this, tvTempName.getText().toString());
                yfgzPopuwindow.setFocusable(true);
                yfgzPopuwindow.showAsDropDown(rlBottom, 0, 0);
                break;

            case R.id.ll_collect:
                //收藏
                if (mProductDetailBean != null) {
                    if (mProductDetailBean.isUserCollect()) {
                        collectProduct(0);
                    } else {
                        collectProduct(1);
                    }
                }

                break;
            case R.id.tv_add_pay_car:
                //加入购物车
                PayPopuwindow addPayCarWin = new PayPopuwindow(ProductDetailsActivity.this, 1, mProductDetailBean);
                addPayCarWin.setFocusable(true);
                addPayCarWin.showAsDropDown(rlBottom, 0, 0);

                break;
            case R.id.tv_pay:
                //立即购买
                PayPopuwindow payPopuwindow = new PayPopuwindow(ProductDetailsActivity.this, 2, mProductDetailBean);
                payPopuwindow.setFocusable(true);
                payPopuwindow.showAsDropDown(rlBottom, 0, 0);

                break;
            case R.id.tv_exchange:
                //立即兑换
                PayPopuwindow payPopuwindow2 = new PayPopuwindow(ProductDetailsActivity.this, 3, mProductDetailBean);
                payPopuwindow2.setFocusable(true);
                payPopuwindow2.showAsDropDown(rlBottom, 0, 0);


                break;
        }
    }

    /**
     * 取消/收藏商品
     */
    private void collectProduct(final int type) {
        // Sends the product id from the loaded detail along with type 1 to favourite or 0 to
        // unfavourite, and picks the success toast by the same type.
        ApiRequest.productCollect(ProductDetailsActivity.this, new MyObserver<BaseResponse<String>>(ProductDetailsActivity.this) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) throws IOException {
                if (NetUtils.isSuccess(stringBaseResponse.getCode())) {
                    if (type == 1) {
                        ToastUtils.showSuccessToast(ProductDetailsActivity.this, "收藏成功！");
                    } else {
                        ToastUtils.showSuccessToast(ProductDetailsActivity.this, "取消收藏成功！");
                    }
                    // Rather than flipping the icon locally, it reloads the detail so
                    // isUserCollect and the icon come from the server. This reload also rebuilds
                    // the tabs.
                    productDetail();
                    // A sticky event is kept by EventBus, so a favourites screen that registers
                    // later still receives the refresh signal.
                    EventBus.getDefault().postSticky(new EventType(EventConstant.REFRESH_PRODUCT_COLLECT, null));
                } else {
                    // A non-success code goes to the shared handler with the server's message and
                    // code; transport errors go to onFailure instead.
                    NetUtils.loginFailure(ProductDetailsActivity.this, stringBaseResponse.getMessage(), stringBaseResponse.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(ProductDetailsActivity.this, errorMsg);
            }
        }, mProductDetailBean.getProductExpandAppVo().getId(), type);
    }

    /**
     * 查询商品详情
     */
    private void productDetail() {
        // Each call queries the server again with the same intent id. It runs on start and after
        // each favourite toggle.
        ApiRequest.productDetail(this, getIntent().getStringExtra("id"), new MyObserver<ProductDetailModel>(this) {
            @Override
            public void onSuccess(ProductDetailModel productDetailModel) throws IOException {
                if (NetUtils.isSuccess(productDetailModel.getCode())) {
                    mProductDetailBean = productDetailModel.getData();
                    // A success code with no data leaves the page as it was.
                    if (mProductDetailBean == null) return;
                    // The tabs are built before the views are filled because the fragments need
                    // the description and id. Each successful load creates a fresh adapter and new
                    // fragments.
                    initTabLayout();
                    ProductDetailModel.DataBean.ProductExpandAppVoBean productExpandAppVo = mProductDetailBean.getProductExpandAppVo();
                    // Only 0 means a cash product; any other value is treated as a points product.
                    int spuType = productExpandAppVo.getSpuType();//商品类型 0=现金，其他=积分

                    String sliderPic = mProductDetailBean.getProductExpandAppVo().getSliderPic();
                    List<String> images = new ArrayList<>();
                    // Slider pictures arrive as one comma-separated string. For example,
                    // "a.jpg,b.jpg" becomes two banner pages, and an empty string gives an empty
                    // list.
                    if (!TextUtils.isEmpty(sliderPic)) {
                        String[] split = sliderPic.split(",");
                        for (String aSplit : split) {
                            images.add(aSplit);
                        }
                    }
                    // Sets a 3000 pause between pages and 1000 for each slide.
                    banner.setLoopTime(3000);
                    banner.setScrollTime(1000);
                    banner.setAdapter(new BannerImageAdapter<String>(images) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                            ImageLoaderManager.getInstance().displayImageForView(holder.imageView, data);
                        }
                    }).addBannerLifecycleObserver(ProductDetailsActivity.this);

                    tvProName.setText(productExpandAppVo.getProName());

                    // Cash products show the promotion and VIP prices with the cart and buy
                    // buttons. Points products show the points price and only the exchange button.
                    if (spuType == 0) {
                        llPrice1.setVisibility(View.VISIBLE);
                        llPrice2.setVisibility(View.GONE);
                        tvExchange.setVisibility(View.GONE);
                        llBuy.setVisibility(View.VISIBLE);
                        tvPromotionPrice.setText(productExpandAppVo.getPromotionPrice());
                        tvVipPrice1.setText(productExpandAppVo.getVipPrice());
                    } else {
                        llPrice1.setVisibility(View.GONE);
                        llPrice2.setVisibility(View.VISIBLE);
                        tvExchange.setVisibility(View.VISIBLE);
                        llBuy.setVisibility(View.GONE);
                        tvIntegralPrice.setText(productExpandAppVo.getIntegralPrice());
                    }
                    // These lines run for both product types. With stock 12 and unit "件", the
                    // stock line reads "库存：12件".
                    tvOldPrice1.setText("原价：¥" + productExpandAppVo.getPrice());
                    tvStock.setText("库存：" + productExpandAppVo.getStock() + productExpandAppVo.getUnit());
                    tvSale.setText("销量：" + productExpandAppVo.getSale() + productExpandAppVo.getUnit());
                    // The icon is red when the user has favourited the product and grey otherwise;
                    // the next toggle click reads the same flag.
                    ivCollect.setImageResource(mProductDetailBean.isUserCollect() ? R.mipmap.store_icon_collect_red : R.mipmap.store_icon_collect_gray);

                    // Only the first SKU's name is shown. With no SKUs, the spec text keeps
                    // whatever it showed before.
                    if (mProductDetailBean.getProductSkuExpandDtoList() != null && mProductDetailBean.getProductSkuExpandDtoList().size() > 0) {
                        String skuName = mProductDetailBean.getProductSkuExpandDtoList().get(0).getSkuName();
                        tvSpecType.setText(skuName);
                    }

                } else {
                    NetUtils.loginFailure(ProductDetailsActivity.this, productDetailModel.getMessage(), productDetailModel.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Network or parsing failures only show a toast, and the views keep their previous
                // content.
                ToastUtils.showErrorToast(ProductDetailsActivity.this, errorMsg);
            }
        });
    }

    private void initTabLayout() {
        //设置下划线的长度
        slidingTabLayout.setIndicatorWidth(20);
        //设置下划线颜色
        slidingTabLayout.setIndicatorColor(getResources().getColor(R.color.color_FF0000));
        //设置选择的字体颜色
        slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.color_FF0000));
        //设置没选择字体的颜色
        slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_4B4B4B));
        //设置选择或者不选择字体的大小
        slidingTabLayout.setTextsize(14);
        //设置下划线的高度
        slidingTabLayout.setIndicatorHeight(2);
        //Fragment集合
        CommonFragmentPageAdapter commonFragmentPageAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), createFragment(), initTitle());
        // The adapter pairs fragments and titles by index, so the introduction tab comes first and
        // the comments tab second.
        viewpager.setAdapter(commonFragmentPageAdapter);
        // Binding the tab layout after the adapter is set lets it build one tab per page from the
        // adapter's titles.
        slidingTabLayout.setViewPager(viewpager);

    }

    private String[] initTitle() {
        // The order must match createFragment: introduction first, then user comments.
        return new String[]{"商品介绍", "用户评价"};
    }

    private List<Fragment> createFragment() {
        List<Fragment> fragments = new ArrayList<>();
        // Must run only after mProductDetailBean is set. The introduction tab gets the product
        // description and the comments tab gets the product id.
        fragments.add(ProductIntroduceFragment.newInstance(mProductDetailBean.getProductExpandAppVo().getDescription()));
        fragments.add(ProductCommentFragment.newInstance(mProductDetailBean.getProductExpandAppVo().getId()));
        return fragments;
    }

}
