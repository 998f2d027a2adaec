package com.lantevan.interfaces;

import com.lantevan.modal.HJUser;

/**
 * Receives the user's profile once it is loaded.
 */
public interface OnUserInfoListener {

    void onUserInfo(HJUser user);
}
