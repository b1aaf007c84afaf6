/*
 * Stand-in for maio's SDK entry point (jp.maio.sdk.android.MaioAds).
 * init readies every zone of the media at once (on the main looper's next turn); show plays the
 * zone's movie to its end at once, telling the listener given to init, and the zone then loads
 * its next movie the same way.
 */
package jp.maio.sdk.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class MaioAds {
    private static final String TAG = "MaioAds";
    private static final int MOVIE_SECONDS = 15;

    private static MaioAdsListener listener;
    private static boolean initialized;
    private static final Set<String> loadingZoneIds = new HashSet<>();

    public static void init(Activity activity, String mediaId, MaioAdsListener maioAdsListener) {
        Log.i(TAG, "init mediaId=" + mediaId);
        listener = maioAdsListener;
        initialized = false;
        loadingZoneIds.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
            }
        });
    }

    public static boolean canShow(String zoneId) {
        return initialized && !loadingZoneIds.contains(zoneId);
    }

    public static void show(final String zoneId) {
        Log.i(TAG, "show " + zoneId);
        listener.onStartedAd(zoneId);
        listener.onFinishedAd(MOVIE_SECONDS, false, MOVIE_SECONDS, zoneId);
        listener.onClosedAd(zoneId);
        loadingZoneIds.add(zoneId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingZoneIds.remove(zoneId);
            }
        });
    }
}
