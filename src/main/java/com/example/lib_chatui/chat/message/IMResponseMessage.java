/*
 * Decodes a server response. initFromJSON reads the protocol id into the base id, then the numeric
 * result code, then an optional "params" object. The typed getters read single entries from that
 * object and turn every failure into a default value, so callers never handle JSONException. The
 * client also builds instances locally, holding only a code, to report failed sends.
 */
package com.example.lib_chatui.chat.message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMResponseMessage extends IMMessageBase implements IMJSONCodable {
    private int respCode;
    private JSONObject responseParams;

    public IMResponseMessage()
    {
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int code)
    {
        this.respCode = code;
    }

    public static IMResponseMessage responseForMessage(IMMessageBase messageBase)
    {
        return new IMResponseMessage();
    }

    @Override
    public void initFromJSON(JSONObject object) throws JSONException {
        int protocolId = object.getInt("ProtocolId");
        setMsgBaseId(protocolId);
        this.respCode = object.getInt("RespCode");
        if(object.has("params"))
        {
            try {
                responseParams = object.getJSONObject("params");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return null;
    }

    /**
     * Returns 0 when there are no params and also when the key is missing or not numeric, so a
     * real zero cannot be told apart from an absent value.
     */
    public int getIntParam(String key)
    {
        if(responseParams == null)
        {
            return 0;
        }
        try {
            return responseParams.getInt(key);
        } catch (JSONException e) {
            return 0;
        }
    }

    public double getDoubleParam(String key)
    {
        if(responseParams==null)
        {
            return 0.0;
        }
        try {
            return responseParams.getDouble(key);
        } catch (JSONException e) {
            return 0.0;
        }
    }

    /**
     * A null result can mean three things: there are no params, the key is missing, or the value
     * cannot be read as a string.
     */
    public String getStringParam(String key)
    {
        if(responseParams==null)
        {
            return null;
        }
        try {
            return responseParams.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The JSON getters follow the same rule: with no params, a missing key or a value of the wrong
     * type they return null.
     */
    public JSONObject getJSONObjectParam(String key)
    {
        if(responseParams == null)
        {
            return null;
        }
        try {
            return responseParams.getJSONObject(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONArray getJSONArrayParam(String key)
    {
        if(responseParams == null)
        {
            return null;
        }
        try {
            return responseParams.getJSONArray(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
