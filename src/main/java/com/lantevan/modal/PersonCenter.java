/*
 * Holds a subordinates summary, an interests object, a bind flag and a URL string. Its
 * InterestsBean is the top-level class in this package, not the nested one in OrderConfirm.
 * bindSuperiorFlag reads false, and the object and String fields read null, until they are set.
 */
package com.lantevan.modal;

public class PersonCenter {

    /**
     * subordinates : {"firstLevel":6,"secondLevel":0}
     * interests : {"coin":0,"stamp":0,"vipCard":0,"blockGold":0}
     * bindSuperiorFlag : false
     * blackGoldSchoolUrl : http://m.shop.example/article/thearticle-8580.html
     */

    private SubordinatesBean subordinates;
    /**
     * Resolves to com.lantevan.modal.InterestsBean, so it exposes the balance fields defined there
     * rather than the four counts shown in the sample.
     */
    private InterestsBean interests;
    private boolean bindSuperiorFlag;
    private String blackGoldSchoolUrl;

    public String getBlackGoldSchoolUrl() {
        return blackGoldSchoolUrl;
    }

    public void setBlackGoldSchoolUrl(String blackGoldSchoolUrl) {
        this.blackGoldSchoolUrl = blackGoldSchoolUrl;
    }

    public boolean isBindSuperiorFlag() {
        return bindSuperiorFlag;
    }

    public void setBindSuperiorFlag(boolean bindSuperiorFlag) {
        this.bindSuperiorFlag = bindSuperiorFlag;
    }

    public InterestsBean getInterests() {
        return interests;
    }

    public void setInterests(InterestsBean interests) {
        this.interests = interests;
    }

    public SubordinatesBean getSubordinates() {
        return subordinates;
    }

    public void setSubordinates(SubordinatesBean subordinates) {
        this.subordinates = subordinates;
    }
}
