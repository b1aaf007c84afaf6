/*
 * Stand-in for the AppLovin SDK's AppLovinNativeAd (not shipped here): the content of a native ad,
 * which the app lays out itself.
 */
package com.applovin.nativeAds;

public class AppLovinNativeAd {
    private final String title;

    AppLovinNativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
