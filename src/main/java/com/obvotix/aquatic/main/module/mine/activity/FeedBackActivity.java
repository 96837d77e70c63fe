/*
 * Lets the user write feedback text and attach up to three images, uploads the images, then
 * submits the text with the returned paths. Images are chosen through PictureSelector and shown in
 * ImageSelView. mLocalMediaList mirrors what the view displays: it is replaced on each picker
 * result and trimmed when the view reports a removal. Submitting first uploads the compressed
 * files through UploadUtils, and only in its callback builds and posts the FeedBackReq.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.lib_widget.image.sel.ImageSelView;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.imooc.lib_image_loader.app.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.mine.bean.request.FeedBackReq;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.net.upload.UploadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.image_sel_view)
    ImageSelView imageSelView;
    /**
     * The current selection; it is passed back to the picker so earlier choices appear checked,
     * and it is read at submit time for the compressed paths.
     */
    ArrayList<LocalMedia> mLocalMediaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_back);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The view and the picker both cap the selection at three images, so they cannot disagree
        // on the limit.
        imageSelView.setCloseType(1);
        imageSelView.setAddImage(R.mipmap.module_apply_agency_icon_add_pic);
        imageSelView.setAddName("添加图片");
        imageSelView.setMaxImgCount(3);
        // The view's add tile opens the gallery through this listener.
        imageSelView.setListener(() -> PictureSelector.create(FeedBackActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .enableCrop(false)
                .withAspectRatio(1, 1)
                .selectionMedia(mLocalMediaList) // 传入已选图片
                .maxSelectNum(3)
                .isCamera(true)
                .compress(true)
                .synOrAsy(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mLocalMediaList.clear();
                        mLocalMediaList.addAll(result);
                        imageSelView.clearImg();
                        if (result != null && result.size() > 0) {
                            List<String> datas = new ArrayList<>();
                            for (LocalMedia bean : result) {
                                // Compressed paths are used because compress(true) is set on the
                                // picker; the same paths are uploaded at submit time.
                                datas.add(bean.getCompressPath());
                            }
                            imageSelView.addImgs(datas);
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                }));
        // Removing the same index from the list keeps it matched with the images left in the view.
        imageSelView.setPhotoRemoveListener(position -> {
            mLocalMediaList.remove(position);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("意见反馈");
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        commit();
    }

    /**
     * Feedback text is checked before images, and both are required before any upload starts.
     */
    private void commit() {
        if(TextUtils.isEmpty(etContent.getText().toString())) {
            showToast("请填写反馈信息");
        } else if (mLocalMediaList.size() == 0) {
            showToast("请上传反馈图片");
        } else {
            List<String> uploadImgs = new ArrayList<>();
            for (LocalMedia media : mLocalMediaList) {
                uploadImgs.add(media.getCompressPath());
            }
            // The request is built only after the upload returns its server paths, so the feedback
            // text is read at that moment rather than when commit was tapped.
            UploadUtils.uploadFile(FeedBackActivity.this, uploadImgs, initPaths -> {
                FeedBackReq req = new FeedBackReq();
                req.setFeedbackContent(etContent.getText().toString());
                StringBuffer buffer = new StringBuffer();
                // Joins the paths with commas and no trailing comma; e.g. paths a, b and c become
                // "a,b,c", and a single path gives "a".
                for(int i = 0; i < initPaths.size(); i++) {
                    if (i == initPaths.size() - 1) {
                        buffer.append(initPaths.get(i));
                    } else {
                        buffer.append(initPaths.get(i));
                        buffer.append(",");
                    }
                }
                req.setPhoto(buffer.toString());
                ApiRequest.commitFeedBack(FeedBackActivity.this, new MyObserver<BaseResponse<String>>(FeedBackActivity.this){

                    @Override
                    public void onSuccess(BaseResponse<String> response) throws IOException {
                        // Success finishes the activity; other codes go to loginFailure with the
                        // server's message and code.
                        if (NetUtils.isSuccess(response.getCode())) {
                            ToastUtils.showSuccessToast(FeedBackActivity.this, "提交成功");
                            FeedBackActivity.this.finish();
                        } else {
                            NetUtils.loginFailure(FeedBackActivity.this, response.getMessage(), response.getCode());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errmsg) {
                        ToastUtils.onFailure(FeedBackActivity.this, errmsg);
                    }
                }, req);
            });
        }

    }
}
