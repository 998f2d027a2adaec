/*
 * Stand-in for the app-update library (com.vector.update_app), which no registry here serves:
 * told of an exception during the update check.
 */
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
