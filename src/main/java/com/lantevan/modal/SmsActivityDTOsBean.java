/*
 * Pairs an image string with a TargetBean of type and value; each is a plain getter and setter
 * field with no logic.
 */
package com.lantevan.modal;

/**
 * A picture of an activity floor.
 */
public class SmsActivityDTOsBean {

    private String image;
    private TargetBean target;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public TargetBean getTarget() {
        return target;
    }

    public void setTarget(TargetBean target) {
        this.target = target;
    }

    /**
     * Static nested, so it is created without an outer instance; type is 0 and value null until
     * set.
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
