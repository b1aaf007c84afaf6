/*
 * Stand-in for the AppLovin SDK's AppLovinNativeAdService (not shipped here). loadNativeAds logs and
 * loads at once the number of ads asked for, each titled "AppLovin", and tells the listener.
 */
package com.applovin.nativeAds;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppLovinNativeAdService {
    private static final String TAG = "AppLovinNativeAdService";

    public void loadNativeAds(int numberOfAdsToLoad, AppLovinNativeAdLoadListener listener) {
        Log.i(TAG, "loadNativeAds " + numberOfAdsToLoad);
        List<AppLovinNativeAd> nativeAds = new ArrayList<>();
        for (int i = 0; i < numberOfAdsToLoad; i++) {
            nativeAds.add(new AppLovinNativeAd("AppLovin"));
        }
        listener.onNativeAdsLoaded(nativeAds);
    }
}
