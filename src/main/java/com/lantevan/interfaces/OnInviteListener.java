package com.lantevan.interfaces;

import com.lantevan.modal.InviteInfo;

/**
 * Receives the inviter's details once they are loaded.
 */
public interface OnInviteListener {

    void info(InviteInfo info);
}
