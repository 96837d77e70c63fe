/*
 * A video message body: the file and thumbnail come from the file-thumbnail body, and it adds a
 * duration saved as JSON "duration". Its remote relative URL is generated once with an "mp4"
 * extension and then reused.
 */
package com.example.lib_chatui.chat.message;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class IMVideoMessageBody extends IMFileThumbnailMessageBody {
    private int duration;

    public IMVideoMessageBody()
    {
    }

    public IMVideoMessageBody(File file, File thumbnailFile)
    {

        super(file,thumbnailFile);
    }

    /**
     * length becomes the duration and fileSize sets the inherited fileLength field; the
     * two-argument constructor leaves duration at 0.
     */
    public IMVideoMessageBody(File file,File thumbnailFile, int length, long fileSize)
    {
        super(file, thumbnailFile);
        this.duration = length;
        this.fileLength = fileSize;
    }

    @Override
    public String getRemoteRelativeUrl() {
        // The first call generates the path and caches it in the field, so every later call
        // returns the same string.
        if(this.remoteRelativeUrl == null)
        {
            this.remoteRelativeUrl = IMDataStorage.getInstance().generateRemoteRelativeURL("mp4");
        }
        return remoteRelativeUrl;
    }

    @Override
    public IMMessage.Type getType() {
        return IMMessage.Type.VIDEO;
    }

    public int getDuration()
    {
        return this.duration;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject superJSON = super.toJSON();
        superJSON.put("duration",this.getDuration());
        return superJSON;
    }

    @Override
    public void initFromJSON(JSONObject object) throws JSONException {
        super.initFromJSON(object);
        // "duration" is optional. When it is absent the current value is kept, which is 0 for a
        // body made with the no-argument constructor.
        if(object.has("duration"))
        {
            this.setDuration(object.getInt("duration"));
        }
    }
}
