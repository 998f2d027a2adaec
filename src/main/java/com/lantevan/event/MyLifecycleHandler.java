package com.lantevan.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.meiqia.core.MQManager;

/**
 * Tracks app visibility from activity lifecycle counts. The four counters only ever grow, and
 * state is read by comparing pairs. They are static, so every registered instance shares them.
 */
public class MyLifecycleHandler implements  Application.ActivityLifecycleCallbacks{
    // I use four separate variables here. You can, of course, just use two and
    // increment/decrement them instead of using four and incrementing them all.
    private static int resumed;
    private static int paused;
    private static int started;
    private static int stopped;

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        ++resumed;
        if(resumed == paused + 1){
            MQManager.getInstance(activity).openMeiqiaService();
        }
        Log.w("test", "application is resume: " + (started > stopped));
    }

    public void onActivityPaused(Activity activity) {
        ++paused;
        Log.w("test", "application is in foreground: " + (resumed > paused));
        // After this pause is counted, this holds only when no activity remains resumed.
        // Only then is the Meiqia service closed; it is opened again on the next resume.
        if(resumed == paused){
            MQManager.getInstance(activity).closeMeiqiaService();
        }
    }

    public void onActivityStarted(Activity activity) {
        ++started;
    }

    public void onActivityStopped(Activity activity) {
        ++stopped;
        Log.w("test", "application is visible: " + (started > stopped));
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public static boolean isApplicationVisible() {
        return started > stopped;
    }

    public static boolean isApplicationInForeground() {
        return resumed > paused;
    }
}
