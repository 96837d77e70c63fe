/*
 * Collects a refund or return-and-refund request for an order passed in as JSON. initView parses
 * the order, shows its items and wires item taps. Each tap toggles an item's check flag and its
 * place in mSelBean, then countPrice refreshes the list, the select-all icon and both totals. The
 * image picker and the proof strip stay in step through mLocalMediaList. Submitting checks the
 * inputs, uploads the compressed images, then posts the request with the upload results and
 * selected SKU ids, and on success opens the result page and closes.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_widget.image.sel.ImageSelView;
import com.example.lib_widget.pickerview.view.OptionsPickerView;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.google.gson.Gson;
import com.imooc.lib_image_loader.app.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.pay.adapter.SqtkProductAdapter;
import com.obvotix.aquatic.main.module.pay.bean.ApplySellServiceRequest;
import com.obvotix.aquatic.main.module.pay.bean.OrderDetailBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.net.upload.UploadUtils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款/退货退款
 */
public class SqtkActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_select)
    ImageView ivSelectAll;     // 全部选择按钮
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;    // 合计
    @BindView(R.id.image_sel_view)
    ImageSelView imageSelView;   // 凭证选择
    @BindView(R.id.tv_total_price2)
    TextView tvTotalPrice2;     // 退款金额
    @BindView(R.id.tv_reason)
    TextView tvReason;          // 申请退款理由
    @BindView(R.id.et_describe)
    EditText etDescribe;         // 描述

    /**
     * Raw order JSON from the "order_json" extra, parsed once in initView.
     */
    String beanJson;

    /**
     * The "type" extra, 0 when absent. SqshActivity sends 1 for refund only and 0 for return and
     * refund, and the value goes unchanged into the request's return type.
     */
    int returnType;
    private OptionsPickerView mPickerView;            // 选择理由

    /**
     * Ticked items, the same objects as in mDataList. Each entry adds to the totals and
     * contributes one SKU id on submit.
     */
    private List<OrderDetailBean.OrderItemVoListBean> mSelBean = new ArrayList<>();
    private SqtkProductAdapter sqtkProductAdapter;

    private OrderDetailBean mOrderDetailBean;

    /**
     * Positions reported by the adapter's child-click callback are used as indexes into this list.
     */
    private List<OrderDetailBean.OrderItemVoListBean> mDataList;   // 用来控制列表数据，主要是状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_sqtk);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView() {
        returnType = getIntent().getIntExtra("type", 0);
        beanJson = getIntent().getStringExtra("order_json");
        // Gson maps the JSON written by SqshActivity back into an order; everything below needs
        // its item list.
        mOrderDetailBean = new Gson().fromJson(beanJson, OrderDetailBean.class);

        sqtkProductAdapter = new SqtkProductAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        sqtkProductAdapter.bindToRecyclerView(rv);
        mDataList = mOrderDetailBean.getOrderItemVoList();

        sqtkProductAdapter.setNewData(mDataList);

        mPickerView = new OptionsPickerView(this);
        imageSelView.setCloseType(1);
        imageSelView.setAddImage(R.mipmap.module_apply_agency_icon_add_pic);
        imageSelView.setAddName("上传凭证");
        // Four proofs at most, matching maxSelectNum in the picker.
        imageSelView.setMaxImgCount(4);

        sqtkProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // 点击选择按钮
            if (view.getId() == R.id.ll_item) {
                // Flipping the item's flag and its membership in mSelBean together keeps the two
                // in step.
                OrderDetailBean.OrderItemVoListBean orderItemVoListBean = mDataList.get(position);
                if (orderItemVoListBean.isCheck()) {
                    mSelBean.remove(orderItemVoListBean);
                    orderItemVoListBean.setCheck(false);
                } else {
                    mSelBean.add(orderItemVoListBean);
                    orderItemVoListBean.setCheck(true);
                }
                // Redraws the list so the new check mark shows, and recomputes both totals.
                countPrice();
            }
        });

    }

    /**
     * Chosen proof images, in the same order as the thumbnails. They are handed back to the picker
     * as its preselection and read again on submit.
     */
    ArrayList<LocalMedia> mLocalMediaList = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        // Opening with mLocalMediaList preselected lets the user edit the current set rather than
        // start over.
        imageSelView.setListener(() -> {
            PictureSelector.create(SqtkActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .enableCrop(false)
                    .withAspectRatio(1, 1)
                    .selectionMedia(mLocalMediaList)
                    .maxSelectNum(4)
                    .isCamera(true)
                    .compress(true)
                    .synOrAsy(false)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The result replaces the old set, and the strip is cleared and
                            // refilled from compressed paths, so both hold the same images in the
                            // same order.
                            mLocalMediaList.clear();
                            mLocalMediaList.addAll(result);

                            imageSelView.clearImg();
                            if (result != null && result.size() > 0) {
                                List<String> list = new ArrayList<>();
                                for (LocalMedia localMedia : result) {
                                    list.add(localMedia.getCompressPath());
                                }
                                imageSelView.addImgs(list);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        });

        // 图片删除状态监听
        imageSelView.setPhotoRemoveListener(position -> {
            // Drops the matching entry so a later submit uploads only the images still shown.
            mLocalMediaList.remove(position);
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitle("申请退款");
        setMiddleTitleColor(HeaderColors.RED);
    }

    @OnClick({R.id.iv_select, R.id.tv_submit, R.id.ll_select_reason})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // 全选 或者 全不选

                if (ivSelectAll.isSelected()) {
                    ivSelectAll.setSelected(false);
                    mSelBean.clear();
                    // 全不选
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setCheck(false);
                    }
                } else {
                    // 全选
                    ivSelectAll.setSelected(true);
                    mSelBean.clear();
                    for (int i = 0; i < mDataList.size(); i++) {
                        mSelBean.add(mDataList.get(i));
                        mDataList.get(i).setCheck(true);
                    }
                }
                countPrice();

                break;
            case R.id.tv_submit:
                // 退款申请

                if (TextUtils.isEmpty(getStr(tvReason))) {
                    showToast("请选择退款原因");
                    return;
                }
                if (mLocalMediaList.size() == 0) {
                    showToast("请上传凭证");
                    return;
                }
                if (mSelBean.size() == 0) {
                    showToast("请选择退款商品");
                    return;
                }

                List<String> pathUrl = new ArrayList<>();
                for (LocalMedia localMedia : mLocalMediaList) {
                    pathUrl.add(localMedia.getCompressPath());
                }
                // The request is built inside the upload callback, so it is sent only after the
                // upload reports back with returnArr.
                UploadUtils.uploadFile(this, pathUrl, returnArr -> {
                    ApplySellServiceRequest applySellServiceRequest = new ApplySellServiceRequest();
                    applySellServiceRequest.setDescription(getStr(etDescribe));

                    // The order number comes from the parsed order, not from a separate extra.
                    applySellServiceRequest.setOrderSn(mOrderDetailBean.getOrderSn());

                    // 原因类型
                    applySellServiceRequest.setReason(getStr(tvReason));
                    applySellServiceRequest.setReturnType(returnType);

                    // 申请商品id
                    List<String> skuIds = new ArrayList<>();
                    // One SKU id per selected item, in selection order. For example, ticking B
                    // then A sends B's id first; select-all sends list order.
                    for (OrderDetailBean.OrderItemVoListBean bean : mSelBean) {
                        skuIds.add(bean.getProductSkuId());
                    }
                    applySellServiceRequest.setSkuIdList(skuIds);
                    // 凭证
                    List<String> proofPics = new ArrayList();
                    for (int i = 0; i < returnArr.size(); i++) {
                        proofPics.add(returnArr.get(i));
                    }
                    applySellServiceRequest.setProofPics(proofPics);

                    MyObserver<BaseResponse<String>> observer = new MyObserver<BaseResponse<String>>(
                            SqtkActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse<String> response) throws IOException {
                            // On success the form closes after opening the result page, so going
                            // back skips it.
                            if (NetUtils.isSuccess(response.getCode())) {
                                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_STORE_ORDER_RESULT).navigation();
                                finish();

                            } else {
                                NetUtils.loginFailure(SqtkActivity.this, response.getMessage(), response.getCode());
                            }

                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {

                            ToastUtils.onFailure(SqtkActivity.this, errorMsg);
                        }
                    };
                    // Inside the lambda, this still refers to the activity.
                    ApiRequest.applySellService(this, observer, applySellServiceRequest);
                });


                break;
            case R.id.ll_select_reason:
                // The list is rebuilt on each tap, and options1 indexes into it. For example, 0
                // sets 商品质量问题 and 3 sets 不想要了.
                List<String> list = new ArrayList<>();
                list.add("商品质量问题");
                list.add("收到商品破损");
                list.add("商品错发/漏发");
                list.add("不想要了");
                list.add("收到商品描述不符");
                mPickerView.setPicker(list);
                mPickerView.setCancelable(true);//点击空白是否可以关闭pickerview
                mPickerView.setCyclic(false);
                mPickerView.show();
                mPickerView.setOnoptionsSelectListener((options1, option2, options3) ->
                        tvReason.setText(list.get(options1))

                );
                break;
        }
    }

    /**
     * Sums the selected items, using the VIP price when the Hawk "member" flag is true and the
     * normal price otherwise. Prices are strings summed as decimals. For example, 12.5 and 30 give
     * "¥42.5", 19.9 x 3 gives "¥59.7", and 42 alone shows as "¥42.0".
     */
    private void countPrice() {
        // Runs before summing, so changed check flags redraw even when nothing is selected.
        sqtkProductAdapter.notifyDataSetChanged();

        BigDecimal money = BigDecimal.ZERO;
        for (OrderDetailBean.OrderItemVoListBean orderItem : mSelBean) {

            // true 代表的会员
            if ((boolean) Hawk.get("member")) {
                // Each item adds unit price times quantity. The quantity string must parse as an
                // int, such as "3".
                money = money.add(new BigDecimal(orderItem.getSkuVipPrice()).multiply(BigDecimal.valueOf(Integer.parseInt(orderItem.getSkuQuantity()))));
            } else {
                money = money.add(new BigDecimal(orderItem.getSkuPrice()).multiply(BigDecimal.valueOf(Integer.parseInt(orderItem.getSkuQuantity()))));
            }
        }
        // Both counts are 0 for an empty item list, so the icon then shows selected.
        ivSelectAll.setSelected(mSelBean.size() == mDataList.size());

        tvTotalPrice.setText("¥" + money.doubleValue());
        tvTotalPrice2.setText("¥" + money.doubleValue());
    }

}
