/*
 * Stand-in for Chartboost's SDK entry point (com.chartboost.sdk.Chartboost).
 * cacheInterstitial / cacheRewardedVideo cache the location's ad at once (on the main looper's
 * next turn); showInterstitial shows the ad and it closes; showRewardedVideo plays the movie to its
 * end, then shows the end card, which closes. Each step is told to the delegate that was set; start
 * and the lifecycle calls log.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Chartboost {
    private static final String TAG = "Chartboost";
    private static final int REWARD = 1;

    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i(TAG, "startWithAppId appId=" + appId + " appSignature=" + appSignature);
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheInterstitial(final String location) {
        Log.i(TAG, "cacheInterstitial " + location);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                delegate.didCacheInterstitial(location);
            }
        });
    }

    public static void showInterstitial(String location) {
        Log.i(TAG, "showInterstitial " + location);
        delegate.didDisplayInterstitial(location);
        delegate.didDismissInterstitial(location);
    }

    public static void cacheRewardedVideo(final String location) {
        Log.i(TAG, "cacheRewardedVideo " + location);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                delegate.didCacheRewardedVideo(location);
            }
        });
    }

    public static void showRewardedVideo(String location) {
        Log.i(TAG, "showRewardedVideo " + location);
        delegate.didDisplayRewardedVideo(location);
        delegate.didCompleteRewardedVideo(location, REWARD);
        delegate.didDismissRewardedVideo(location);
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }
}
