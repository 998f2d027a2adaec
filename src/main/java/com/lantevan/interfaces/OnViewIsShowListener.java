package com.lantevan.interfaces;

/**
 * Receives whether a server-switched view is to be shown.
 */
public interface OnViewIsShowListener {

    void isShow(boolean isShow);
}
