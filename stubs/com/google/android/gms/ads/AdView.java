/*
 * Stand-in for AdMob's AdView (Google Mobile Ads SDK, not shipped here): a banner, a plain view
 * (see BaseAdView).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
