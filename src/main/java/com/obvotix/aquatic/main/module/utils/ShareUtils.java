/*
 * Shares a mini-program card to a WeChat chat. share checks that WeChat is installed, then builds
 * and sends the request on a new thread. This is needed because the thumbnail is downloaded
 * through a blocking URL stream, which Android does not allow on the main thread. The card's
 * thumbnail starts as the launcher icon and is replaced by the downloaded picture, scaled to 120
 * by 120 and PNG-encoded by Bitmap2Bytes.
 */
package com.obvotix.aquatic.main.module.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obvotix.aquatic.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ShareUtils {

    /**
     * path is the mini program page path; img is a URL downloaded for the thumbnail.
     * Returns false when WeChat is not installed and nothing is sent.
     */
    public static boolean share(Context context,String path,String title,String img) {

        //利用url的同步方法去获取图像
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        boolean installed = api.isWXAppInstalled();
        if (!installed) {
            ToastUtils.showErrorToast(context,"您还没有安装微信");
            return false;
        }
        //分享微信
        new Thread(() -> {
            WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
            miniProgramObject.webpageUrl = "https://miniprogram.example"; // 兼容低版本的网页链接
            miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            miniProgramObject.path = path;            //小程序页面路径

            WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
            msg.title = title;                    // 小程序消息title
            msg.description = title;               // 小程序消息desc
            Bitmap thumb;
            // Set before the download so that the message still carries a thumbnail when the URL
            // fails or is not an image.
            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            msg.setThumbImage(thumb);
            // A malformed URL or a failed connection raises an IOException, which is only logged;
            // the send still goes ahead with the icon thumbnail.
            try (InputStream in = new URL(img).openStream()) {
                Bitmap bmp = BitmapFactory.decodeStream(in);
                // Not an image: decodeStream gives null and the launcher icon stays.
                if (bmp != null) {
                    // A fixed 120 by 120 size keeps the encoded cover small, whatever the source
                    // image's size or aspect ratio.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                    bmp.recycle();
                    msg.thumbData = Bitmap2Bytes(thumbBmp);                      // 小程序消息封面图片，小于128k
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "miniProgram";          // transaction字段用于唯一标识一个请求
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话
            api.sendReq(req);
        }).start();
        // True only means the send thread was started; whether the download or sendReq succeeds is
        // not reported back.
        return true;
    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect on the output bytes.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

}
