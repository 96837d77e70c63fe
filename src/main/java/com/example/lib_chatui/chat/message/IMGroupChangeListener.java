package com.example.lib_chatui.chat.message;

/**
 * 群组改变的监听器
 * 
 * 加群申请被管理员通过 onApplicationAccept
 * 
 * 加群申请被管理员拒绝 onApplicationDeclined
 * 
 * 群组邀请被对方接受 onInvitationAccpted
 * 
 * 群组邀请被对方拒绝 onInvitationDeclined
 * 
 * 用户被管理员移除群组 onUserRemoved
 * 
 * 群组被创建者解散 onGroupDestroy
 * 
 */

public interface IMGroupChangeListener {
	// 申请加群被通过
	void onApplicationAccept(String groupId, String accepter, String reason);

	// 申请加群被拒绝
	void onApplicationDeclined(String groupId, String decliner, String reason, String declineReason);

	// 收到加群邀请
	void onInvitationReceived(String groupId, String groupName, String inviter, String reason);

	// 收到加群申请
	void onApplicationReceived(String groupId, String groupName, String applyer, String applyReason);

	// 加群邀请被同意
	void onInvitationAccpted(String groupId, String invitee, String reason);

	// 加群邀请被拒绝
	void onInvitationDeclined(String groupId, String invitee, String reason);

	// 被管理员移除出群
	void onUserRemoved(String groupId, String groupName);

	// 群被解散
	void onGroupDestroy(String groupId, String groupName);

	/**
	 * 接收邀请时自动加入到群组的通知
	 *
	 * @param groupId
	 * @param inviter
	 * @param inviteMessage
	 */
	public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage);

}
