/*
 * Stand-in for AdMob's RewardedVideoAdListener (Google Mobile Ads SDK, not shipped here): what a
 * reward video tells the app.
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    /** A video is loaded and can be shown. */
    void onRewardedVideoAdLoaded();

    /** The video was watched to its end: the user earns the reward. */
    void onRewarded();

    /** The video was closed. */
    void onRewardedVideoAdClosed();
}
