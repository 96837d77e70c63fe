/*
 * Wraps Glide image loading behind one shared instance, with entry points for plain ImageViews,
 * circular and rounded bitmaps, blurred ViewGroup backgrounds and notification RemoteViews. Every
 * entry point except displayNormalView builds its request options from initCommonRequestOption,
 * which sets the placeholder, error image, automatic disk caching, memory caching and normal
 * priority. The circle, round and blur variants load a Bitmap and change it in a custom target
 * before it reaches the view. The notification path builds a NotificationTarget and hands it to
 * displayImageForTarget, which adds a cross-fade. Callers obtain the manager through getInstance.
 */
package com.imooc.lib_image_loader.app;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.example.lib_utils.density.DensityUtil;
import com.imooc.lib_image_loader.image.CustomRequestListener;
import com.imooc.lib_image_loader.image.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ImageLoaderManager {

    /**
     * The nested holder class is initialized only when getInstance first touches it, so the single
     * instance is created lazily, and JVM class initialization runs that creation once.
     */
    private static class SingletonHolder {
        private static ImageLoaderManager instance = new ImageLoaderManager();
    }

    public static ImageLoaderManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The private constructor leaves getInstance as the only way to obtain the manager.
     */
    private ImageLoaderManager() {
    }

    /**
     * 展示RemoteViews，一般用于通知栏
     *
     * @param context           上下文
     * @param viewContainer     viewGroup使用的根布局
     * @param layoutId          viewGroup中ImageView的id
     * @param notification      Notification实例，即 builder.build();
     * @param notificationId    Notification唯一标志id，使用notify(int id, Notification notification)发送通知时,传入的
     * @param url               数据
     */
    public void displayImageForNotification(Context context, RemoteViews viewContainer, int layoutId, Notification notification, int notificationId, String url) {
        // The target keeps the view id, RemoteViews, notification and id, so when the bitmap
        // arrives Glide can set it on that view and re-post the notification under the same id; a
        // different id would post a separate notification.
        NotificationTarget notificationTarget = initNotificationTarget(context, layoutId, viewContainer, notification, notificationId);
        displayImageForTarget(context, notificationTarget, url);
    }

    /**
     * 展示普通的ImageView。
     *
     * @param imageView             要加载到的ImageView
     * @param url                   数据
     */
    public void displayNormalView(ImageView imageView, String url) {
        // No RequestOptions are applied here, so there is no placeholder or error image and
        // Glide's default caching applies.
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

    /**
     * 展示普通的ImageView。可以设置占位图
     *
     * @param imageView             要加载到的ImageView
     * @param url                   数据
     * @param placeholder           占位图及失败时图片
     */
    public void displayImageForView(ImageView imageView, String url, int placeholder) {
        // A placeholder of 0 falls back to icon_loading_default inside initCommonRequestOption;
        // any other value is used for both the loading image and the error image.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(initCommonRequestOption(placeholder))
                .into(imageView);
    }

    /**
     * 展示普通的ImageView
     *
     * @param imageView             要加载到的ImageView
     * @param url                   数据
     */
    public void displayImageForView(ImageView imageView, String url) {
        // The null literal can only match the CustomRequestListener overload, since an int cannot
        // hold null, so this call ends with the default options rather than a custom placeholder.
        displayImageForView(imageView, url, null);
    }

    /**
     * 加载图片（listener 未使用）
     */
    public void displayImageForView(ImageView imageView, String url, CustomRequestListener listener) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(initCommonRequestOption())
                .into(imageView);
    }

    /**
     * 展示圆形图片
     *
     * @param imageView             圆形ImageView
     * @param url                   数据
     */
    public void displayImageForCircle(ImageView imageView, String url) {
        // asBitmap is needed because the BitmapImageViewTarget below receives a Bitmap, not a
        // Drawable.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(initCommonRequestOption())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the target's default handling, so the
                        // raw bitmap is wrapped in a drawable clipped to a circle before it is
                        // shown.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);

                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 展示圆角图片
     *
     * @param imageView             圆角ImageView
     * @param url                   数据
     */
    public void displayImageForRound(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(initCommonRequestOption())
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        // The 12 dp radius is converted to pixels with the view's context, so the
                        // corners keep the same visual size across screen densities.
                        circularBitmapDrawable.setCornerRadius(DensityUtil.dip2px(imageView.getContext(), 12));

                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 将图片设置成模糊效果输出
     *
     * @param viewGroup 要模糊处理的背景
     * @param url       数据
     */
    public void displayImageForViewGroup(ViewGroup viewGroup, String url) {
        // A SimpleTarget is used because a ViewGroup has no image slot; the bitmap only becomes a
        // background.
        Glide.with(viewGroup.getContext())
                .asBitmap()
                .load(url)
                .apply(initCommonRequestOption())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        // The blur is moved off the main thread: map runs on the io scheduler, and
                        // the result is delivered on the Android main thread, where setBackground
                        // may be called.
                        Observable.just(resource)
                                .map(new Function<Bitmap, Drawable>() {
                                    @Override
                                    public Drawable apply(Bitmap bitmap) {
                                        // The blurred bitmap is wrapped in a BitmapDrawable so it
                                        // can serve as a view background.
                                        return new BitmapDrawable(Utils.doBlur(resource, 100, true));
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Drawable>() {
                                    @Override
                                    public void accept(Drawable drawable) throws Exception {
                                        viewGroup.setBackground(drawable);
                                    }
                                });
                    }
                });

    }

    /**
     * Overload for targets that need no request listener; it passes null through.
     */
    private void displayImageForTarget(Context context, Target target, String url) {
        displayImageForTarget(context, target, url, null);
    }

    /**
     * Shared loading path for custom targets such as the notification one, which reaches it with a
     * null listener.
     */
    private void displayImageForTarget(Context context, Target target, String url, final CustomRequestListener listener) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(initCommonRequestOption())
                .transition(BitmapTransitionOptions.withCrossFade())    // crossFade
                .listener(listener)
                .into(target);
    }

    /**
     * 初始化NotificationTarget
     */
    private NotificationTarget initNotificationTarget(Context context, int viewId, RemoteViews views, Notification notification, int notificationId) {
        return new NotificationTarget(
                context,
                viewId,
                views,
                notification,
                notificationId);
    }

    /**
     * Resolves one drawable id used for both the placeholder and the error image: a nonzero
     * errorImageId is kept as is, while 0 becomes icon_loading_default, so
     * initCommonRequestOption(0) shows icon_loading_default both while loading and on failure.
     */
    private RequestOptions initCommonRequestOption(int errorImageId) {
        RequestOptions options = new RequestOptions();

        int resId = 0;
        if (errorImageId != 0) {
            resId = errorImageId;
        }

        if (resId == 0) {
            // 如果失败的占位图为空，那么，将失败的占位图和默认图设置成一样
            resId = com.imooc.lib_image_loader.R.mipmap.icon_loading_default;
        }

        if (resId == 0) {
            // 如果在上面两个条件下，resId都为空的情况下，那么设置成在资源文件中已经有的占位图
            resId = com.imooc.lib_image_loader.R.mipmap.icon_loading_default;
        }

        // AUTOMATIC lets Glide choose what to write to disk for each data source, and
        // skipMemoryCache(false) keeps the memory cache in use.
        options.placeholder(resId)
                .error(resId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .priority(com.bumptech.glide.Priority.NORMAL);

        return options;
    }

    /**
     * The 0 argument selects the default loading image for both the placeholder and the error
     * image.
     */
    private RequestOptions initCommonRequestOption() {
        return initCommonRequestOption(0);
    }
}
