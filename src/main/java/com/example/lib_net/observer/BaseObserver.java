package com.example.lib_net.observer;

import io.reactivex.Observer;

/**
 * 接口回调基类，T 为整个返回体
 */
public abstract class BaseObserver<T> implements Observer<T> {
}
