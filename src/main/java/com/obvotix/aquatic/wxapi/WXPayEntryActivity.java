/*
 * Receives the WeChat SDK's payment result, shows it to the user as a toast and reports it to the
 * rest of the app through sticky EventBus events. The intent from onCreate or onNewIntent goes to
 * api.handleIntent, which calls onResp. The activity finishes after every response.
 */
package com.obvotix.aquatic.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.lib_utils.log.LogUtils;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Des: 支付回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("wx_pay", "onCreate");
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("wx_pay", "onNewIntent");
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e("wx_pay", "onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("wx_pay", "code=" + resp.errCode);
        LogUtils.e("wx_pay", "type=" + resp.getType());
        // This check ignores the response type. An error such as ERR_COMM on a pay response
        // therefore shows this toast with its code and then the generic failure toast below it.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK && resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            showToast(this, "微信支付失败, errCode：" + resp.errCode);
        }
        // type 5: pay
        if (resp.getType() == 5) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //支付成功
                showToast(this, "微信支付成功");
                // A sticky post keeps the event, so a subscriber that registers after this
                // activity has finished still receives it.
                EventBus.getDefault().postSticky(new EventType(18, null));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                showToast(this, "用户取消支付");
                //取消支付
                EventBus.getDefault().postSticky(new EventType(20, null));
            } else {
                //其他异常情况提示用户支付失败
                showToast(this, "支付失败，其他异常情形");
            }
        }
        // Runs on every response, so this screen never stays open after the SDK has replied.
        finish();
    }

    private void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // api is assigned only in onCreate, so the check skips unregisterApp when that assignment
        // never happened.
        if (api != null) {
            api.unregisterApp();
        }
    }
}
