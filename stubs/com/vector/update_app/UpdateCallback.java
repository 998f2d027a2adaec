/*
 * Stand-in for the app-update library (com.vector.update_app), which no registry here serves:
 * the caller's side of an update check: it parses the server's JSON and hears whether a newer
 * version exists.
 */
package com.vector.update_app;

public abstract class UpdateCallback {

    protected abstract UpdateAppBean parseJson(String json);

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
