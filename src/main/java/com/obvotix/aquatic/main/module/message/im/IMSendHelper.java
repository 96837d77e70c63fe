/*
 * Sends a chat message through the API from one lazily created instance and reports the outcome. A
 * success code becomes a SEND_MSG_SUCCESS event on the default EventBus. A failing code goes to
 * the login-failure handler, and a transport error shows a failure toast. Callers learn of success
 * only by subscribing to that event, since sendMsg returns nothing.
 */
package com.obvotix.aquatic.main.module.message.im;

import android.content.Context;

import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.obvotix.aquatic.main.module.evet.EventConstant;
import com.obvotix.aquatic.main.module.evet.EventType;
import com.obvotix.aquatic.main.module.message.bean.SendMsgReq;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.ApiRequest;
import com.obvotix.aquatic.net.NetUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class IMSendHelper {
    private static IMSendHelper instance;

    private IMSendHelper() {

    }

    /**
     * Checks instance once outside the lock and again inside it, so after the first creation
     * callers skip the class lock.
     */
    public static IMSendHelper getInstance() {
        if (instance == null) {
            synchronized (IMSendHelper.class) {
                if (instance == null) {
                    instance = new IMSendHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once, and the outcome arrives later on the observer, which keeps the given
     * context for its toast and login handling.
     */
    public void sendMsg(Context context, SendMsgReq req) {
        ApiRequest.sendMsg(context, new MyObserver<BaseResponse<String>>(context, false) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                // A success code posts SEND_MSG_SUCCESS with no payload. Subscribers get no response
                // data and must refresh on their own.
                if (NetUtils.isSuccess(response.getCode())) {
                    EventBus.getDefault().post(new EventType(EventConstant.SEND_MSG_SUCCESS, null));
                } else {
                    // A non-success code is passed with the server message to
                    // NetUtils.loginFailure, and no event is posted.
                    NetUtils.loginFailure(context, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                ToastUtils.onFailure(context, errorMsg);
            }
        }, req);
    }
}
