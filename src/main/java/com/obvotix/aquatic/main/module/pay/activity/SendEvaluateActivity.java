/*
 * Lets the user review an order with text, up to five photos and one video of at most five
 * minutes, then posts that review for every SKU in the order. On start it reads the order number,
 * fetches the order detail and lists its items, and the loaded detail is the only source of the
 * SKU list sent later. The picker callbacks and remove callbacks keep mLocalMediaList and
 * mLocalVideoList in step with the two selector views, and submit reads those lists. Submitting
 * runs as a fixed chain: upload the photos, then the video if one is chosen, then post the review
 * with the returned URLs.
 */
package com.obvotix.aquatic.main.module.pay.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.example.lib_chatui.chat.utils.ImageUtils;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.example.lib_widget.image.sel.ImageSelView;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.imooc.lib_image_loader.app.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.pay.adapter.OrderDetailSkuAdapter;
import com.obvotix.aquatic.main.module.pay.bean.CommentProductRequest;
import com.obvotix.aquatic.main.module.pay.bean.OrderDetailBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.main.module.utils.Utils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.net.upload.UploadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布评价
 */
public class SendEvaluateActivity extends BaseActivity {
    /**
     * Filled by the ARouter injector from the "orderSn" extra; initView reads the same extra again
     * before loadOrderDetail sends it.
     */
    @Autowired
    String orderSn;// 订单编号

    @BindView(R.id.tv_et_num)
    TextView tvEtNum;
    @BindView(R.id.rv_sku)
    RecyclerView rvSku;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.image_sel_view)
    ImageSelView imageSelView;
    @BindView(R.id.video_sel_view)
    ImageSelView videoSelView;

    private OrderDetailBean mOrderDetailBean;
    private OrderDetailSkuAdapter mSkuAdapter;

    /**
     * Photos currently chosen, in picker order. The list is handed back to the picker as its
     * preselection and read by onViewClicked for upload; the picker caps it at five.
     */
    ArrayList<LocalMedia> mLocalMediaList = new ArrayList<>();
    /**
     * The chosen video, zero or one entry; its original path, not a compressed one, is what gets
     * uploaded.
     */
    ArrayList<LocalMedia> mLocalVideoList = new ArrayList<>();

    /**
     * Wires the two media pickers, their remove callbacks and the text counter. The image picker
     * opens with mLocalMediaList preselected, allows up to five images, offers the camera and
     * compresses them. The video picker allows one clip and caps in-app recording at 300 seconds.
     */
    @Override
    protected void setListener() {
        // 添加图片
        imageSelView.setListener(() -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .selectionMedia(mLocalMediaList)
                .maxSelectNum(5)
                .isCamera(true)
                .compress(true)
                .synOrAsy(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Replaces rather than appends: the picker was given the old selection, so
                        // result is the full new set. The view is cleared first and refilled from
                        // the compressed paths, the same paths onViewClicked uploads.
                        mLocalMediaList.clear();
                        mLocalMediaList.addAll(result);
                        imageSelView.clearImg();
                        if (result.size() > 0) {
                            List<String> temp = new ArrayList<>();
                            for (LocalMedia media : result) {
                                temp.add(media.getCompressPath());
                            }
                            imageSelView.addImgs(temp);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                }));
        // 移除图片
        imageSelView.setPhotoRemoveListener(i -> {
            // Drops entry i from mLocalMediaList, the list that submit uploads from.
            mLocalMediaList.remove(i);
        });
        // EditText输入监听
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, so 42 characters give "42/300". The count
                // is only displayed; no limit is applied here.
                if (TextUtils.isEmpty(s.toString())) {
                    tvEtNum.setText("0/300");
                } else {
                    tvEtNum.setText(s.toString().length() + "/300");
                }
            }
        });
        // 添加视频
        videoSelView.setListener(() -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .selectionMedia(mLocalVideoList)
                .maxSelectNum(1)
                .recordVideoSecond(300)
                .compress(true)
                .synOrAsy(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Cleared before any check, so an empty pick or a rejected long clip
                        // leaves no video selected.
                        mLocalVideoList.clear();
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        // Duration is in milliseconds, so the limit is 300 000 ms, five minutes; a
                        // 301 000 ms clip is rejected with a toast.
                        if (media.getDuration() > 300 * 1000) {
                            ToastUtils.onFailure(SendEvaluateActivity.this, "请选择5分钟以内的视频！");
                            return;
                        }
                        mLocalVideoList.add(media);
                        LogUtils.e("评价", "视频地址:" + media.getPath());
                        // A frame from the video is saved to the cache and its file path is shown
                        // as the selector's thumbnail; the upload still uses media.getPath().
                        Bitmap videoThumb = Utils.getVideoThumb(media.getPath());
                        String thumbPath = ImageUtils.keepBitmapToCache(SendEvaluateActivity.this, videoThumb);
                        videoSelView.addImg(thumbPath);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                }));
        // 移除视频
        videoSelView.setPhotoRemoveListener(i -> {
            // Removing the video makes submit skip the second upload and commit photos only.
            mLocalVideoList.remove(i);
        });
    }

    @Override
    protected void initView() {
        // Configures both selectors with five photo slots and one video slot, matching the picker
        // limits, each with its own add-button image and label.
        imageSelView.setCloseType(1);
        imageSelView.setAddImage(R.mipmap.send_evaluate_upload_photo_bg);
        imageSelView.setAddName("上传图片");
        imageSelView.setMaxImgCount(5);
        videoSelView.setCloseType(1);
        videoSelView.setAddImage(R.mipmap.send_evaluate_upload_video_bg);
        videoSelView.setAddName("上传视频");
        videoSelView.setMaxImgCount(1);
        // Read here because the request in loadOrderDetail sends orderSn.
        orderSn = getIntent().getStringExtra("orderSn");
        initSkuRecyclerView();
        loadOrderDetail();
    }

    @Override
    protected void initData() {
    }

    /**
     * Starts with an empty list; loadOrderDetail later fills it with the order's items.
     */
    private void initSkuRecyclerView() {
        mSkuAdapter = new OrderDetailSkuAdapter(new ArrayList<>());
        rvSku.setLayoutManager(new LinearLayoutManager(this));
        mSkuAdapter.bindToRecyclerView(rvSku);
    }

    private void loadOrderDetail() {
        // Fetches the order by orderSn. A response with a non-success code is ignored without a
        // message, which leaves mOrderDetailBean null and keeps submit blocked; transport failures
        // show a toast.
        ApiRequest.getOrderDetail(SendEvaluateActivity.this, new MyObserver<BaseResponse<OrderDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<OrderDetailBean> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    mOrderDetailBean = response.getData();
                    // commit reads mOrderDetailBean, so submitting waits until this load has
                    // succeeded with data.
                    if (mOrderDetailBean == null) {
                        return;
                    }
                    mSkuAdapter.setNewData(mOrderDetailBean.getOrderItemVoList());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                ToastUtils.onFailure(SendEvaluateActivity.this, message);
            }
        }, orderSn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife is bound before super.onCreate, so the bound views
        // already exist for anything the base class runs during onCreate.
        setContentView(R.layout.activity_send_evaluate);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("商品评价");
    }

    /**
     * Posts the review. skuId joins each item's SKU id with commas and no trailing comma: SKUs 11,
     * 12 and 13 give "11,12,13", and a single SKU gives "11". Files arrive in upload order, photos
     * (type 0) before the video (type 1). Success shows a toast and closes the screen; other codes
     * go to NetUtils.loginFailure with the message and code.
     */
    private void commit(List<CommentProductRequest.FileBean> files) {
        CommentProductRequest request = new CommentProductRequest();
        request.setContent(getStr(etContent));
        // skuId
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mOrderDetailBean.getOrderItemVoList().size(); i++) {
            // The last element is appended without a separator, which keeps the trailing comma
            // off.
            if (i == mOrderDetailBean.getOrderItemVoList().size() - 1) {
                sb.append(mOrderDetailBean.getOrderItemVoList().get(i).getProductSkuId());
            } else {
                sb.append(mOrderDetailBean.getOrderItemVoList().get(i).getProductSkuId());
                sb.append(",");
            }
        }
        request.setSkuId(sb.toString());
        request.setFileDtoList(files);
        ApiRequest.commentProduct(SendEvaluateActivity.this, new MyObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    ToastUtils.showSuccessToast(SendEvaluateActivity.this, "提交成功！");
                    SendEvaluateActivity.this.finish();
                } else {
                    NetUtils.loginFailure(SendEvaluateActivity.this, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                ToastUtils.onFailure(SendEvaluateActivity.this, message);
            }
        }, request);
    }

    /**
     * Submit chain. Empty text or an order detail that has not loaded stops it before any upload.
     * uploadFile is called even with an empty photo list, and its callback builds type-0 entries
     * in result order. Only then is the video uploaded and appended as type 1, so commit runs
     * once, after both uploads.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (TextUtils.isEmpty(getStr(etContent))) {
            showToast("请输入评论内容!");
            return;
        }
        // The reviewed SKUs come from the order detail, so nothing is sent before it has loaded.
        if (mOrderDetailBean == null) {
            return;
        }
        // 优先上传图片
        List<String> ims = new ArrayList<>();
        for (LocalMedia media : mLocalMediaList) {
            ims.add(media.getCompressPath());
        }
        UploadUtils.uploadFile(this, ims, result -> {
            List<CommentProductRequest.FileBean> fileBeanList = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                CommentProductRequest.FileBean fileBean = new CommentProductRequest.FileBean();
                fileBean.setType(0);
                fileBean.setUrl(result.get(i));
                fileBeanList.add(fileBean);
            }
            if (mLocalVideoList.size() > 0) {
                List<String> videos = new ArrayList<>();
                videos.add(mLocalVideoList.get(0).getPath());
                UploadUtils.uploadFile(SendEvaluateActivity.this, videos, videoUrls -> {
                    // Only the first returned URL is used, matching the single video sent.
                    String url = videoUrls.get(0);
                    CommentProductRequest.FileBean fileBean = new CommentProductRequest.FileBean();
                    fileBean.setType(1);
                    fileBean.setUrl(url);
                    fileBeanList.add(fileBean);
                    commit(fileBeanList);
                });
            } else {
                commit(fileBeanList);
            }
        });
    }
}
