/*
 * Runs the same resume-time clipboard check on a FragmentActivity. onStop stores whether the app
 * process is still in the foreground, and the next onResume posts
 * ClipBoardUtil.showGuessLikeDialog when it was not. It clears ClipBoardUtil.isDialogShow in
 * onDestroy instead of onStop, and it offers the static isDestroy check for any activity
 * reference.
 */
package com.lantevan.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;

import com.lantevan.util.ClipBoardUtil;

import java.util.List;

/**
 * 仅用于判断和处理粘贴板事件;
 */
public class BaseDialogActivity  extends FragmentActivity {

    /**
     * False at start, so a newly created activity posts the dialog on its first resume. onStop
     * overwrites the value and onResume sets it back to true.
     */
    private boolean isOnForeground; //是否处于前台
    /*总结：首先当切换到后台时，会调用stop()方法，这时记住当前app是否处在前台，当处在后台这个变量为FALSEE，否则为TRUE
    * 接下来当切换到前台时，会调用resume()方法，这时比对一下isOnForeground值 如果isOnForeground值是FALSE，则true表示
    * 已经切换到前台了
    * */

    @Override
    protected void onStop() {
        super.onStop();
        // The dialog flag is not touched here, so it stays set while the activity is only stopped;
        // it is cleared in onDestroy.
        isOnForeground=isAppOnForeground();

    }

    /****当activity在栈顶显示时 走此方法****/
    @Override
    protected void onResume() {
        super.onResume();
        if(!isOnForeground){//先判断是否切后台
            getClipboardData();
        }
        isOnForeground=true;
    }

    /*获得剪切板，进行剪切板判断*/
    private void getClipboardData(){
        // Queued on the main thread so the dialog call runs after onResume has returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ClipBoardUtil.showGuessLikeDialog(BaseDialogActivity.this);
            }
        });
    }





    /**************************辅助方法***********************************/
    /**
     *
     * @return   前台为true  后台为false
     */
    private boolean isAppOnForeground(){//判断activity是在前台还是后台的一个方法
        ActivityManager activityManager=(ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String packageName = getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo appProcInfo:appProcesses){
            // Matches on this app's package name, so the foreground state of other apps is
            // ignored.
            if(appProcInfo.importance==ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcInfo.processName.equals(packageName))return true;
        }
        return false;
    }

    /**
     * 判断当前活动是否已经销毁
     *
     * @param activity 销毁的活动
     * @return
     */
    public static boolean isDestroy(Activity activity) {
        // A null, finishing or destroyed activity all count as gone. isDestroyed exists only from
        // API 17, so older devices rely on null and isFinishing alone; for example, on API 16 a
        // destroyed activity that is not finishing returns false.
        if (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static isDialogShow after the superclass has handled destruction.
        ClipBoardUtil.isDialogShow=false;
    }
}
