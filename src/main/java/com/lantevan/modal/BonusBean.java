/*
 * Plain holder for bonus totals and accompanying text. All three amounts are Strings, so a value
 * like 897.50631353 keeps its eight decimals exactly; parse it with BigDecimal before doing
 * arithmetic. The other four fields are a QR code image URL, a title and two lines of bottom text,
 * and none of them is derived from the amounts.
 */
package com.lantevan.modal;

public class BonusBean {

    /**
     * todayBonusAmt : 897.50631353
     * totalBonusAmt : 897.50631353
     * fullYearBonusAmt : 897.50631353
     * qrcodeUrl : https://oss.shop.example/adv/qrcodeUrl_test.jpg
     * title : 黑积分红利准备派发
     * bottomText1 : 红利为黑积分全民股东提供积分分红
     * bottomText2 : seo
     */

    private String todayBonusAmt;
    private String totalBonusAmt;
    private String fullYearBonusAmt;
    /**
     * Only stores the address string; this class neither loads nor checks it.
     */
    private String qrcodeUrl;
    private String title;
    private String bottomText1;
    private String bottomText2;

    public String getTodayBonusAmt() {
        return todayBonusAmt;
    }

    public void setTodayBonusAmt(String todayBonusAmt) {
        this.todayBonusAmt = todayBonusAmt;
    }

    public String getTotalBonusAmt() {
        return totalBonusAmt;
    }

    public void setTotalBonusAmt(String totalBonusAmt) {
        this.totalBonusAmt = totalBonusAmt;
    }

    public String getFullYearBonusAmt() {
        return fullYearBonusAmt;
    }

    public void setFullYearBonusAmt(String fullYearBonusAmt) {
        this.fullYearBonusAmt = fullYearBonusAmt;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBottomText1() {
        return bottomText1;
    }

    public void setBottomText1(String bottomText1) {
        this.bottomText1 = bottomText1;
    }

    public String getBottomText2() {
        return bottomText2;
    }

    public void setBottomText2(String bottomText2) {
        this.bottomText2 = bottomText2;
    }
}
