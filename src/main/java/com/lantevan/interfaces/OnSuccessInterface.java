package com.lantevan.interfaces;

/**
 * Outcome of an operation: success() when it succeeded, errors() when it failed.
 */
public interface OnSuccessInterface {

    void success();

    void errors();
}
