/*
 * Pairs a list result from IMResult with a cursor string, which stays empty until code in this
 * package sets it.
 */
package com.example.lib_chatui.chat.message;

import java.util.List;

public class IMCursorResult<T> extends IMResult<List<T>> {
    private String cursor = "";

    void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public String getCursor() {
        return cursor;
    }
}
