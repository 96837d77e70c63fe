/*
 * Shared login path for the password, code, WeChat and registration screens. login calls the
 * password endpoint and, on a success code, passes the token to loginSuccess. loginSuccess stores
 * the token and the login flag, then loadUserInfo fetches the profile into Hawk and runs a
 * callback that opens the main page on a fresh task. At each step, non-success server codes go to
 * NetUtils.loginFailure and transport errors to a failure toast.
 */
package com.obvotix.aquatic.main.module.login.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.observer.MyObserver;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.login.bean.LoginModel;
import com.obvotix.aquatic.main.module.login.bean.UserInfoModel;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

/**
 * 登录成功后的处理：保存 token 与用户信息，进入主页
 */
public class LoginUtils {

    /**
     * 手机号密码登录，成功后同 loginSuccess
     */
    public static void login(Activity activity, String phone, String password) {
        ApiRequest.login(activity, phone, password, new MyObserver<LoginModel>(activity, true) {
            @Override
            public void onSuccess(LoginModel loginModel) throws IOException {
                if (NetUtils.isSuccess(loginModel.getCode())) {
                    loginSuccess(activity, loginModel.getData().getToken());
                } else {
                    NetUtils.loginFailure(activity, loginModel.getMessage(), loginModel.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(activity, errorMsg);
            }
        });
    }

    /**
     * 保存 token，取用户信息后进入主页并关闭登录相关页面
     */
    public static void loginSuccess(Activity activity, String token) {
        // The token and IS_LOGIN are written before the info request, so they stay set even if
        // that request fails and the main page never opens.
        Hawk.put(HawkContants.TOKEN, token);
        Hawk.put(HawkContants.IS_LOGIN, true);
        loadUserInfo(activity, () -> {
            ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_MAIN)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(activity);
            activity.finish();
        });
    }

    /**
     * 从 /sso/info 取用户信息存入 Hawk（userInfo、user_id、member），成功后执行 onLoaded
     */
    public static void loadUserInfo(Context context, Runnable onLoaded) {
        ApiRequest.ssoinfo(context, new MyObserver<UserInfoModel>(context) {
            @Override
            public void onSuccess(UserInfoModel model) throws IOException {
                if (NetUtils.isSuccess(model.getCode())) {
                    UserInfoModel.DataBean userInfo = model.getData();
                    Hawk.put(HawkContants.USER_INFO, userInfo);
                    Hawk.put(HawkContants.USER_ID, userInfo.getId());
                    Hawk.put(HawkContants.MEMBER, userInfo.getMemberLevelVo() != null);
                    // Runs only after the Hawk writes, so the main page can read the stored user
                    // info; on a non-success code the callback never runs.
                    onLoaded.run();
                } else {
                    NetUtils.loginFailure(context, model.getMessage(), model.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(context, errorMsg);
            }
        });
    }
}
