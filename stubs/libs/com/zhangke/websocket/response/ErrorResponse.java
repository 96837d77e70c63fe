// Stand-in for com.zhangke.websocket (0xZhangKe WebSocketDemo, not served): the error of a failed send. Nothing
// sends through this stand-in, so none is ever made.
package com.zhangke.websocket.response;

public class ErrorResponse {
    /** The library returns the object to its pool; there is no pool here. */
    public void release() {
    }
}
