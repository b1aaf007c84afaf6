/*
 * Stand-in for AdMob's AdRequest (Google Mobile Ads SDK, not shipped here).
 * A request carries nothing: the stand-in ads load at once whatever they are given.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
