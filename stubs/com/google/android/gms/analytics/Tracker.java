/*
 * Stand-in for Google Analytics' Tracker (Google Play services analytics SDK, not shipped here).
 * It keeps its tracking id and current screen, and send() logs each hit with them.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private static final String TAG = "Tracker";

    private final String trackingId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "send " + trackingId + " screen=" + screenName + " adid=" + advertisingIdCollection + " " + hit);
    }
}
