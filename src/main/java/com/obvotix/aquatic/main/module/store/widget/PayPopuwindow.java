/*
 * Popup for choosing a product SKU and quantity, then buying now, adding to cart, or redeeming
 * with points depending on the type passed in. The constructor copies the SKUs out of the
 * product's SKU map into a list. initView inflates and binds the layout, sizes the SKU list,
 * preselects the first SKU and fills price, stock and cover from it; later taps on list rows
 * replace that selection. mSelectSkuBean and mSelectNum are the state onViewClicked reads when
 * submitting, and after a submit the popup dismisses itself.
 */
package com.obvotix.aquatic.main.module.store.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.density.DensityUtil;
import com.example.lib_utils.log.LogUtils;
import com.google.gson.Gson;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.store.adapter.PayPopuwindowAdapter;
import com.obvotix.aquatic.main.module.store.bean.InitOrderBean;
import com.obvotix.aquatic.main.module.store.bean.ProductDetailModel;
import com.obvotix.aquatic.main.module.store.bean.ProductDetailSkuBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayPopuwindow extends PopupWindow {
    private PayPopuwindowAdapter payPopuwindowAdapter;
    private Context mContext;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_repertory)
    TextView tvRepertory;
    @BindView(R.id.tv_selcet_sku)
    TextView tvSelcetSku;
    //选择数量
    private int mSelectNum = 1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    //规格名称
    @BindView(R.id.tv_sku_name)
    TextView tvSkuName;
    //选中sku
    private ProductDetailSkuBean mSelectSkuBean;
    /**
     * The same list instance the adapter is built on, so row positions from the adapter index
     * straight into it.
     */
    private List<ProductDetailSkuBean> payPopuwindowModelList = new ArrayList<>();
    /**
     * 1 adds to cart, 2 buys now, 3 redeems with points; any other value keeps the layout's
     * default button text and submits as an add-to-cart.
     */
    private int type;
    private ProductDetailModel.DataBean mDataBean;
    @BindView(R.id.iv_product_cover)
    ImageView ivProductCover;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_vip_price)
    LinearLayout llVipPrice;

    /**
     * Needs a non-null SKU map with at least one entry, because initView reads element 0 of the
     * copied list.
     */
    public PayPopuwindow(Context context, int type,ProductDetailModel.DataBean mDataBean) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.mDataBean=mDataBean;
        List<ProductDetailSkuBean> skuModelList = new ArrayList<>();
        Map<String, ProductDetailSkuBean> skuPrice = mDataBean.getPmsProductSkuValueMap();
        // The list order, and so which SKU gets preselected, follows the map's key-set iteration
        // order.
        Set<String> skuKeyCollection = skuPrice.keySet();
        for (String skuKey : skuKeyCollection) {
            ProductDetailSkuBean skuBean = skuPrice.get(skuKey);
            LogUtils.e("商品详情", "key:" + skuKey + ",skuName" + skuBean.getSku());
            skuModelList.add(skuBean);
        }
        if (!payPopuwindowModelList.isEmpty()) {
            payPopuwindowModelList.clear();
        }
        payPopuwindowModelList.addAll(skuModelList);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_store_pay, null);
        // Must run before any @BindView field is touched below, including llVipPrice in the type-3
        // branch; ButterKnife creates the PayPopuwindow_ViewBinding for this class here.
        ButterKnife.bind(this, view);

        RelativeLayout rlParent = view.findViewById(R.id.rl_parent);
        RecyclerView rvSku = view.findViewById(R.id.rv);
        LinearLayout.LayoutParams rvSkuParams = (LinearLayout.LayoutParams) rvSku.getLayoutParams();
        // Each row counts as 32dp, compared in pixels: 5 SKUs give 160dp, under the 200dp cap, so
        // the list wraps its content; 7 give 224dp, so the list is fixed at 200dp and scrolls.
        int listHeight = payPopuwindowModelList.size() * DensityUtil.dip2px(mContext, 32);
        if (listHeight > DensityUtil.dip2px(mContext, 200)) {
            rvSkuParams.height = DensityUtil.dip2px(mContext, 200);
        } else {
            rvSkuParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rvSku.setLayoutParams(rvSkuParams);
        LinearLayout llParent = view.findViewById(R.id.ll_parent);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        if (type == 2) {
            tvSubmit.setText("立即购买");
        } else if (type == 1) {
            tvSubmit.setText("加入购物车");
        } else if (type == 3) {
            tvSubmit.setText("立即兑换");
            // Points redemption hides the member-price row and shows the integral price with a
            // points suffix instead.
            llVipPrice.setVisibility(View.GONE);
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(mDataBean.getProductExpandAppVo().getIntegralPrice() + "积分");
        }

        payPopuwindowAdapter = new PayPopuwindowAdapter(payPopuwindowModelList);
        rvSku.setLayoutManager(new LinearLayoutManager(mContext));
        payPopuwindowAdapter.bindToRecyclerView(rvSku);

        // The panel starts 280dp lower and slides to its laid-out position over 300 ms, starting
        // as soon as the popup is constructed.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(llParent, "translationY", DensityUtil.dip2px(mContext, 280), 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        // Taps on the full-screen backdrop close the popup.
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A row tap makes that SKU the selection and refreshes stock, selection label, prices and
        // cover; the spec label always uses the first entry of the product's SKU expand list,
        // which must be non-empty.
        payPopuwindowAdapter.setListener(position -> {
            mSelectSkuBean = payPopuwindowModelList.get(position);
            tvRepertory.setText("库存：" + mSelectSkuBean.getStock()+mDataBean.getProductExpandAppVo().getUnit());
            tvSelcetSku.setText("已选：\"" + mDataBean.getProductSkuExpandDtoList().get(0).getSkuName() + "\":\"" + mSelectSkuBean.getSku() + "\"");
            tvPrice.setText("¥"+mSelectSkuBean.getOriginalPrice());
            tvVipPrice.setText(mSelectSkuBean.getVipPrice());
            ImageLoaderManager.getInstance().displayImageForView(ivProductCover, mSelectSkuBean.getPic());

        });
        //规格名称
        tvSkuName.setText(mDataBean.getProductSkuExpandDtoList().get(0).getSkuName() + ":");
        //第一个选中sku
        ProductDetailSkuBean skuBean = payPopuwindowModelList.get(0);
        // Preselecting element 0 means a submit without touching the list still carries a SKU.
        mSelectSkuBean=skuBean;
        // Repeats the row listener's refresh for the preselected SKU; the two must be changed
        // together.
        tvRepertory.setText("库存：" + skuBean.getStock()+mDataBean.getProductExpandAppVo().getUnit());
        tvSelcetSku.setText("已选：\"" + mDataBean.getProductSkuExpandDtoList().get(0).getSkuName() + "\":\"" + skuBean.getSku() + "\"");
        tvPrice.setText("¥"+skuBean.getOriginalPrice());
        tvVipPrice.setText(skuBean.getVipPrice());
        ImageLoaderManager.getInstance().displayImageForView(ivProductCover, skuBean.getPic());

        setContentView(view);
        initWindow();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popuwindow_scale_anim);
    }

    /**
     * Handles the minus, plus and submit views wired by the binding class, telling them apart by
     * view id.
     */
    @OnClick({R.id.tv_num_sub, R.id.tv_num_add,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_num_add:
                // Pre-increment, so the shown number is the new count.
                tvNum.setText(String.valueOf(++mSelectNum));
                break;
            case R.id.tv_num_sub:
                // Decrement then clamp: from 1 it drops to 0 and is reset to 1, so the count never
                // shows below 1.
                mSelectNum--;
                if (mSelectNum == 0) {
                    mSelectNum = 1;
                }
                tvNum.setText(String.valueOf(mSelectNum));
                break;
            // Type 2 requests trade parameters, type 3 sends product, SKU and count straight to
            // the points confirm screen without a request, and every other type adds to cart.
            case R.id.tv_submit:
                if (type==2){
                    ApiRequest.getTradeParams(mContext, new MyObserver<BaseResponse<InitOrderBean>>(mContext){
                        @Override
                        public void onSuccess(BaseResponse<InitOrderBean> response) throws IOException {
                            // On a success code the returned order data is serialised to JSON and
                            // handed to the order-confirm screen; other codes go to
                            // NetUtils.loginFailure with the server message.
                            if (NetUtils.isSuccess(response.getCode())) {
                             ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_CONFIRM)
                                     .withString("order_data",new Gson().toJson(response.getData()))
                                     .navigation();


                            } else {
                                NetUtils.loginFailure(PayPopuwindow.this.mContext, response.getMessage(), response.getCode());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // Transport or parsing failures only show a toast.
                            ToastUtils.onFailure(PayPopuwindow.this.mContext, errorMsg);
                        }
                    }, mSelectNum, mSelectSkuBean != null ? mSelectSkuBean.getId() : "");
                } else if (type==3){
                    //兑换不发请求：确认页提交兑换
                    ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_INTEGRAL_STORE_ORDER_CONFIRM)
                            .withString("product_data", new Gson().toJson(mDataBean.getProductExpandAppVo()))
                            .withString("sku_data", new Gson().toJson(mSelectSkuBean))
                            .withInt("num", mSelectNum)
                            .navigation();
                }else {
                    // A successful add-to-cart gives no feedback from this class; only failing
                    // codes are reported through NetUtils.loginFailure.
                    ApiRequest.addProductToCar(mContext, new MyObserver<BaseResponse<String>>(mContext) {
                        @Override
                        public void onSuccess(BaseResponse<String> response) throws IOException {
                            if (!NetUtils.isSuccess(response.getCode())) {
                                NetUtils.loginFailure(PayPopuwindow.this.mContext, response.getMessage(), response.getCode());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            ToastUtils.onFailure(PayPopuwindow.this.mContext, errorMsg);
                        }
                    }, mSelectSkuBean != null ? mSelectSkuBean.getId() : "", mSelectNum);
                }
                // Runs as soon as the request is started, not after its result, so the callbacks
                // use the stored context rather than any popup view.
                dismiss();
                break;
            default:
                break;
        }
    }
}
