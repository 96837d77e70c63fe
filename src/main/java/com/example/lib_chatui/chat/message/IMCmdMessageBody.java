/*
 * Command message body that carries only an action string. The action is added to, and read back
 * from, the base body's JSON.
 */
package com.example.lib_chatui.chat.message;

import org.json.JSONException;
import org.json.JSONObject;

public class IMCmdMessageBody extends IMMessageBody {
    private String action;

    public IMCmdMessageBody() {
        super();
    }

    public IMCmdMessageBody(String action) {
        super();
        this.action = action;
    }

    @Override
    public IMMessage.Type getType() {
        return IMMessage.Type.CMD;
    }

    public String action(){
        return action;
    }

    @Override
    public void initFromJSON(JSONObject json) throws JSONException {
        super.initFromJSON(json);
        // A missing "action" key becomes an empty string, not null. Writing it out again then
        // produces "action":"".
        if(json.has("action")) {
            action = json.getString("action");
        }else{
            action = "";
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {

        JSONObject json = super.toJSON();
        // A null action, as left by the no-argument constructor, leaves the key out. Reading that
        // JSON back gives "".
        if(action != null)
            json.put("action", action);

        return json;
    }
}
