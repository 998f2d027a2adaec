/*
 * Holds one tab as five String fields with getter and setter pairs; nothing is parsed, so id and
 * type stay text and may be null.
 */
package com.lantevan.modal;

/**
 * A category tab of the guess-you-like list.
 */
public class SamplerBean {

    private String id;
    /**
     * Kept as text, not a number, so a check against a type code compares Strings with equals,
     * e.g. "1".
     */
    private String type;
    private String value;
    private String title;
    private String subtitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
