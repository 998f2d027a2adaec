package com.lantevan.interfaces;

/**
 * Answer to the consent dialog: agree or decline.
 */
public interface OnAgreeListener {

    void onAgreeClick();

    void onDisAgreeClick();
}
