/*
 * Dialog with a caller-supplied theme whose whole content is the view passed in, set once at
 * construction.
 */
package com.example.lib_widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * @description : 网络请求等待框，显示传入的布局
 */
public class NetDialog extends Dialog {

    public NetDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
    }
}
