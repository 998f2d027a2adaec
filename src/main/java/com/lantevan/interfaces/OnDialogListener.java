package com.lantevan.interfaces;

import com.lantevan.modal.AdBean;

/**
 * Receives the popup that the server configures for a page.
 */
public interface OnDialogListener {

    void dialogData(AdBean adBean);
}
