/*
 * Data holder for one home menu icon: its label, its icon picture and a nested TargetBean made of
 * an int type and a String value.
 */
package com.lantevan.modal;

/**
 * A home menu icon.
 */
public class IconsBean {

    private String name;
    private String icon;
    private TargetBean target;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public TargetBean getTarget() {
        return target;
    }

    public void setTarget(TargetBean target) {
        this.target = target;
    }

    /**
     * A class of its own, separate from HomeAdBean.TargetBean and MyCouponBean.TargetBean even
     * though the fields match, so moving a target between them means copying type and value.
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
