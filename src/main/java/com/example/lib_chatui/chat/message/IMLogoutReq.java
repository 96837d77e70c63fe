/*
 * A request message that differs from its parent only in reporting false from needProtocolWrap.
 */
package com.example.lib_chatui.chat.message;

public class IMLogoutReq extends IMRequestMessage {
    @Override
    public boolean needProtocolWrap(){
        return false;
    }
}
