/*
 * Stand-in for AdMob's BaseAdView (Google Mobile Ads SDK, not shipped here), the part that AdView and
 * NativeExpressAdView share. The ad is a plain coloured TextView saying "AdMob", of the ad's size;
 * loadAd logs the unit and fills it at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class BaseAdView extends TextView {
    private AdSize adSize;
    private String adUnitId;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (adSize.getWidth() * density));
        setMinHeight((int) (adSize.getHeight() * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i(getClass().getSimpleName(), "loadAd " + adUnitId + " " + adSize);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(66, 133, 244));
        setTextColor(Color.WHITE);
        setText("AdMob");
    }
}
