/*
 * Stand-in for AdColony's SDK entry point (com.adcolony.sdk.AdColony).
 * configure logs what it was given; requestInterstitial fills the zone's ad at once (on the main
 * looper's next turn, where the SDK reports) and tells the listener that asked.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

public class AdColony {
    private static final String TAG = "AdColony";

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        Log.i(TAG, "configure appId=" + appId + " zones=" + Arrays.toString(zoneIds));
        return true;
    }

    public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener) {
        Log.i(TAG, "requestInterstitial " + zoneId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            }
        });
        return true;
    }
}
