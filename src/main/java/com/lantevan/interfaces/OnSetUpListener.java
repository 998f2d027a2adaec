package com.lantevan.interfaces;

import com.lantevan.modal.HJUser;

/**
 * Receives the user's inviter (superior) once it is loaded.
 */
public interface OnSetUpListener {

    void onInfo(HJUser user);
}
