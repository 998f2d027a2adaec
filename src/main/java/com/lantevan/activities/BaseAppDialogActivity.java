/*
 * Base activity that calls ClipBoardUtil.showGuessLikeDialog when it resumes after the whole app
 * was in the background. onStop records whether the app process is still in the foreground, and
 * onResume reads that flag to decide. The dialog call is posted to the window, so it runs after
 * onResume finishes.
 */
package com.lantevan.activities;

import android.app.ActivityManager;
import android.support.v7.app.AppCompatActivity;

import com.lantevan.util.ClipBoardUtil;

import java.util.List;

/**
 * 仅用于判断和处理粘贴板事件;
 */
public class BaseAppDialogActivity extends AppCompatActivity {

    /**
     * Starts false, so the first onResume after creation also posts the dialog. Going to the home
     * screen makes onStop store false; opening another activity of this app stores true, which
     * suppresses the dialog.
     */
    private boolean isOnForeground; //是否处于前台
    /*总结：首先当切换到后台时，会调用stop()方法，这时记住当前app是否处在前台，当处在后台这个变量为FALSEE，否则为TRUE
     * 接下来当切换到前台时，会调用resume()方法，这时比对一下isOnForeground值 如果isOnForeground值是FALSE，则true表示
     * 已经切换到前台了
     * */

    @Override
    protected void onStop() {
        super.onStop();
        isOnForeground=isAppOnForeground();
        // isDialogShow is static, so clearing it on every stop resets one value for the whole
        // process.
        ClipBoardUtil.isDialogShow=false;
    }

    /****当activity在栈顶显示时 走此方法****/
    @Override
    protected void onResume() {
        super.onResume();
        if(!isOnForeground){//先判断是否切后台
            getClipboardData();
        }
        // Set after the check, so later resumes inside the app skip the dialog until onStop
        // records a background state.
        isOnForeground=true;

    }

    /*获得剪切板，进行剪切板判断*/
    private void getClipboardData(){
        // Posting to the decor view queues the call on the main thread, so it runs after onResume
        // returns rather than during it.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                ClipBoardUtil.showGuessLikeDialog(BaseAppDialogActivity.this);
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
        // Only a process whose name equals this package and whose importance is
        // IMPORTANCE_FOREGROUND counts. Any other importance gives false.
        for(ActivityManager.RunningAppProcessInfo appProcInfo:appProcesses){
            if(appProcInfo.importance==ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcInfo.processName.equals(packageName))return true;
        }
        return false;
    }


}
