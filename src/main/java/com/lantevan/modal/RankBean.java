/*
 * Holds one member row of the rank list as plain getter and setter pairs with no checks, so a null
 * nickname or avatar and any int level are stored and returned unchanged.
 */
package com.lantevan.modal;

/**
 * A member of the black gold rank; check is the row chosen in the list.
 */
public class RankBean {

    private String memberId;
    private String nickname;
    private String avatar;
    private int userLevel;
    /**
     * Primitive boolean, so a new RankBean starts unchecked (false) until setCheck(true) is
     * called; nothing here clears the other rows.
     */
    private boolean check;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
