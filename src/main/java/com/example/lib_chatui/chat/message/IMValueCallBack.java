/*
 * Asynchronous result callback: onSuccess carries the value, onError a code and message.
 */
package com.example.lib_chatui.chat.message;

public interface IMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String message);
}
