package com.lantevan.modal;

/**
 * A tip line of the black gold mine, e.g. {"title":"...","helpCenterId":312}. Callers read the
 * text through getTips().
 */
public class Tips {

    private String title;

    public String getTips() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
