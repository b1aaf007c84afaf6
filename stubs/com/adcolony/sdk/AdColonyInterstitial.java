/*
 * Stand-in for AdColony's AdColonyInterstitial (one filled ad of a zone).
 * show() plays the movie to its end at once: the listener hears onOpened, then onClosed.
 */
package com.adcolony.sdk;

import android.util.Log;

public class AdColonyInterstitial {
    private static final String TAG = "AdColony";

    private final String zoneId;
    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean show() {
        Log.i(TAG, "show " + zoneId);
        listener.onOpened(this);
        listener.onClosed(this);
        return true;
    }
}
