/*
 * Builds an outgoing request from a caller-chosen RequestType and a lazily created JSONObject of
 * parameters, which the typed putParam overloads fill. Serialization goes to the base message's
 * toJSON. initFromJSON reads nothing, so these objects are built locally and not decoded from
 * received data.
 */
package com.example.lib_chatui.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

public class IMRequestMessage extends IMMessageBase implements IMJSONCodable {
    public enum RequestType
    {
        None,
        LOGIN,
        LOGOUT,
        REGISTER,
        JOIN_GROUP,
        HEART_BEAT,
        BLOCK_USER,
        BIND_DEVICE_TOKEN,
        BLOCK_USER_LIST,
        IGNORE_PUSH,
        JOIN_CHATROOM,
    };

    private RequestType requestType;

    private JSONObject requestParams;

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType reqTy)
    {
        this.requestType = reqTy;
    }

    /**
     * The object is created on first access, so putParam never sees null, and repeated calls
     * return and grow the same object.
     */
    public JSONObject getRequestParams() {
        if(requestParams == null)
        {
            requestParams = new JSONObject();
        }
        return requestParams;
    }

    @Override
    public void initFromJSON(JSONObject object) throws JSONException {

    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return super.toJSON();
    }

    /**
     * Each overload prints a JSONException and swallows it, so a rejected entry is left out and
     * the caller is not told.
     */
    public void putParam(String key,boolean value)
    {
        try {
            getRequestParams().put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putParam(String key,int value)
    {
        try {
            getRequestParams().put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * org.json rejects NaN and infinite doubles with JSONException, so such a value is printed and
     * skipped rather than stored.
     */
    public void putParam(String key,double value)
    {
        try {
            getRequestParams().put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putParam(String key,long value)
    {
        try {
            getRequestParams().put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null value removes any existing mapping for the key rather than storing null.
     */
    public void putParam(String key,String value)
    {
        try {
            getRequestParams().put(key,value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
