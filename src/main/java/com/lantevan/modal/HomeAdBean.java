/*
 * Data holder for the home pop-up ad, whose push target is nested two levels deep: getTarget
 * returns a TargetBeanX, and its own getTarget returns the TargetBean with type and value. Reading
 * the type therefore takes getTarget().getTarget().getType(), and either level may be null.
 */
package com.lantevan.modal;

/**
 * Home pop-up ad. status 0 means no ad; the push target sits one level down.
 */
public class HomeAdBean {

    /**
     * Reads 0 when never set, which the class comment treats as no ad.
     */
    private int status;
    private String picUrl;
    private TargetBeanX target;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public TargetBeanX getTarget() {
        return target;
    }

    public void setTarget(TargetBeanX target) {
        this.target = target;
    }

    /**
     * Holds nothing but the inner TargetBean.
     */
    public static class TargetBeanX {

        private TargetBean target;

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }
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
