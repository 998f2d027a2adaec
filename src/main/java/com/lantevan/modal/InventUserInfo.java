/*
 * Data holder for an inviter found by invitation code, with an int id and an int level.
 */
package com.lantevan.modal;

/**
 * Inviter looked up by invitation code.
 */
public class InventUserInfo {

    /**
     * An int here, while HJUser.id and InviteInfo.uid are Strings, so moving between them needs
     * parsing or formatting.
     */
    private int id;
    private String name;
    private String avatar;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
