/*
 * Stand-in for the Meiqia customer-chat SDK (com.meiqia), which no registry here serves:
 * builds the intent that opens the chat screen.
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {

    private final Intent mIntent;

    public MQIntentBuilder(Context context) {
        mIntent = new Intent(context, MQConversationActivity.class);
    }

    public Intent build() {
        return mIntent;
    }
}
