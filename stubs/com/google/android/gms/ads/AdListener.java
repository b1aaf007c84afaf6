/*
 * Stand-in for AdMob's AdListener (Google Mobile Ads SDK, not shipped here): what an interstitial
 * tells the app.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void onAdClosed() {
    }
}
