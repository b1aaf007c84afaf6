/*
 * Stand-in for Chartboost's ChartboostDelegate: what the SDK reports about each location's ad.
 * didDismissRewardedVideo comes when the end card after the movie closes.
 */
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public void didCacheInterstitial(String location) {
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didCacheRewardedVideo(String location) {
    }

    public void didDisplayRewardedVideo(String location) {
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    }

    public void didDismissRewardedVideo(String location) {
    }
}
