/*
 * Stores a receiver's avatar and nickname as two text fields set and read through plain accessors,
 * with nothing checked or computed.
 */
package com.lantevan.mine.bean;

/**
 * Receiver of a black gold transfer.
 */
public class InviteInfoBean {

    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
