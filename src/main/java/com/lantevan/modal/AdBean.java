/*
 * Pairs a picture URL with a nested TargetBean holding an int type and a text value; both levels
 * only store and return what is set.
 */
package com.lantevan.modal;

/**
 * Ad picture with the push target opened on a click.
 */
public class AdBean {

    private String picUrl;
    private TargetBean target;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public TargetBean getTarget() {
        return target;
    }

    public void setTarget(TargetBean target) {
        this.target = target;
    }

    /**
     * A nested type of its own; the same-named TargetBean classes in other beans are different
     * types and cannot be assigned to it.
     */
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
