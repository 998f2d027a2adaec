/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry here serves:
 * told the progress of opening a JD page: 1 while opening, then the outcome.
 */
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String url);
}
