/*
 * Declares no members. It carries only what IMAccountReq defines and differs by type alone.
 */
package com.example.lib_chatui.chat.message;

public class IMAddBlockUserReq extends IMAccountReq {
}
