/*
 * Stand-in for Vungle's publisher SDK entry point (com.vungle.publisher.VunglePub).
 * loadAd makes the placement's ad available at once (on the main looper's next turn); playAd plays
 * it to its end at once. Both report to the event listeners that were set; the lifecycle calls log.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
    private static final String TAG = "VunglePub";
    private static final VunglePub instance = new VunglePub();

    private final List<VungleAdEventListener> eventListeners = new ArrayList<>();

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String[] placementIds) {
        Log.i(TAG, "init appId=" + appId + " placements=" + Arrays.toString(placementIds));
    }

    public void setEventListeners(VungleAdEventListener... listeners) {
        eventListeners.clear();
        eventListeners.addAll(Arrays.asList(listeners));
    }

    public void clearEventListeners() {
        eventListeners.clear();
    }

    public void loadAd(final String placementId) {
        Log.i(TAG, "loadAd " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (VungleAdEventListener eventListener : new ArrayList<>(eventListeners)) {
                    eventListener.onAdAvailabilityUpdate(placementId, true);
                }
            }
        });
    }

    public void playAd(String placementId) {
        Log.i(TAG, "playAd " + placementId);
        for (VungleAdEventListener eventListener : new ArrayList<>(eventListeners)) {
            eventListener.onAdStart(placementId);
            eventListener.onAdEnd(placementId, true, false);
        }
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }
}
