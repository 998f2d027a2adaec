/*
 * Sets up the application process: it installs MultiDex, sets up the ad, push, analytics,
 * customer-chat, trade and routing libraries, then the Weex engine with this app's own components
 * and modules. onCreate stores the static instance and context first, because later steps and
 * static accessors read them. Activity lifecycle callbacks track how many activities are started,
 * so a return to the foreground after a long absence shows StartActivity, and they keep the
 * current activity in ApplicationBean. Activities passed to addActivity are kept in a list that
 * the exit and finish helpers walk to close chosen screens.
 */
package com.solmera.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.fastjson.JSON;
import com.alibaba.weex.plugin.loader.WeexPluginContainer;
import com.lantevan.activities.MainActivity;
import com.lantevan.activities.StartActivity;
import com.lantevan.baseLib.net.HttpManager;
import com.lantevan.event.MyLifecycleHandler;
import com.lantevan.home.activity.CasherActivity;
import com.lantevan.home.activity.HeiJieActivity;
import com.lantevan.home.activity.HeiJieGoodsInfoActivity;
import com.lantevan.mine.activity.BlackGoldFragmentActivity;
import com.lantevan.mine.activity.BlackGoldRecordActivity;
import com.lantevan.modal.ApplicationBean;
import com.lantevan.util.DBUtil;
import com.lantevan.util.LogUtil;
import com.lantevan.util.RXBus;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.mob.adsdk.AdConfig;
import com.mob.adsdk.AdSdk;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.solmera.app.component.HJAddressComponent;
import com.solmera.app.component.HJCityPicker;
import com.solmera.app.component.HJDeviderComponent;
import com.solmera.app.component.HJListComponent;
import com.solmera.app.component.HJSegView;
import com.solmera.app.component.InputTextComponent;
import com.solmera.app.component.ListWrapperComponent;
import com.solmera.app.component.UploaderImageComponent;
import com.solmera.app.extend.ImageAdapter;
import com.solmera.app.extend.WXEventModule;
import com.solmera.app.extend.WXNavModule;
import com.solmera.app.util.AppConfig;
import com.zh.androidtweak.utils.AppUtils;
import com.zh.androidtweak.utils.VLogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.InitConfig;
import org.apache.weex.WXEnvironment;
import org.apache.weex.WXSDKEngine;
import org.apache.weex.common.WXException;
import org.apache.weex.utils.LogLevel;

public class WXApplication extends Application {
    /**
     * Created in onCreate; nothing else in this class reads it.
     */
    private RXBus bus;
    /**
     * Filled only by addActivity and emptied one by one in onActivityDestroyed, so the exit and
     * finish helpers reach only activities that registered themselves and have not yet been
     * destroyed.
     */
    private List<Activity> activityList = new ArrayList<Activity>();
    /**
     * 3 * 60 * 1000 = 180000 ms, the least time the app must spend in the background before a
     * return to the foreground shows StartActivity again.
     */
    private static final long MIN_SPLASH_INTERVAL = 3 * 60 * 1000;

    public ApplicationBean getApplicationBean() {
        return applicationBean;
    }

    private ApplicationBean applicationBean;

    public void setApplicationBean(ApplicationBean applicationBean) {
        this.applicationBean = applicationBean;
    }

    /**
     * Static flags shared across the process; onCreate resets isHomeAdADialogShowed to false, so
     * the home ad dialog can show once per process start.
     */
    public static Boolean isLoginActivyFront = false;

    //是否展示对话框广告
    public static Boolean isHomeAdADialogShowed = false;
    public static Boolean receiveHeiJieInfo = false;
    private static WXApplication instance = null;

    /**
     * Returns the object stored by onCreate when it has run; the context-dependent helpers need
     * that stored object.
     */
    public static WXApplication getInstance() {
        if (instance == null)
            instance = new WXApplication();
        return instance;
    }

    /**
     * Holds the application context set in onCreate; getAppContext returns null if it is called
     * before then.
     */
    private static Context context;

    /**
     * 获得应用程序上下文对象
     *
     * @return 应用程序上下文
     */
    public static Context getAppContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load during the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These two must be assigned first: the JD init, JPush, Umeng and HttpManager calls below
        // read instance or context.
        instance = this;
        context = this.getApplicationContext();

        //聚汇运广告初始化
        AdSdk.getInstance().init(
                getApplicationContext(),
                new AdConfig.Builder()
                        .appId("YOUR_ADSDK_APP_ID")
                        .userId((DBUtil.getUserInfo() != null) ? DBUtil.getUserInfo().getMemberId() : "")
                        .multiProcess(false).debug(false).build(),
                null);

        initNotification();
        JPushInterface.setDebugMode(true);
        // initNotification runs before JPush.init so builder id 1 is registered before any push
        // arrives.
        JPushInterface.init(context);

        isHomeAdADialogShowed = false;
        //初始化京东
        KeplerApiManager.asyncInitSdk(instance, "YOUR_KEPLER_APP_KEY", "YOUR_KEPLER_APP_SECRET"
                , new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        LogUtil.e("京东初始化成功");
                    }

                    @Override
                    public void onFailure() {
                        LogUtil.e("京东初始化失败");
                    }
                });

        closeAndroidPDialog();

        initIM();

        //YouMeng
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        initAlibc();
        // On API 24 and above this installs a VM policy built with no detections enabled.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                    .build();
            StrictMode.setVmPolicy(vmPolicy);
        }
        ARouter.init(this);

        // The lifecycle callbacks are registered before applicationBean is assigned below, which
        // is why each callback null-checks applicationBean.
        initActivity();
        applicationBean = new ApplicationBean();
        setApplicationBean(applicationBean);
        bus = new RXBus();
        // HttpManager needs an Application; context is the application context, so the cast holds.
        HttpManager.initHttpManager((Application) context);

        // Custom options are added before WXSDKEngine.initialize, so the engine has them when it
        // starts.
        WXSDKEngine.addCustomOptions("appName", "WXSample");
        WXSDKEngine.addCustomOptions("appGroup", "WXApp");
        WXSDKEngine.initialize(this,
                new InitConfig.Builder()
                        .setImgAdapter(new ImageAdapter())
                        .build()
        );

        // All registrations share one try, so a WXException from one skips the ones after it; the
        // exception is only printed and startup carries on.
        try {
            WXSDKEngine.registerComponent("clearInput", InputTextComponent.class);
            WXSDKEngine.registerComponent("listwrapper", ListWrapperComponent.class);
            WXSDKEngine.registerComponent("hjlist", HJListComponent.class);
            WXSDKEngine.registerComponent("citypicker", HJCityPicker.class);
            WXSDKEngine.registerComponent("segdiv", HJSegView.class);
            WXSDKEngine.registerComponent("address", HJAddressComponent.class);
            WXSDKEngine.registerComponent("uploader", UploaderImageComponent.class);
            WXSDKEngine.registerComponent("bgdiv", HJDeviderComponent.class);
            WXSDKEngine.registerModule("WXEventModule", WXEventModule.class);
            WXSDKEngine.registerModule("WXNavModule", WXNavModule.class);
            WXSDKEngine.registerModule("WXNavModule", WXNavModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }

        AppUtils.syncIsDebug(context);
        AppConfig.init(this);

        // Lets the Weex engine log at every level.
        WXEnvironment.sLogLevel = LogLevel.ALL;

        //初始化插件
        WeexPluginContainer.loadAll(getApplicationContext());

        //注册生命周期
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());

        // isLoggable always returns false, so this adapter drops every message sent through
        // Logger.
        Logger.addLogAdapter(new AndroidLogAdapter() {

            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    /*初始化三方*/
    private void initThirdStart() {
        // Runs the same third-party setup as onCreate on a new thread; priority 10 is Android's
        // background thread priority, so this work yields to the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                android.os.Process.setThreadPriority(10);

                isHomeAdADialogShowed = false;
                //初始化京东
                KeplerApiManager.asyncInitSdk(instance, "YOUR_KEPLER_APP_KEY", "YOUR_KEPLER_APP_SECRET"
                        , new AsyncInitListener() {
                            @Override
                            public void onSuccess() {
                                LogUtil.e("京东初始化成功");
                            }

                            @Override
                            public void onFailure() {
                                LogUtil.e("京东初始化失败");
                            }
                        });

                closeAndroidPDialog();

                initIM();

                UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

                initAlibc();
                if (Build.VERSION.SDK_INT >= 24) {
                    StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                            .build();
                    StrictMode.setVmPolicy(vmPolicy);
                }
            }
        }.start();
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every tracked activity, then System.exit(0) ends the whole process, so code after a
     * call to exit does not run.
     */
    public void exit() {
        for (Activity acti : activityList) {
            acti.finish();
        }
        System.exit(0);
    }

    //推送消息展示样式被修改。
    public void initNotification() {
        // The flags make a notification clear when tapped and use the LED; the defaults add the
        // system sound, vibration and lights.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        //通知来了，声音，震动，闪灯都要。
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        // Registers this style under builder id 1; pushes that name id 1 use it.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }

    @Override
    public void startActivity(Intent intent) {
        // Adding FLAG_ACTIVITY_NEW_TASK lets activities start from the application context, which
        // has no task of its own; without it, Android throws when such a start is made from
        // outside an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }

    public void initIM() {
        // Init runs asynchronously; the callbacks only log the client id or the failure message.
        MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                Log.d("IMinitSuccess", clientId);
            }

            @Override
            public void onFailure(int code, String message) {
                Log.d("IMinitFail", message);
            }
        });
    }

    /**
     * Process-wide map used to pass data between screens; setData replaces the reference without
     * copying, so callers share one map object.
     */
    private static Map<String, Object> data = new HashMap<>();

    public static void setData(Map<String, Object> data) {
        WXApplication.data = data;
    }

    public static Map<String, Object> getData() {
        // Serializes the whole map to JSON on every read, so large maps make each getData call
        // costlier.
        Log.d("orderInfo_emit_data____", JSON.toJSONString(data));
        return data;
    }

    /**
     * 修复部分机型字体跟着系统的字大小的改变而改变，是字体大小恒定，不随系统字大小改变
     **/
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults sets fontScale to 1 and other fields to defaults; applying it on each
        // getResources call keeps text at a fixed size whatever the system font setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Uses reflection in two independent tries: the first looks up and opens a
     * PackageParser$Package constructor, the second sets ActivityThread.mHiddenApiWarningShown to
     * true on the current activity thread. Each exception is printed and skipped, so a missing
     * class or field never stops startup.
     */
    private void closeAndroidPDialog() {
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDebugEnvironment(boolean enable, boolean remoteDebug, String host) {
        WXEnvironment.sDebugServerConnectable = enable;
        WXEnvironment.sRemoteDebugMode = remoteDebug;
        WXEnvironment.sRemoteDebugProxyUrl = "ws://" + host + ":8081/debugProxy/native";
    }

    /**
     * 初始化Activity周期
     */
    private void initActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // activityCount counts started but not stopped activities; leaveTime is when it last
            // fell to zero, starting at 0.
            private int activityCount = 0;
            private long leaveTime = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                VLogUtils.v("activity", "onActivityCreated");
                if (applicationBean != null) {
                    // Each created or resumed activity becomes ApplicationBean's current activity.
                    applicationBean.setActivity(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                VLogUtils.e("activity", "onActivityStarted");
                activityCount++;
                // A count of 1 means the app has just come to the foreground. Because leaveTime
                // starts at 0, the first start of a process always passes the interval check.
                // Example: leaving at t and returning at t + 200000 ms gives 200000 >= 180000, so
                // StartActivity opens, unless the activity starting is StartActivity itself.
                if (activityCount == 1) {
                    if (System.currentTimeMillis() - leaveTime >= MIN_SPLASH_INTERVAL && !(activity instanceof StartActivity)) {
                        Intent intent = new Intent(activity, StartActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivity(intent);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                VLogUtils.e("activity", "onActivityResumed");
                if (applicationBean != null) {
                    applicationBean.setActivity(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                VLogUtils.v("activity", "onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                VLogUtils.e("activity", "onActivityStopped");
                activityCount--;
                // Only the drop to zero, when the last visible activity stops, marks the app as
                // backgrounded.
                if (activityCount == 0) {
                    leaveTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                VLogUtils.e("activity", "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                VLogUtils.v("activity", "onActivityDestroyed");
                // Removes the destroyed activity so the exit and finish helpers never call finish
                // on it.
                activityList.remove(activity);
            }
        });
    }

    /**
     * 初始化阿里百川
     */
    private void initAlibc() {
        // Init is asynchronous; on success the callback logs the current login session.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                VLogUtils.v("application", "阿里百川初始化成功:" + AlibcLogin.getInstance().getSession());
            }

            @Override
            public void onFailure(int code, String message) {
                VLogUtils.v("application", "阿里百川初始化失败(" + code + "):" + message);
            }
        });
    }

    /**
     * 关闭绑定微信页面
     */

    public void finishBindWeiChatActivity() {
        // Finishes every tracked CasherActivity, HeiJieGoodsInfoActivity and HeiJieActivity;
        // untracked instances stay open.
        for (Activity act : activityList) {
            if (act instanceof CasherActivity || act instanceof HeiJieGoodsInfoActivity || act instanceof HeiJieActivity) {
                act.finish();
            }
        }
    }

    /**
     * 关闭黑豆记录，黑金金卡Activity
     */
    public void finishLeadingTask1Activity() {
        // Finishes every tracked BlackGoldRecordActivity and BlackGoldFragmentActivity.
        for (Activity act : activityList) {
            if (act instanceof BlackGoldRecordActivity || act instanceof BlackGoldFragmentActivity) {
                act.finish();
            }
        }
    }

    /*
     * 关闭所有Activity 保留主页
     */
    public void finishAllToMainActivity() {
        // Finishes every tracked activity except MainActivity instances, leaving the home screen
        // on the stack.
        for (Activity act : activityList) {
            if (!(act instanceof MainActivity)) {
                act.finish();
            }
        }
    }

    public void initBugTags() {
    }
}
