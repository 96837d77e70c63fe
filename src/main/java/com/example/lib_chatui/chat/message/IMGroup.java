/*
 * Read-only view of a chat group's id, name, visibility, message-block flag, owner, subject,
 * description and affiliation count, with private fields and getters but no setters.
 */
package com.example.lib_chatui.chat.message;

import android.graphics.Bitmap;

import java.util.List;

public class IMGroup {
	private String groupId;
	private String groupName;
	private boolean isPublic;
	private boolean isMsgBlocked;
	private String owner;
	private String groupSubject;
	private String description;
	private int affiliationsCount;

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public boolean isPublic() {
		return isPublic;
	}

	Bitmap getGroupAvator() {
		new Exception("group avator not supported yet").printStackTrace();
		return null;
	}

	public boolean isMsgBlocked() {
		return isMsgBlocked;
	}

	public String getOwner() {
		return owner;
	}

	public String groupSubject() {
		return groupSubject;
	}

	public String getDescription() {
		return description;
	}

	public int getAffiliationsCount() {
		return affiliationsCount;
	}

	// 已加入的群组中的成员
	public List<String> getMembers() {
		return null;
	}

	// 是否需要群主同意入群
	public boolean isMembersOnly() {
		// Returns a fixed answer whatever the group's fields hold.
		return true;
	}

	// 是否允许群成员邀请
	public boolean isAllowInvites() {
		return true;
	}

	public void setStyle(int style) {

	}

	@Override
	public String toString() {
		// Falls back to the group id when no name is set, so an unnamed group displays as its id,
		// and null when both are null.
		String groupName = getGroupName();
		return groupName == null ? getGroupId() : groupName;
	}

	void copyGroup(IMGroup group) {

	}

}
