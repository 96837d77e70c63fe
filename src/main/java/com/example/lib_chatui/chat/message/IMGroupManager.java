package com.example.lib_chatui.chat.message;

import com.example.lib_chatui.chat.utils.IMLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 提供群组相关的API
 * 
 *
 */
public class IMGroupManager {
	/**
	 * Tag used for every IMLog.d call in this class.
	 */
	private static String TAG = "group";

	public enum IMGroupStyle {
		/**
		 * Four join policies: two private (owner-only invites, or members may invite) and two
		 * public (approval needed, or open join).
		 */
		IMGroupStylePrivateOnlyOwnerInvite, IMGroupStylePrivateMemberCanInvite, IMGroupStylePublicJoinNeedApproval, IMGroupStylePublicOpenJoin,
	}

	public static class IMGroupOptions {
		/**
		 * Defaults for a new group are at most 200 users and private, with only the owner able to
		 * invite.
		 */
		public int maxUsers = 200;
		public IMGroupStyle style = IMGroupStyle.IMGroupStylePrivateOnlyOwnerInvite;
	}

	IMClient mClient;
	List<IMGroupChangeListener> groupChangeListeners;

	IMGroupManager(IMClient client) {
		mClient = client;
		// Wrapped as a synchronized list so listeners can be added and removed from any thread.
		// Iterating over it still needs a lock on the list.
		groupChangeListeners = Collections.synchronizedList(new ArrayList<IMGroupChangeListener>());
	}

	public synchronized void loadAllGroups() {

	}

	synchronized List<IMGroup> getGroupsFromServer() {

		return null;
	}

	/**
	 * 从服务器获取已经加入的群组列表
	 */
	public synchronized List<IMGroup> getJoinedGroupsFromServer() {
		// Delegates to getGroupsFromServer. Both methods lock this manager's monitor.
		return getGroupsFromServer();
	}

	public void asyncGetJoinedGroupsFromServer(final IMValueCallBack<List<IMGroup>> callback) {

	}

	/**
	 * 登出
	 */
	void onLogout() {

	}

	/**
	 * 获取本地缓存的所有群组
	 * 
	 * @return
	 */
	public List<IMGroup> getAllGroups() {
		return null;
	}

	/**
	 * 返回指定的IMGroup,或者null。
	 * 
	 * 
	 * @param groupId
	 * @return
	 */
	public IMGroup getGroup(String groupId) {
		return null;
	}

	/**
	 * 从服务器获取指定的群
	 */
	public IMGroup getGroupFromServer(String groupId) {
		return null;
	}

	/**
	 * 异步从服务器获取指定的群
	 */
	public void asyncGetGroupFromServer(final String groupId, final IMValueCallBack<IMGroup> callback) {

	}

	/**
	 * 分页获取公开群组
	 * 
	 * @param pageSize
	 * @param cursor
	 *            游标，第一页可以设为null
	 * @return
	 */
	public IMCursorResult<IMGroup> getPublicGroupsFromServer(int pageSize, String cursor) {
		return null;
	}

	/**
	 * 异步方式分页获取公开群组
	 * 
	 * @param pageSize
	 * @param cursor
	 * @param callback
	 */
	public void asyncGetPublicGroupsFromServer(final int pageSize, final String cursor, final IMValueCallBack<IMCursorResult<IMGroup>> callback) {

	}

	/**
	 * 创建一个群组，同步方法
	 * 
	 * @param groupName
	 * @param description
	 * @param invitees
	 * @param reason
	 * @param option
	 * @return
	 */
	public IMGroup createGroup(String groupName, String description, String[] invitees, String reason, IMGroupOptions option) {

		return null;
	}

	/**
	 * 异步方式创建群组
	 * 
	 * @param groupName
	 * @param desc
	 * @param allMembers
	 * @param reason
	 * @param option
	 * @param callback
	 */
	public void asyncCreateGroup(final String groupName, final String desc, final String[] allMembers, final String reason, final IMGroupOptions option, final IMValueCallBack<IMGroup> callback) {

	}

	/**
	 * 解散群组
	 * 
	 * @param groupId
	 */
	public void destroyGroup(String groupId) {

	}

	/**
	 * 异步方式解散群组
	 * 
	 * @param groupId
	 * @param callback
	 */
	public void asyncDestroyGroup(final String groupId, final IMCallBack callback) {

	}

	/**
	 * 为群组添加更多的成员
	 * 
	 * @param groupId
	 * @param newmembers
	 *            将要邀请的用户
	 */
	public void addUsersToGroup(String groupId, String[] newmembers) {
	}

	/**
	 * 群组中移除成员
	 * 
	 * @param groupId
	 * @param username
	 */

	public void removeUserFromGroup(String groupId, String username) {
	}

	/**
	 * 加入指定群组
	 *
	 * @param groupId
	 *            群组ID
	 */

	public void joinGroup(String groupId) {

	}

	/**
	 * 异步加入指定群组
	 *
	 * @param groupId
	 *            群组ID
	 */

	public void asyncJoinGroup(final String groupId, final IMCallBack callBack) {

	}

	public void asyncAddUsersToGroup(final String groupId, final String[] newmembers, final IMCallBack callback) {

	}

	/**
	 * 群组中移除成员,异步方法
	 * 
	 * @param groupId
	 *            群组Id
	 * @param username
	 *            被移除用户的Username
	 * @param callback
	 */
	public void asyncRemoveUserFromGroup(final String groupId, final String username, final IMCallBack callback) {

	}

	private IMGroup createGroup(int flag, String name, String desc, String[] allMembers, int maxMembers, String reason) {
		return null;
	}

	public void blockUser(String groupId, String username) {

	}

	public void asyncBlockUser(final String groupId, final String username, final IMCallBack callback) {

	}

	public void blockGroupMessage(String groupId) {

	}

	public void asyncBlockGroupMessage(final String groupId, final IMCallBack callBack) {

	}

	public void unblockUser(String groupId, String username) {

	}

	public void asyncUnblockUser(final String groupId, final String username, final IMCallBack callback) {

	}

	public void unblockGroupMessage(String groupId) {
		IMLog.d(TAG, "try to unblock group msg:" + groupId);
	}

	public List<String> getBlockedUsers(String groupId) {
		IMLog.d(TAG, "get blocked users for group:" + groupId);
		return null;
	}

	/**
	 * 获取群被屏蔽的成员
	 *
	 * @param groupId
	 * @param callback
	 */
	public void asyncGetBlockedUsers(final String groupId, final IMValueCallBack<List<String>> callback) {

	}

	public void asyncUnblockGroupMessage(final String groupId, final IMCallBack callBack) {

	}

	/**
	 * listener must be non-null because its class name is logged first. Adding a listener already
	 * in the list, by equals, has no effect, so callbacks are not delivered twice.
	 */
	public void addGroupChangeListener(IMGroupChangeListener listener) {
		IMLog.d(TAG, "add group change listener:" + listener.getClass().getName());
		if (!groupChangeListeners.contains(listener)) {
			groupChangeListeners.add(listener);
		}
	}

	public void removeGroupChangeListener(IMGroupChangeListener listener) {
		// listener must be non-null for the log call. Removing one that is not registered does
		// nothing.
		IMLog.d(TAG, "remove group change listener:" + listener.getClass().getName());
		groupChangeListeners.remove(listener);
	}

	/**
	 * 退出群组
	 * 
	 * @param groupId
	 */
	public void leaveGroup(String groupId) {
	}

	/**
	 * 异步方式退出群组
	 * 
	 * @param groupId
	 * @param callback
	 */
	public void asyncLeaveGroup(final String groupId, final IMCallBack callback) {

	}

	/**
	 * 接收邀请时自动加入群组
	 *
	 */
	public void setAutoAcceptInvitation(boolean autoAccept) {

	}

	/**
	 * 异步从服务器获取群组列表
	 * 
	 * @param callback
	 */
	void asyncGetGroupsFromServer(final IMValueCallBack<List<IMGroup>> callback) {

	}

	public void applyJoinToGroup(String groupId, String reason) {
	}

	/**
	 * 申请加入公开群
	 * 
	 * @param groupId
	 *            要申请的群ID
	 * @param reason
	 *            申请加群的原因
	 */
	public void asyncApplyJoinToGroup(final String groupId, final String reason, final IMCallBack callback) {

	}

	/**
	 * 发送群组邀请
	 * 
	 * @param groupId
	 *            群组ID
	 * @param newmembers
	 *            被邀请成员列表
	 * @param reason
	 */
	public void inviteUser(String groupId, String[] newmembers, String reason) {
	}

	/**
	 * 异步方式发送群组邀请
	 *
	 * @param groupId
	 *            群组ID
	 * @param newmembers
	 *            被邀请成员列表
	 * @param reason
	 */
	public void asyncInviteUser(final String groupId, final String[] newmembers, final String reason, final IMCallBack callback) {

	}

	/**
	 * 接受群邀请
	 * 
	 * @param groupId
	 */
	public IMGroup acceptInvitation(String groupId, String inviter) {
		return null;
	}

	/**
	 * 异步接受群邀请
	 *
	 * @param groupId
	 */
	public void asyncAcceptInvitation(String groupId, String inviter, IMValueCallBack<IMGroup> back) {

	}

	/**
	 * 拒绝群邀请
	 * 
	 * @param groupId
	 */
	public void declineInvitation(String groupId, String inviter, String reason) {
	}

	/**
	 * 异步拒绝群邀请
	 * 
	 *
	 * @param groupId
	 */
	public void asyncDeclineInvitation(String groupId, String inviter, String reason, IMCallBack callBack) {

	}

	/**
	 * 同意申请
	 * 
	 * @param groupId
	 */
	public void acceptApplication(String groupId, String applicant) {
	}

	/**
	 * 异步同意申请
	 *
	 * @param groupId
	 */
	public void asyncAcceptApplication(String groupId, String applicant, IMCallBack callBack) {

	}

	/**
	 * 拒绝申请
	 * 
	 * @param groupId
	 */
	public void declineApplication(String groupId, String applicant, String reason) {
	}

	/**
	 * 异步拒绝申请
	 *
	 * @param groupId
	 */
	public void asyncDeclineApplication(String groupId, String applicant, String reason, IMCallBack callBack) {

	}

	/**
	 * 修改群名称
	 * 
	 * @param changedGroupName
	 *            修改后的名称
	 */
	public void changeGroupName(String groupId, String changedGroupName) {

	}

	public void asyncChangeGroupName(final String groupId, final String changedGroupName, final IMCallBack callback) {

	}

}
