/*
 * Stand-in for AdGeneration's ADG ad view (com.socdm.d.adgeneration, not rebuilt here).
 * Only what AdGenerationHelper calls: the ad is a plain coloured view with a word, it loads at
 * once on start() and tells its listener onReceiveAd().
 */
package com.socdm.d.adgeneration;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class ADG extends TextView {
    private static final String TAG = "ADG";

    /** 広告枠の大きさ (dp) */
    public enum AdFrameSize {
        SP(320, 50),
        RECT(300, 250);

        final int width;
        final int height;

        AdFrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private String locationId;
    private ADGListener listener;

    public ADG(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 160, 0));
        setTextColor(Color.WHITE);
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setAdFrameSize(AdFrameSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (size.width * density));
        setMinHeight((int) (size.height * density));
    }

    public void setAdListener(ADGListener listener) {
        this.listener = listener;
    }

    /** 読み込み(とローテーション)を始める: ここではその場で読み込める */
    public void start() {
        Log.i(TAG, "start: locationId=" + locationId);
        setText("AdGeneration " + locationId);
        if (listener != null) {
            listener.onReceiveAd();
        }
    }

    public void stop() {
        Log.i(TAG, "stop: locationId=" + locationId);
    }

    public void destroyAdView() {
        Log.i(TAG, "destroyAdView: locationId=" + locationId);
        listener = null;
    }
}
