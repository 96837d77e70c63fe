/*
 * Password login screen that also leads to code login, registration, the user agreement page and
 * WeChat login. Password login hands phone and password to LoginUtils.login. WeChat login only
 * sends an authorization request, and its outcome comes back as an EventBus event. For that reason
 * the activity registers on the bus in initData and unregisters in onDestroy, and on
 * WX_LOGIN_SUCCESS it finishes login with the token already stored in Hawk.
 */
package com.obvotix.aquatic.main.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_utils.statusbar.StatusBarUtil;
import com.example.ui.BaseActivity;
import com.obvotix.aquatic.R;
import com.obvotix.aquatic.ApiConstants;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.login.utils.LoginUtils;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * 密码登录
 */
public class LoginActivity extends BaseActivity {
    private EditText mEtPhone;
    private EditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        hideTitleRootView();
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_code_login).setOnClickListener(v -> ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_CODE_LOGIN).navigation(this));
        findViewById(R.id.tv_register).setOnClickListener(v -> ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_ACCOUNT_REGISTER).navigation(this));
        // The agreement page is opened with the extras "url" (base URL plus pages/user_protocol)
        // and "title"; ProtocolWebViewActivity shows the title extra as its heading.
        findViewById(R.id.tv_protocol).setOnClickListener(v -> ARouter.getInstance().build(ARouterConstant.USER_PROTOCOL)
                .withString("url", ApiConstants.baseUrl() + "pages/user_protocol")
                .withString("title", "用户协议")
                .navigation(this));
        findViewById(R.id.tv_wx_login).setOnClickListener(v -> wxLogin());
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    private void login() {
        String phone = getStr(mEtPhone);
        String password = getStr(mEtPassword);
        // Phone and password are checked one at a time, so the toast names the field that is
        // missing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showErrorToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showErrorToast(this, "请输入密码");
            return;
        }
        LoginUtils.login(this, phone, password);
    }

    private void wxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // Without the WeChat app installed, no request is sent and a failure toast is shown.
        if (!api.isWXAppInstalled()) {
            ToastUtils.onFailure(this, "您还没有安装微信");
            return;
        }
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info scope; the state value "wx_login" is returned with the authorization
        // response so the receiving side can match it.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    /**
     * WXEntryActivity 微信登录成功（EventConstant.WX_LOGIN_SUCCESS）后已存 token
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventType eventType) {
        // Other event types are ignored; the token is read from Hawk rather than from the event.
        if (eventType.getType() == EventConstant.WX_LOGIN_SUCCESS) {
            LoginUtils.loginSuccess(this, Hawk.get(HawkContants.TOKEN));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
