/*
 * Stand-in for the Meiqia customer-chat SDK (com.meiqia), which no registry here serves:
 * the chat service connection; there is none here to open or close.
 */
package com.meiqia.core;

import android.content.Context;

public class MQManager {

    private static final MQManager INSTANCE = new MQManager();

    public static MQManager getInstance(Context context) {
        return INSTANCE;
    }

    public void openMeiqiaService() {
    }

    public void closeMeiqiaService() {
    }
}
