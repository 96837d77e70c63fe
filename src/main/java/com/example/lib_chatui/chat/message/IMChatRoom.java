/*
 * Holds a chat room's identity and metadata behind getters. The constructors set only id and,
 * optionally, owner, so name, description, the two counts and the member list start as null or 0.
 */
package com.example.lib_chatui.chat.message;

import java.util.List;

public class IMChatRoom {

    private String id;
    private String name;
    private String desctiption;
    private String owner;
    private int affiliationsCount;
    private int maxUsers;

    private List<String> memberList;

    public IMChatRoom() {
    }

    public IMChatRoom(String id) {
        this.id = id;
    }

    public IMChatRoom(String id, String owner) {
        this.id = id;
        this.owner = owner;
    }

    synchronized void addMember(String member) {
    }

    synchronized void removeMember(String member) {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return desctiption;
    }

    public String getOwner() {
        return owner;
    }

    public int getAffiliationsCount() {
        return affiliationsCount;
    }

    public int getMaxUsers() {
        return maxUsers;
    }

    /**
     * Returns the stored list itself, which is null unless something assigns it.
     */
    public List<String> getMemberList() {
        return memberList;
    }

}
