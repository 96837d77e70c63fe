/*
 * Wraps a WebSocket connection whose connect, disconnect, send, state and pending-send operations
 * are native methods. The protected did… methods turn raw native integers into IMConnectionState
 * and IMConnectionError values, then forward each event to the delegate, doing nothing beyond
 * logging when no delegate is set. Each instance gets a numeric id from a counter shared by the
 * class. Finalization calls uninitializeInstance to release the native side.
 */
package com.example.lib_chatui.chat.message;

public class IMWebSocketWrapper {
    private String url;
    private IMWebSocketWrapperDelegate delegate;
    //tag把类实例进行区分
    private  int instanceId;
    /**
     * Counter shared by every instance; with pre-increment the first instance created gets id 1,
     * the second 2, and so on.
     */
    private static int tags;
    public IMWebSocketWrapper(){
        if (instanceId == 0) {
            instanceId = ++tags;
        }
    }

    public int getInstanceID() {
        return instanceId;
    }

    @Override
    protected void finalize() {
        System.out.println("websocket instance finalized");
        // Runs when the garbage collector finalizes the object, so native teardown happens then
        // unless uninitializeInstance was called earlier.
        this.uninitializeInstance();
    }

    public void setDelegate(IMWebSocketWrapperDelegate delegate) {
        this.delegate = delegate;
    }

    public IMConnectionState getState() {
        // Native codes map as 0 Connecting, 1 Open, 2 Closing; any other value, negatives
        // included, is reported as Closed.
        int state = nativeGetState();
        if (state == 0) {
            return IMConnectionState.Connecting;
        } else if (state == 1) {
            return IMConnectionState.Open;
        } else if (state == 2) {
            return IMConnectionState.Closing;
        } else {
            return IMConnectionState.Closed;
        }
    }
    public void setURL(String url) {
        this.url = url;
    }

    public String getURL() {
        return this.url;
    }

    protected void didConnectionStateChange(){
        System.out.println("connection state changed");
        if(this.delegate != null) {
            this.delegate.didConnectionStateChanged(this.getState());
        }
    }

    protected void didFailWithError(int errorCode) {
        if(this.delegate!=null) {
            // Stays None for a code outside 0 to 2, so an unexpected code such as 5 still reaches
            // the delegate as None.
            IMConnectionError error = IMConnectionError.None;
            if (errorCode == 0) {
                error = IMConnectionError.Timeout;
            }else if (errorCode == 1) {
                error = IMConnectionError.Failed;
            }else if(errorCode == 2){
                error =IMConnectionError.Unknown;
            }
            this.delegate.didFailedWithError(error);
        }
    }

    protected void didReceiveData(byte[] data, boolean isBinary) {
        // Decoded with the platform default charset only for the log line; the delegate gets the
        // raw bytes plus the binary flag.
        String str = new String(data);
        System.out.println(str);
        if (this.delegate != null) {
            this.delegate.didReceiveData(data, isBinary);
        }
    }

    protected void didReceiveMessageSendResult(int requestID,  boolean success) {
        System.out.println("get message send result:"+requestID+" succeed:"+success);
        if(this.delegate!=null) {
            this.delegate.didReceiveMessageSendResult(requestID,success);
        }
    }

    //判断是否还有正在发送中的消息
    public boolean hasSendingMessage() {
        return nativeHasSendingMessage();
    }

    public native boolean connect();
    public native boolean disConnect();
    public native boolean sendText(String text);
    public native boolean sendText(String text, int timeout);
    public native void uninitializeInstance();

    public native int nativeGetState();
    public native boolean nativeHasSendingMessage();

    /**
     * Receives the translated connection events; every callback is skipped while no delegate is
     * set.
     */
    public interface IMWebSocketWrapperDelegate {
        void didConnectionStateChanged(IMConnectionState state);
        void didFailedWithError(IMConnectionError connectionError);
        void didReceiveData(byte[] data, boolean isBinary);
        void didReceiveMessageSendResult(int requestID, boolean succeed);
    }

}
