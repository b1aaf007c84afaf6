/*
 * Stand-in for the AppLovin SDK's AppLovinIncentivizedInterstitial (reward video; not shipped here).
 * preload loads at once and tells its listener; show logs, plays the video to its end at once, tells
 * the playback listener it was fully watched and the display listener it was closed, and uses the
 * loaded video up.
 */
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinIncentivizedInterstitial {
    private static final String TAG = "AppLovinIncentivized";

    private boolean ready = false;

    private AppLovinIncentivizedInterstitial() {
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener loadListener) {
        Log.i(TAG, "preload");
        ready = true;
        loadListener.adReceived();
    }

    public void show(Context context, AppLovinAdVideoPlaybackListener playbackListener, AppLovinAdDisplayListener displayListener) {
        if (!ready) {
            return;
        }
        Log.i(TAG, "show");
        ready = false;
        playbackListener.videoPlaybackEnded(100, true);
        displayListener.adHidden();
    }
}
