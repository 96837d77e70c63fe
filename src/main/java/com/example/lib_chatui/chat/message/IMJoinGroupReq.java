/*
 * Group operation request that adds its group type to the parent's JSON under "GroupType", written
 * as 0 if setGroupType was never called.
 */
package com.example.lib_chatui.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

public class IMJoinGroupReq extends IMGroupOperationReq {
	int groupType;
	public void setGroupType(int type){
		groupType = type;
	}
	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject root = super.toJSON();
		root.put("GroupType", groupType);
		return root;
	}
}
