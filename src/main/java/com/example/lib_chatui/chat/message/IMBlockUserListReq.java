/*
 * Adds nothing to IMAccountReq. The distinct class itself identifies this request kind.
 */
package com.example.lib_chatui.chat.message;

public class IMBlockUserListReq extends IMAccountReq {
}
