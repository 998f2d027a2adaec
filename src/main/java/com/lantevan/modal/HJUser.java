/*
 * Serializable data holder for a user's identity, level and contact fields, each read and written
 * through a plain getter and setter with no checks; with no serialVersionUID declared, the JVM
 * derives one from the class shape, so adding or removing a member stops older serialized copies
 * from being read back.
 */
package com.lantevan.modal;

import java.io.Serializable;

/**
 * The signed-in user (or an inviter). mLevel 2 and 3 are the member grades; pLevel is the
 * partner level as text.
 */
public class HJUser implements Serializable {

    private String id;
    private String memberId;
    private String name;
    private String avatar;
    /**
     * An int, while pLevel is a String, so mLevel compares by value and pLevel compares only as
     * text.
     */
    private int mLevel;
    private String pLevel;
    private String phone;
    private String wechatId;
    private String serviceWeChatId;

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

    /**
     * The lower-case m after get gives the JavaBeans property name mLevel; getMLevel would be read
     * as the property MLevel.
     */
    public int getmLevel() {
        return mLevel;
    }

    public void setmLevel(int mLevel) {
        this.mLevel = mLevel;
    }

    public String getpLevel() {
        return pLevel;
    }

    public void setpLevel(String pLevel) {
        this.pLevel = pLevel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getServiceWeChatId() {
        return serviceWeChatId;
    }

    public void setServiceWeChatId(String serviceWeChatId) {
        this.serviceWeChatId = serviceWeChatId;
    }
}
