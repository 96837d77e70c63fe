/*
 * Clickable text span that draws in a fixed color without underline and forwards each click, with
 * its stored context, text and callback, to SecretUtil.onClick, which decides the action.
 */
package com.obvotix.aquatic.main.module.login.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TextClickableSpan extends ClickableSpan {

    private Context context;
    private String text;

    public TextClickableSpan(Context context,String text){
        this.context = context;
        this.text = text;
    }

    private CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link styling first; the next two lines override its
        // color and underline.
        super.updateDrawState(ds);
        ds.setColor(0xff4da9ff);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        SecretUtil.onClick(context,text,callBack);
    }

    public interface CallBack {
        void callBack();
    }
}
