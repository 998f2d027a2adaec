/*
 * Data holder for one coupon of the user, with its display texts, an int status and a nested
 * TargetBean of type and value. The amount comes in as the preformatted String showDiscountAmount,
 * so no cents arithmetic happens here. The target is its own nested class, apart from the
 * look-alike TargetBean types in IconsBean and HomeAdBean.
 */
package com.lantevan.modal;

/**
 * A coupon of the user; status 1 is usable, target opens where it applies.
 */
public class MyCouponBean {

    private String couponId;
    private String name;
    private String sceneName;
    /**
     * A String, not cents, so it is shown as given and cannot be added up without parsing.
     */
    private String showDiscountAmount;
    /**
     * A status that was never set reads 0, and since only 1 counts as usable, such a coupon reads
     * as not usable.
     */
    private int status;
    private String useTips;
    private String useExplain;
    private String validTimeTips;
    /**
     * Null when unset, so callers must check it before reading type or value.
     */
    private TargetBean target;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public TargetBean getTarget() {
        return target;
    }

    public void setTarget(TargetBean target) {
        this.target = target;
    }

    public static class TargetBean {

        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
