/*
 * Tracks a process-wide stack of activities and a counter of how many screens have been opened
 * since the last present, so that a later dismiss can finish that many screens in one go. Each
 * pushActivity raises the counter by one, pesentActivity resets it to 1, and backActivity and
 * dismissActivity lower it as they finish screens. Activities must register themselves through
 * addToStack, because the launch methods only start an activity and never add it to the stack.
 */
package com.lantevan.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lantevan.hjshop.R;

import java.util.HashMap;
import java.util.Stack;

public class HJActivityManager {
   private Stack<Integer> pushStack = new Stack();
    private Stack<Activity> allActivities = null;
    /**
     * Number of screens dismissActivity will finish: set to 1 by pesentActivity and raised by one
     * for each pushActivity after that.
     */
    private int curCount;
   private static HJActivityManager instance;

   private HJActivityManager() {

    }

    public static HJActivityManager getInstance() {
       if (instance == null) {
           instance = new HJActivityManager();
       }
        return instance;
    }

    /**
     * The target class is read from the given instance, and info travels as the "info" extra of
     * the Intent.
     */
    public void pushActivity(Activity source, Activity tagName, HashMap info) {
        curCount++;
        Intent intent = new Intent();
        intent.putExtra("info", info);
        intent.setClass(source, tagName.getClass());
        source.startActivity(intent);
        source.overridePendingTransition(R.anim.anmi_1, R.anim.anmi_3);
    }

    public void addToStack(Activity activity) {
       if (allActivities == null) {
           allActivities = new Stack<>();
       }
       allActivities.push(activity);
    }

    /**
     * The stack is popped and the counter lowered only when the current activity is the top entry;
     * otherwise the activity is finished but stays registered.
     */
    public void backActivity(Activity curActivity) {
       curActivity.finish();
       Activity lastActivity = allActivities.peek();
       if (lastActivity.equals(curActivity)) {
           allActivities.pop();
           if (curCount > 0) {
               curCount--;
           }
       }
    }

    public void pesentActivity(Activity source, Activity tagName, HashMap info) {
        Log.d("pesentActivity___", JSON.toJSONString(info).toString());

        curCount = 1;
        Intent intent = new Intent();
        intent.putExtra("info", info);
        intent.setClass(source, tagName.getClass());
        source.startActivity(intent);
        source.overridePendingTransition(R.anim.anmi_y_1, R.anim.anmi_y_3);
    }


    /**
     * Finishes the current screen, then moves down the stack and finishes each activity in turn
     * until curCount reaches 0 or the stack is empty. Example: a present followed by two pushes
     * leaves curCount at 3, so three screens are finished.
     */
    public void dismissActivity(Activity curActivity) {
        while (curCount > 0 && !allActivities.empty()) {
            curActivity.finish();
            if (allActivities.peek() != null && allActivities.peek().equals(curActivity)) {
               allActivities.pop();
            }
            curCount--;
            Activity lastActivity = null;
            if (!allActivities.empty()) {
              lastActivity = allActivities.peek();
            }
            curActivity = lastActivity;
        }
    }


}
