package com.lantevan.interfaces;

import com.lantevan.modal.PersonCenter;

/**
 * Receives the personal-center figures once they are loaded.
 */
public interface OnUserCenterListener {

    void UserCenter(PersonCenter personCenter);
}
