/*
 * Holds one review's author fields, a grade, the text, a time and a list of picture entries; the
 * accessors store and return values with no checks.
 */
package com.lantevan.modal;

import java.util.List;

/**
 * One review of a goods.
 */
public class EvaluationData {

    private String avatar;
    /**
     * The flag sits beside userName and avatar but does not clear or hide them here; any hiding
     * has to read this flag.
     */
    private boolean anonymous;
    private String userName;
    private int userLevel;
    /**
     * Plain int with no range check; an unset grade reads 0.
     */
    private int goodsGrade;
    private String evaluation;
    /**
     * Primitive long, 0 when never set.
     */
    private long evaluateAt;
    private String description;
    /**
     * May be null as well as empty; the getter returns the stored list itself.
     */
    private List<String> picList;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public long getEvaluateAt() {
        return evaluateAt;
    }

    public void setEvaluateAt(long evaluateAt) {
        this.evaluateAt = evaluateAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
