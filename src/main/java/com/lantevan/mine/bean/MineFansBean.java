/*
 * Holds one fan's identity and contact fields as mutable text plus one time value as long; the
 * accessors only store and return.
 */
package com.lantevan.mine.bean;

/**
 * A fan (subordinate member).
 */
public class MineFansBean {

    /**
     * id and memberId are two separate text fields; nothing here ties one to the other or keeps
     * them equal.
     */
    private String id;
    private String memberId;
    private String name;
    private String avatar;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long memberTime;
    private String wechatId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public long getMemberTime() {
        return memberTime;
    }

    public void setMemberTime(long memberTime) {
        this.memberTime = memberTime;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }
}
