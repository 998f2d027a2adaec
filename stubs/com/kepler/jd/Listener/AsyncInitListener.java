/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry here serves:
 * told how the SDK's start-up ended.
 */
package com.kepler.jd.Listener;

public interface AsyncInitListener {

    void onSuccess();

    void onFailure();
}
