/*
 * Holds one coupon offer as String fields plus a receive flag, each with a getter and setter and
 * no checks.
 */
package com.lantevan.modal;

/**
 * A coupon that can still be received for a goods.
 */
public class StayCoupons {

    /**
     * Kept as a String, so any id format is stored and returned as given.
     */
    private String couponTemplateId;
    private String name;
    private String sceneName;
    /**
     * A String, not int cents as in RecordsBean, so no conversion happens here; e.g. "10" is
     * stored and returned as given.
     */
    private String showDiscountAmount;
    private String useTips;
    private String useExplain;
    /**
     * Text, not a timestamp, so nothing here compares it with the current time.
     */
    private String validTimeTips;
    /**
     * Defaults to false on a new instance until setReceive(true) is called.
     */
    private boolean receive;

    public String getCouponTemplateId() {
        return couponTemplateId;
    }

    public void setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getShowDiscountAmount() {
        return showDiscountAmount;
    }

    public void setShowDiscountAmount(String showDiscountAmount) {
        this.showDiscountAmount = showDiscountAmount;
    }

    public String getUseTips() {
        return useTips;
    }

    public void setUseTips(String useTips) {
        this.useTips = useTips;
    }

    public String getUseExplain() {
        return useExplain;
    }

    public void setUseExplain(String useExplain) {
        this.useExplain = useExplain;
    }

    public String getValidTimeTips() {
        return validTimeTips;
    }

    public void setValidTimeTips(String validTimeTips) {
        this.validTimeTips = validTimeTips;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }
}
