/*
 * Thin wrappers over the library's centred toast; each one passes a fixed error or success icon,
 * the message and a duration argument of 2.
 */
package com.obvotix.aquatic.main.module.utils;

import android.content.Context;

import com.obvotix.aquatic.R;

/**
 * @describe: 吐丝
 */

public class ToastUtils {

    public static void showErrorToast(Context context, String info) {
        com.example.lib_utils.toast.ToastUtils.showCenterToast(context, R.mipmap.error_toast_icon, info, 2);
    }

    public static void showSuccessToast(Context context, String info) {
        com.example.lib_utils.toast.ToastUtils.showCenterToast(context, R.mipmap.success_toast_icon, info, 2);
    }

    /**
     * Makes the same call as showErrorToast, so a failure is shown exactly like an error.
     */
    public static void onFailure(Context context, String info) {
        com.example.lib_utils.toast.ToastUtils.showCenterToast(context, R.mipmap.error_toast_icon, info, 2);
    }
}
