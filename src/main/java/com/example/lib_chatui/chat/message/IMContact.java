/*
 * Contact identified by a username, with an optional nickname. It implements Parcelable so it can
 * pass between Android components. Only the username is written to the parcel, so a contact
 * rebuilt from a parcel has no nickname. Its getNickname then returns the username.
 */
package com.example.lib_chatui.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

public class IMContact implements Parcelable {

    protected String username;
    protected String nick;

    /**
     * Leaves username null, for subclasses that set the protected fields themselves.
     */
    protected IMContact() {}

    public IMContact(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /**
     * set nick name
     */
    @Deprecated
    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * set nick name
     */
    public void setNickname(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return getNickname();
    }

    /**
     * get nick name, falling back to the username when none is set
     */
    public String getNickname() {
        // Falls back to the username when no nickname is set. For example, username "bob" with no
        // nickname returns "bob".
        return nick == null ? getUsername() : nick;
    }

    @Override
    public String toString() {
        return "<contact , username:" + username + ">";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nickname is not written. Any field added here must also be read in the Parcel
        // constructor, in the same order.
        dest.writeString(username);
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public IMContact createFromParcel(Parcel source) {
            return new IMContact(source);
        }

        @Override
        public IMContact[] newArray(int size) {
            return new IMContact[size];
        }

    };

    private IMContact(Parcel source) {
        // Reads exactly the one string that writeToParcel wrote.
        username = source.readString();
    }
}
