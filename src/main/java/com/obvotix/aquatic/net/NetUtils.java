/*
 * Helpers that read server result codes and wrap three API calls (auth code, add to cart, product
 * categories) in observers that send results to listeners or to shared failure handling. A
 * non-success code goes through loginFailure. For the login-failure code it shows a blocking
 * dialog that clears stored data and opens the login page. Any other code shows an error toast.
 * loginOut wipes all Hawk storage and clears the activities held by ActivityManager, so its effect
 * reaches past the current screen.
 */
package com.obvotix.aquatic.net;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_net.BaseResponse;
import com.example.lib_net.observer.MyObserver;
import com.example.utils.ActivityManager;
import com.obvotix.aquatic.ApiConstants;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.login.bean.GetAuthCodeModel;
import com.obvotix.aquatic.main.module.login.listener.GetAuthCodeListener;
import com.obvotix.aquatic.main.module.store.bean.ProductCategoryModel;
import com.obvotix.aquatic.main.module.store.bean.RecommendGoodsBean;
import com.obvotix.aquatic.main.module.utils.ToastUtils;
import com.obvotix.aquatic.net.listener.ProductCategoryListener;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

/**
 * 描述：返回码处理
 */
public class NetUtils {

    /**
     * 判断返回码是否成功
     */
    public static boolean isSuccess(int code) {
        // Success is exactly one constant, and every other code counts as failure for the callers
        // below.
        return code == ApiConstants.SUCCESS_CODE;
    }

    /**
     * 返回码登录失败
     */
    public static void loginFailure(Context context, String message, int code) {
        // Only the login-failure code forces a re-login; every other non-success code ends in a
        // toast.
        if (code == ApiConstants.LOGIN_FAILURE) { // 登录失败
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(message);
            // Because the dialog is made non-cancelable below, this button is the only way out. It
            // clears data first and only then navigates, so the login page opens after storage is
            // wiped.
            builder.setNeutralButton("确定", (dialogInterface, i) -> {
                loginOut(); // 清除数据
                ARouter.getInstance().build(ARouterConstant.ACTIVITY_URL_LOGIN).navigation(); // 进入登录页
            });

            Dialog dialog = builder.create();
            // Blocks dismissal by back press or an outside touch, so the user must take the logout
            // path.
            dialog.setCancelable(false);
            // Any exception from show is caught, so the observer callback that called this method
            // still returns normally.
            try {
                dialog.show();
            } catch (Exception e) {
            }
        } else {
            ToastUtils.showErrorToast(context, message); // 展示失败信息
        }

    }

    /**
     * 返回码退出，清除数据
     */
    public static void loginOut() {
        // Everything stored through Hawk is removed, not only login data, and then every activity
        // tracked by ActivityManager is cleared.
        Hawk.deleteAll();
        ActivityManager.getInstance().clearActivity();
    }

    /**
     * 获取验证码
     */
    public static void getAuthCode(String phone, String type, Context context, GetAuthCodeListener getAuthCodeListener) {
        ApiRequest.getAuthCode(context, phone, type, new MyObserver<GetAuthCodeModel>(context) {
            @Override
            public void onSuccess(GetAuthCodeModel getAuthCodeModel) throws IOException {
                // The request can succeed at the transport level yet carry a failure code. That
                // case goes to loginFailure instead of the listener, so the listener gets no call.
                if (isSuccess(getAuthCodeModel.getCode())) {
                    // On success the listener gets the server message and the fixed value 60. On
                    // transport failure it gets 0 instead.
                    getAuthCodeListener.getAuthCodeResultSuccess(getAuthCodeModel.getMessage(), 60);
                } else {
                    loginFailure(context, getAuthCodeModel.getMessage(), getAuthCodeModel.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String failureMessage) {
                getAuthCodeListener.getAuthCodeResultFailure(failureMessage, 0);
            }
        });
    }

    /**
     * 添加购物车
     */
    public static void addPayCar(Context context, RecommendGoodsBean product) {
        // 数量 1、商品的第一个规格，与 PayPopuwindow 的加入购物车同一请求
        ApiRequest.addProductToCar(context, new MyObserver<BaseResponse<String>>(context) {
            @Override
            public void onSuccess(BaseResponse<String> response) throws IOException {
                // A successful add shows nothing; only a non-success code is reported, through
                // loginFailure.
                if (!isSuccess(response.getCode())) {
                    loginFailure(context, response.getMessage(), response.getCode());
                }
            }

            @Override
            public void onFailure(Throwable e, String failureMessage) {
                // Transport failures use a different toast helper from the code-based failure
                // path.
                ToastUtils.onFailure(context, failureMessage);
            }
        }, product.getSkus().get(0).getId(), 1);
    }

    /**
     * 商品分类接口
     */
    public static void productCategory(Context context, ProductCategoryListener productCategoryListener) {
        ApiRequest.productCategory(context, new MyObserver<ProductCategoryModel>(context) {
            @Override
            public void onSuccess(ProductCategoryModel productCategoryModel) throws IOException {
                // The body code is not checked here. The whole model goes to the listener, which
                // must inspect it itself.
                productCategoryListener.productCategorySuccess(productCategoryModel);
            }

            @Override
            public void onFailure(Throwable e, String s) {
                productCategoryListener.productCategoryError(s);
            }
        });

    }

}
