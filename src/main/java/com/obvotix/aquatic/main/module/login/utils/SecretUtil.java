/*
 * Gates use of the app on a stored privacy-agreement flag and makes the policy title in the prompt
 * text clickable. checkIsSign reads the flag from Hawk. If the flag is unset, it shows a dialog
 * whose text comes from getSignString, and agreeing stores true so later calls skip the dialog.
 * Each title is wrapped in a TextClickableSpan whose click comes back to onClick here. onClick
 * opens the policy screen through ARouter when the span text is the title, then runs the span's
 * callback.
 */
package com.obvotix.aquatic.main.module.login.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_widget.dialog.dialog.DialogUtil;
import com.obvotix.aquatic.main.ARouterConstant;
import com.obvotix.aquatic.main.module.utils.HawkContants;
import com.orhanobut.hawk.Hawk;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecretUtil {
    //检查是否签署隐私
    public static void checkIsSign(Activity activity, Callback callback){
        // A null activity returns without any callback, so the caller hears no choice at all.
        if(activity == null)
            return;

        // A missing flag reads as false, so a first run always shows the dialog.
        if(!Hawk.get(HawkContants.AGREEMENT,false)){
            DialogUtil.showDialog(activity,"提示",getSignString(activity),
                    "同意","不同意",view -> {
                    Hawk.put(HawkContants.AGREEMENT,true);
                    if(callback != null)
                        callback.onChoose(true);
                    }, view -> {
                    // Declining stores nothing, so the dialog appears again on the next call.
                    if(callback != null)
                        callback.onChoose(false);
                    },true);

        }else{
            if(callback != null)
                callback.onChoose(true);
        }
    }

    private static SpannableString getSignString(Activity activity){
        StringBuilder builder = new StringBuilder();
        builder.append("尊敬的水产通用户：\n");
        builder.append("       您好！您在使用水产通时，平台需收集使用用户部分个人信息，否则将无法为您服务。" +
                "我们非常重视个人信息安全，采用符合业界标准的安全防护措施保护用户信息安全，" +
                "并采取一切合理可行的措施确保未收集无关的个人信息。\n");
        builder.append("       为更好的保护您的合法权益，根据《中华人民共和国网络安全法》规定，水产通须通过《隐私政策》向您明确信息收集、使用规则，并经您确认同意。");

        SpannableString spannableString = new SpannableString(builder.toString());
        // Every occurrence of the title gets its own span; the built text holds exactly one.
        Pattern p = Pattern.compile("《隐私政策》");
        Matcher m = p.matcher(spannableString.toString());
        while (m.find()) {
            String word = m.group();

            TextClickableSpan clickableSpan = new TextClickableSpan(activity,word);
            clickableSpan.setCallBack(() -> {

            });

            // Exclusive bounds keep the span from spreading to text inserted at its edges.
            spannableString.setSpan(clickableSpan, m.start(), m.end(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    public static void onClick(Context context,String text, TextClickableSpan.CallBack callBack){
        // Only the exact title text navigates; any other text just runs the callback.
        if(TextUtils.equals(text,"《隐私政策》")){
            ARouter.getInstance().build(ARouterConstant.USER_PROTOCOL)
                    .withString("url","https://privacy.example/secretService/policy.txt")
                    .withString("title","隐私政策")
                    .navigation();
        }

        if(callBack != null)
            callBack.callBack();

    }

    public interface Callback{
        void onChoose(boolean isSign);
    }
}
