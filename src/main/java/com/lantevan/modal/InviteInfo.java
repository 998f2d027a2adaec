/*
 * Data holder for an inviter shown before binding: a String uid, a nickname, an avatar and the
 * binding text, with no logic.
 */
package com.lantevan.modal;

/**
 * An inviter as shown before binding.
 */
public class InviteInfo {

    private String uid;
    private String nickname;
    private String avatar;
    /**
     * Stored exactly as set and null until setBindText is called.
     */
    private String bindText;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBindText() {
        return bindText;
    }

    public void setBindText(String bindText) {
        this.bindText = bindText;
    }
}
