/*
 * Collects an expert's application: text fields, a gender choice, a field of expertise picked from
 * a fetched list, and four photos. Each photo is picked, cropped, compressed and uploaded, and the
 * path returned by the upload is stored. Tapping the expertise row fetches the disease
 * classifications and opens the picker. Tapping a photo runs selectFile and then uploadFile, whose
 * callback sets the matching path field and shows the image. Submit checks the required inputs in
 * a fixed order and stops with a toast at the first empty one; otherwise it sends the request and
 * closes the screen on success.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.lib_widget.pickerview.view.OptionsPickerView;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.imooc.lib_image_loader.app.GlideEngine;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.module.homepage.bean.HomeAnimalClassifyBean;
import com.obvotix.aquatic.main.module.mine.bean.request.ProfessorApplyRequest;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.net.upload.UploadUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 专家入驻界面
 */

public class ApplyAgencyJoinActivity extends BaseActivity {
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.et_telphone)
    EditText etTelphone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_wxcode)
    EditText etWxcode;
    @BindView(R.id.et_work_year)
    EditText etWorkYear;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_certification)
    ImageView ivCertification;
    @BindView(R.id.iv_idcard)
    ImageView ivIdcard;
    @BindView(R.id.iv_idcard_reverse)
    ImageView ivIdcardReverse;
    @BindView(R.id.iv_real_portrait)
    ImageView ivRealPortrait;

    /**
     * Created once in initView and reused; each expertise fetch sets its items again before
     * showing it.
     */
    private OptionsPickerView mPickerView;
    /**
     * Paths reported by the upload callback, empty until the matching upload completes. The
     * certificate path is never checked, so submit may send it as null.
     */
    private String mCertificationPath;
    private String mIdObservePath;
    private String mIdReversePath;
    private String mAvatar;
    /**
     * Id of the chosen classification, set only by the picker listener; submit refuses while it is
     * empty.
     */
    private String mFieldId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_agency_join);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // Only constructs the picker; its items arrive later in initSpecialData.
        mPickerView = new OptionsPickerView(this);
    }

    private void initSpecialData() {


        // Runs on every tap of the expertise row, so each tap fetches the list again and reopens
        // the picker.
        ApiRequest.getDiseaseClassify(this, new MyObserver<BaseResponse<List<HomeAnimalClassifyBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<HomeAnimalClassifyBean>> response) throws IOException {
                if (NetUtils.isSuccess(response.getCode())) {
                    // Names are copied in server order, so a picker index points to the same index
                    // in response.getData().
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        list.add(response.getData().get(i).getName());
                    }

                    mPickerView.setPicker(list);
                    mPickerView.setCancelable(true);
                    mPickerView.setCyclic(false);
                    mPickerView.show();
                    // The listener captures this response, so a selection reads the id from the
                    // same list that filled the picker.
                    mPickerView.setOnoptionsSelectListener((options1, options2, options3) -> {
                        // mFieldId is the only value the submit check requires from this picker.
                        // The text view just mirrors the chosen name.
                        mFieldId = response.getData().get(options1).getId();
                        tvSpecial.setText(list.get(options1));
                    });

                } else {

                    // A non-success code goes to NetUtils.loginFailure with the server message
                    // instead of a toast here.
                    NetUtils.loginFailure(ApplyAgencyJoinActivity.this, response.getMessage(), response.getCode());
                }


            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(ApplyAgencyJoinActivity.this, errorMsg);
            }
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
        // super.setStatusBar is not called, so only these three steps style the header.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.RED);
        setMiddleTitle("申请专家入驻");
    }


    /**
     * One handler serves all six bound views; the binding class routes each click here, and the
     * switch dispatches on the view id.
     */
    @OnClick({R.id.iv_certification, R.id.tv_commit, R.id.iv_idcard, R.id.iv_idcard_reverse, R.id.iv_real_portrait, R.id.rl_select_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Checks run in this order, and the first empty value toasts and returns: name,
                // phone, work years, address, expertise, introduction, ID front, ID back,
                // portrait. The WeChat id and certificate are never checked.
                if (TextUtils.isEmpty(getStr(etName))) {
                    showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(getStr(etTelphone))) {
                    showToast("请填写联系电话");
                    return;
                }
                if (TextUtils.isEmpty(getStr(etWorkYear))) {
                    showToast("请填写工作年限");
                    return;
                }
                if (TextUtils.isEmpty(getStr(etAddress))) {
                    showToast("请填写家庭住址");
                    return;
                }

                if (TextUtils.isEmpty(mFieldId)) {
                    showToast("请选择擅长领域");
                    return;
                }
                if (TextUtils.isEmpty(getStr(etContent))) {
                    showToast("请填写自我介绍");
                    return;
                }
                if (TextUtils.isEmpty(mIdObservePath)) {
                    showToast("请上传身份证正面");
                    return;
                }


                if (TextUtils.isEmpty(mIdReversePath)) {
                    showToast("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(mAvatar)) {
                    showToast("请上传真实头像");
                    return;
                }

                ProfessorApplyRequest request = new ProfessorApplyRequest();
                request.setAddress(getStr(etAddress));
                request.setCertificate(mCertificationPath);
                request.setField(mFieldId);
                // Gender is 1 when the male button is checked and 2 otherwise, including when
                // neither button is checked.
                request.setGender(rbMan.isChecked() ? 1 : 2);
                request.setIcon(mAvatar);
                // idcardF takes the reverse-side path and idcardZ the front-side path.
                request.setIdcardF(mIdReversePath);
                request.setIdcardZ(mIdObservePath);
                request.setPhonenumber(getStr(etTelphone));
                request.setWorkYear(getStr(etWorkYear));
                request.setName(getStr(etName));
                request.setWxid(getStr(etWxcode));
                request.setSelfIntroduction(getStr(etContent));


                ApiRequest.applyProfessor(this, new MyObserver<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) throws IOException {
                        if (NetUtils.isSuccess(response.getCode())) {
                            // On success a toast is shown and the activity finishes, dropping the
                            // form.
                            ToastUtils.showSuccessToast(ApplyAgencyJoinActivity.this, "提交成功");
                            finish();
                        } else {

                            NetUtils.loginFailure(ApplyAgencyJoinActivity.this, response.getMessage(), response.getCode());
                        }


                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.onFailure(ApplyAgencyJoinActivity.this, errorMsg);
                    }
                }, request);

                break;
            case R.id.iv_certification:
                // Each photo view passes its own listener, so the upload result fills only that
                // view's path field and image.
                selectFile(new OnUploadCompleteListener() {
                    @Override
                    public void complete(String path) {
                        mCertificationPath = path;
                        ImageLoaderManager.getInstance().displayImageForView(ivCertification, mCertificationPath);
                    }
                });
                break;

            case R.id.iv_idcard:
                selectFile(new OnUploadCompleteListener() {
                    @Override
                    public void complete(String path) {
                        mIdObservePath = path;
                        ImageLoaderManager.getInstance().displayImageForView(ivIdcard, mIdObservePath);
                    }
                });
                break;

            case R.id.iv_idcard_reverse:
                selectFile(new OnUploadCompleteListener() {
                    @Override
                    public void complete(String path) {

                        mIdReversePath = path;
                        ImageLoaderManager.getInstance().displayImageForView(ivIdcardReverse, mIdReversePath);

                    }
                });
                break;

            case R.id.iv_real_portrait:
                selectFile(new OnUploadCompleteListener() {
                    @Override
                    public void complete(String path) {

                        mAvatar = path;
                        ImageLoaderManager.getInstance().displayImageForView(ivRealPortrait, mAvatar);

                    }
                });
                break;
            case R.id.rl_select_special:
                initSpecialData();
                break;
        }
    }

    /**
     * 选择照片并上传
     */
    private void selectFile(OnUploadCompleteListener listener) {

        // Picks one image from the gallery or camera, cropped to a 1:1 square and compressed.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .maxSelectNum(1)
                .isCamera(true)
                .compress(true)
                .synOrAsy(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调

                        if (result != null && result.size() > 0) {
                            // The cropped file is used because enableCrop(true) is set; with
                            // maxSelectNum(1) only the first item exists.
                            String path = result.get(0).getCutPath();
                            uploadFile(path, listener);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }

                });
    }

    /**
     * 上传照片
     */
    private void uploadFile(String path, OnUploadCompleteListener listener) {
        // Wraps the single path in a list for the batch upload, then passes only the first
        // uploaded path to the listener.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        UploadUtils.uploadFile(ApplyAgencyJoinActivity.this, paths, uploadedPaths -> listener.complete(uploadedPaths.get(0)));
    }

    /**
     * Receives the uploaded path for one photo slot; each of the four photo click cases supplies
     * its own implementation.
     */
    interface OnUploadCompleteListener {
        void complete(String path);
    }
}
