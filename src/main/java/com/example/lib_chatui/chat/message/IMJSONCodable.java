package com.example.lib_chatui.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json serialize and parse protocol
 * 
 *
 */
public interface IMJSONCodable {
	// serialize object to json object
	public JSONObject toJSON() throws JSONException;

	// init object from json object
	public void initFromJSON(JSONObject json) throws JSONException;
}
