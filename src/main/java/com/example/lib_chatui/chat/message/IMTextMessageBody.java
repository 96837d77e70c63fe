/*
 * A text message body that holds one string and stores it under the JSON key "msg", added on top
 * of the base body's fields. getMessage and getText return the same field.
 */
package com.example.lib_chatui.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

public class IMTextMessageBody extends IMMessageBody implements IMJSONCodable {
    private String text;

    public String getMessage()
    {
        return this.text;
    }

    public String getText()
    {
        return this.text;
    }

    public void setText(String text)
    {
        this.text = text;
    }


    public IMTextMessageBody(){}

    public IMTextMessageBody(String txt)
    {
        this.text = txt;
    }

    @Override
    public IMMessage.Type getType() {
        return IMMessage.Type.TXT;
    }

    @Override
    public void initFromJSON(JSONObject object) throws JSONException {
        this.text = object.getString("msg");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject superJson = super.toJSON();
        superJson.put("msg",this.text);
        return superJson;
    }
}
