/*
 * Stand-in for the ad SDK (com.mob.adsdk), which no registry here serves. No ad network is
 * reached here: a splash load reports an error to its listener, and init reports failure to a
 * listener if given. A rewarded video load plays a blank video to its end: onAdLoad,
 * onVideoCached, onAdShow, onVideoComplete, onReward and onAdClose, in that order. Every call is
 * reported on the main thread, after the call returns.
 */
package com.mob.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdSdk {

    public static final int ERROR_NO_AD = -1;
    private static final String NO_AD = "no ad available";
    private static final AdSdk INSTANCE = new AdSdk();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mUserId;

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdConfig config, final InitListener listener) {
        mUserId = config != null ? config.getUserId() : null;
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(ERROR_NO_AD, NO_AD);
                }
            });
        }
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void loadSplashAd(Activity activity, final String adId, ViewGroup container, int timeout, final SplashAdListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(adId, ERROR_NO_AD, NO_AD);
            }
        });
    }

    public void loadRewardVideoAd(Activity activity, final String adId, boolean volumeOn, final RewardVideoAdListener listener) {
        mHandler.post(new Runnable() {
            private int step;

            @Override
            public void run() {
                switch (step++) {
                    case 0:
                        listener.onAdLoad(adId);
                        break;
                    case 1:
                        listener.onVideoCached(adId);
                        break;
                    case 2:
                        listener.onAdShow(adId);
                        break;
                    case 3:
                        listener.onVideoComplete(adId);
                        break;
                    case 4:
                        listener.onReward(adId);
                        break;
                    default:
                        listener.onAdClose(adId);
                        return;
                }
                mHandler.post(this);
            }
        });
    }

    public interface InitListener {
        void onSuccess();

        void onFailure(int code, String message);
    }

    public interface SplashAdListener {
        void onAdLoad(String adId);

        void onAdShow(String adId);

        void onAdClick(String adId);

        void onAdDismiss(String adId);

        void onError(String adId, int code, String message);
    }

    public interface RewardVideoAdListener {
        void onAdLoad(String adId);

        void onVideoCached(String adId);

        void onAdShow(String adId);

        void onAdClick(String adId);

        void onVideoComplete(String adId);

        void onReward(String adId);

        void onAdClose(String adId);

        void onError(String adId, int code, String message);
    }
}
