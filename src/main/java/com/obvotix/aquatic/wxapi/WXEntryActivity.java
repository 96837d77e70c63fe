/*
 * Handles the WeChat SDK's callbacks for the app's auth and share requests. onCreate and
 * onNewIntent both pass the launching intent to wxapi, and wxapi calls back onResp. A successful
 * auth response's code is sent to the server by getWxLoginInfo, and a successful share posts
 * SHARE_SUCCESS on EventBus. The activity finishes after every response, so the login result
 * arrives later through Hawk and EventBus.
 */
package com.obvotix.aquatic.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.lib_utils.log.LogUtils;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.login.bean.LoginModel;
import com.obvotix.aquatic.main.module.login.bean.request.WxLoginRequest;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxapi;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent returns this one and not the intent
        // that first started the activity.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // handleIntent reads the SDK result carried in the intent and calls onReq or onResp on
        // this handler.
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("wx_login", "code=" + baseResp.errCode);
        LogUtils.e("wx_login", "type=" + baseResp.getType());
        // Every other result, such as cancel or denial, skips both branches and goes straight to
        // finish with no message.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // type 1: auth (login), type 2: share
            if (ConstantsAPI.COMMAND_SENDAUTH == baseResp.getType()) {
                // The cast holds only because COMMAND_SENDAUTH responses are auth responses. Their code is
                // what the server uses to complete the login.
                SendAuth.Resp loginResp = (SendAuth.Resp) baseResp;
                String code = loginResp.code;
                LogUtils.e("wxlogin", "code received");
                getWxLoginInfo(code);
            } else if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType()) {
                showToast(this, "分享成功");
                EventBus.getDefault().post(new EventType(EventConstant.SHARE_SUCCESS, null));
            }
        }
        // Runs on success, error and cancel alike. The login outcome is reported through Hawk and
        // EventBus (a failed login by a toast), not through this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wxapi is always set here, because onCreate runs before onDestroy.
        wxapi.unregisterApp();
    }

    private void getWxLoginInfo(String code) {
        WxLoginRequest wxLoginRequest = new WxLoginRequest();
        wxLoginRequest.setCode(code);
        wxLoginRequest.setType(1);
        ApiRequest.wxLogin(this, new MyObserver<BaseResponse<LoginModel.DataBean>>(this, false) {
            @Override
            public void onSuccess(BaseResponse<LoginModel.DataBean> baseResponse) throws IOException {
                // The call can complete at the transport level while the server still reports
                // failure; in that case the server's message is shown and nothing is stored.
                if (NetUtils.isSuccess(baseResponse.getCode())) {
                    Hawk.put(HawkContants.IS_LOGIN, true);
                    // Both Hawk values are written before the event is posted, so a subscriber
                    // handling WX_LOGIN_SUCCESS already finds IS_LOGIN and TOKEN set.
                    Hawk.put(HawkContants.TOKEN, baseResponse.getData().getToken());
                    EventBus.getDefault().post(new EventType(EventConstant.WX_LOGIN_SUCCESS, null));
                } else {
                    // The application context is used because this activity has usually finished
                    // by the time the server replies.
                    showToast(getApplicationContext(), baseResponse.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                // This screen has finished by now, so the toast is shown on the application.
                showToast(getApplicationContext(), s);
            }
        }, wxLoginRequest);
    }

    private void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
