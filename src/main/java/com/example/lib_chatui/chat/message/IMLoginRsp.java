/*
 * Login response that, after the parent's parsing, keeps the "Token" string and returns it from
 * getToken.
 */
package com.example.lib_chatui.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

public class IMLoginRsp extends IMResponseMessage {

	@Override
	public String getToken() {
		return token;
	}

	private String token;

	@Override
	public void initFromJSON(JSONObject json) throws JSONException {
		super.initFromJSON(json);
		// A missing Token key leaves token unchanged, which is null on a fresh object.
		if (json.has("Token")) {
			token = json.getString("Token");
		}
	}
}
