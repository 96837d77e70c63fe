package com.imooc.lib_image_loader.image;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;

/**
 * 图片加载结果回调
 */
public interface CustomRequestListener extends RequestListener<Bitmap> {
}
