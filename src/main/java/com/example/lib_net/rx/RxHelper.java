/*
 * Returns a transformer, applied with compose, that runs the upstream subscription on the RxJava
 * IO scheduler and delivers events on the Android main thread.
 */
package com.example.lib_net.rx;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 IO 线程，回调在主线程
 */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
