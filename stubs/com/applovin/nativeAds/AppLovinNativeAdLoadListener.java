/*
 * Stand-in for the AppLovin SDK's AppLovinNativeAdLoadListener (not shipped here): native ads have loaded.
 */
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {

    void onNativeAdsLoaded(List<AppLovinNativeAd> nativeAds);
}
