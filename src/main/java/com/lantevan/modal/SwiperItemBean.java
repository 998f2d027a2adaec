/*
 * Holds one banner card's background resource and three text lines; nothing here loads or checks
 * the resource.
 */
package com.lantevan.modal;

/**
 * A card of the cash bonus banner, built by the app.
 */
public class SwiperItemBean {

    /**
     * An Android resource id; it is 0 on a new instance, which is not a valid resource id.
     */
    private int bgRes;
    private String title;
    private String subTitle;
    private String tips;

    public int getBgRes() {
        return bgRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
