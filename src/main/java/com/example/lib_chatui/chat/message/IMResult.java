/*
 * Holds one result value of type T; its constructor is package-private.
 */
package com.example.lib_chatui.chat.message;

public class IMResult<T> {
    private T data;

    IMResult() {}

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
