/*
 * Wraps one keyword string; the no-argument constructor leaves it null, and the other sets it at
 * once.
 */
package com.lantevan.modal;

/**
 * A hot or recent search word.
 */
public class TkHomeHotWord {

    private String keywords;

    public TkHomeHotWord() {
    }

    public TkHomeHotWord(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
