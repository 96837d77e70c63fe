/*
 * A voice message body: an inherited file body plus a duration. getLength and setLength read and
 * write the duration, and it is saved as JSON "duration".
 */
package com.example.lib_chatui.chat.message;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class IMVoiceMessageBody extends IMFileMessageBody {
    private int duration;

    public IMVoiceMessageBody()
    {

    }
    public IMVoiceMessageBody(File file, int length)
    {
        super(file);

        this.duration = length;
    }

    public int getLength()
    {
        return this.duration;
    }

    public void setLength(int length)
    {
        this.duration = length;
    }

    @Override
    public IMMessage.Type getType() {
        return IMMessage.Type.VOICE;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject superJSON = super.toJSON();
        superJSON.put("duration",this.getLength());
        return superJSON;
    }

    @Override
    public void initFromJSON(JSONObject object) throws JSONException {
        super.initFromJSON(object);
        // Without "duration" the current length is kept; that is 0 for a body made with the
        // no-argument constructor.
        if(object.has("duration"))
        {
            this.setLength(object.getInt("duration"));
        }
    }
}
