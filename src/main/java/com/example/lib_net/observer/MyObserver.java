/*
 * Turns an RxJava Observer into two callbacks: onSuccess for each emitted item, and onFailure with
 * a message for the user. When built with showLoading and a BaseActivity context, it shows the
 * activity's loader on subscribe and hides it on completion or error. Errors are mapped to
 * messages by type, checking in order for an HTTP error, an unreachable host, a timeout and any
 * other I/O failure; everything else counts as a parse failure.
 */
package com.example.lib_net.observer;

import android.content.Context;

import com.example.ui.BaseActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * 接口回调：onSuccess 收到每个解析后的返回体（返回码由调用方判断），
 * onFailure 收到网络、HTTP 与解析错误及给用户看的提示
 */
public abstract class MyObserver<T> extends BaseObserver<T> {
    private final Context mContext;
    private final boolean mShowLoading;

    public MyObserver(Context context) {
        this(context, false);
    }

    public MyObserver(Context context, boolean showLoading) {
        mContext = context;
        mShowLoading = showLoading;
    }

    public abstract void onSuccess(T t) throws IOException;

    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowLoading && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        // An IOException thrown by onSuccess is reported through onFailure as a parse failure, and
        // the stream itself continues.
        try {
            onSuccess(t);
        } catch (IOException e) {
            onFailure(e, "数据解析失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        String msg;
        // Checked first; for example, a 500 reply gives the server-error message with 500 in
        // parentheses.
        if (e instanceof HttpException) {
            msg = "服务器错误（" + ((HttpException) e).code() + "）";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (e instanceof IOException) {
            msg = "网络异常";
        } else {
            msg = "数据解析失败";
        }
        onFailure(e, msg);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (mShowLoading && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideLoading();
        }
    }
}
