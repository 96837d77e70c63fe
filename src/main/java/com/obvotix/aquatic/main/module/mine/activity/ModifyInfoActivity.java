/*
 * Lets the user change their avatar and nickname, and opens the password and phone change screens.
 * initData fills the nickname and avatar from the user info cached in Hawk. Picking a picture
 * crops it square and uploads it. The returned file name is stored in mFilePath and shown, but it
 * reaches the server only when the submit view is pressed. Submit sends mFilePath and the nickname
 * through updateInfo. On success it posts MODIFY_INFO_SUCCESS on EventBus and closes the screen.
 */
package com.obvotix.aquatic.main.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.lib_widget.image.RoundImageView;
import com.example.ui.BaseActivity;
import com.example.ui.HeaderColors;
import com.imooc.lib_image_loader.app.GlideEngine;
import com.imooc.lib_image_loader.app.ImageLoaderManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.mine.bean.request.ModifyInfoReq;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.obvotix.aquatic.net.upload.UploadUtils;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ModifyInfoActivity extends BaseActivity {

    @BindView(R.id.iv_portrait)
    RoundImageView ivPortrait;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    /**
     * File name returned by the last avatar upload. It stays null until an upload callback runs
     * and is sent as the icon either way.
     */
    private String mFilePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Hawk returns null when nothing is stored under the key, which is why both lines below
        // check for null.
        UserInfoModel.DataBean userInfo = Hawk.get(HawkContants.USER_INFO);
        // Without cached user info, the field is filled with a fixed default nickname and the
        // avatar is loaded from an empty address.
        etNickname.setText(userInfo != null ? userInfo.getNickname() : "吴彦祖");
        ImageLoaderManager.getInstance().displayImageForCircle(ivPortrait, userInfo != null ? userInfo.getIcon() : "");
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        setMiddleTitleColor(HeaderColors.WHITE);
        // Sets the title text and, unlike the score and limit screens, keeps the base title bar
        // visible.
        setMiddleTitle("设置");
    }


    @OnClick({R.id.rl_portrait, R.id.rl_modify_password, R.id.rl_modify_phone, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_portrait:
                // Opens the image gallery with the camera allowed and one pick at most. It crops
                // to a 1:1 ratio and compresses the picture before returning the result.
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
                                // Only the first pick is used. Since cropping is on, its cut path
                                // is uploaded rather than the original file.
                                if (result != null && result.size() > 0) {
                                    String cutPath = result.get(0).getCutPath();
                                    uploadAvatar(cutPath);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.rl_modify_password:
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_CHANGE_PWD).navigation(this);
                break;
            case R.id.rl_modify_phone:
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_REPLACE_PHONE).navigation(this);
                break;
            case R.id.tv_modify:
                ModifyInfoReq modifyInfoReq = new ModifyInfoReq();
                // Submit is refused only when both the new avatar and the nickname are empty. For
                // example, a new avatar with a cleared nickname still sends an empty nickname.
                if (TextUtils.isEmpty(mFilePath) && TextUtils.isEmpty(etNickname.getText().toString())) {
                    showToast("修改信息不能为空！");
                    return;
                }
                // Null when no avatar was uploaded in this screen.
                modifyInfoReq.setIcon(mFilePath);
                modifyInfoReq.setNickname(etNickname.getText().toString());
                ApiRequest.updateInfo(this, new MyObserver<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) throws IOException {
                        if (NetUtils.isSuccess(baseResponse.getCode())) {
                            ToastUtils.showSuccessToast(ModifyInfoActivity.this, "修改成功");
                            // Tells any EventBus subscribers that the info changed. The event
                            // carries no data, so listeners must fetch whatever they need.
                            EventBus.getDefault().post(new EventType(EventConstant.MODIFY_INFO_SUCCESS, null));
                            ModifyInfoActivity.this.finish();
                        } else {
                            // A non-success code goes to loginFailure with the server's message
                            // and code, and the screen stays open.
                            NetUtils.loginFailure(ModifyInfoActivity.this, baseResponse.getMessage(), baseResponse.getCode());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils.onFailure(ModifyInfoActivity.this, errorMsg);
                    }
                }, modifyInfoReq);
                break;
        }
    }

    /**
     * Wraps the single cropped path in a list for the uploader. The callback takes the first
     * returned name as the new avatar.
     */
    private void uploadAvatar(String cutPath) {
        List<String> filePaths = new ArrayList<>();
        filePaths.add(cutPath);
        UploadUtils.uploadFile(this, filePaths, fileNames -> {
            // Only the local field and the image change here. The server keeps the old avatar
            // until tv_modify succeeds.
            mFilePath = fileNames.get(0);
            ImageLoaderManager.getInstance().displayImageForView(ivPortrait, mFilePath);
        });
    }
}
