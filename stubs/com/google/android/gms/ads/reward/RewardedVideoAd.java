/*
 * Stand-in for AdMob's RewardedVideoAd (Google Mobile Ads SDK, not shipped here). loadAd loads at once
 * and tells the listener; show logs, plays the video to its end at once (rewarded) and closes it,
 * using the loaded video up; resume, pause and destroy log.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static final String TAG = "RewardedVideoAd";

    private RewardedVideoAdListener listener;
    private boolean loaded = false;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i(TAG, "loadAd " + adUnitId);
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Log.i(TAG, "show");
        loaded = false;
        listener.onRewarded();
        listener.onRewardedVideoAdClosed();
    }

    public void resume(Context context) {
        Log.i(TAG, "resume");
    }

    public void pause(Context context) {
        Log.i(TAG, "pause");
    }

    public void destroy(Context context) {
        Log.i(TAG, "destroy");
        loaded = false;
    }
}
