/*
 * Stand-in for the AppLovin SDK's AppLovinSdk (not shipped here). initializeSdk logs; the instance
 * hands out the native ad service.
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import com.applovin.nativeAds.AppLovinNativeAdService;

public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static final AppLovinSdk instance = new AppLovinSdk();

    private final AppLovinNativeAdService nativeAdService = new AppLovinNativeAdService();

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
        Log.i(TAG, "initializeSdk " + context.getPackageName());
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }
}
