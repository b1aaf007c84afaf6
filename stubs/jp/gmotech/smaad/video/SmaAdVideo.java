/*
 * Stand-in for SmaAD's reward video (GMO TECH's SmaAD video SDK): one zone's movie.
 * load() readies the movie at once (on the main looper's next turn); show() plays it to its end at
 * once, then shows the end card, which closes; each step is told to the listener that was set.
 * The lifecycle calls log.
 */
package jp.gmotech.smaad.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SmaAdVideo {
    private static final String TAG = "SmaAdVideo";

    private final String zoneId;
    private SmaAdVideoListener listener;

    public SmaAdVideo(Activity activity, String zoneId) {
        this.zoneId = zoneId;
    }

    public void setListener(SmaAdVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load " + zoneId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoaded();
            }
        });
    }

    public void show() {
        Log.i(TAG, "show " + zoneId);
        listener.onPlayStart();
        listener.onPlayComplete();
        listener.onEndCardClosed();
    }

    public void onResume() {
        Log.i(TAG, "onResume " + zoneId);
    }

    public void onPause() {
        Log.i(TAG, "onPause " + zoneId);
    }
}
