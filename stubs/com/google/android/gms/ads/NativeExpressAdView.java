/*
 * Stand-in for AdMob's NativeExpressAdView (Google Mobile Ads SDK, not shipped here): a native ad
 * that is a plain view (see BaseAdView); pause and resume log.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class NativeExpressAdView extends BaseAdView {
    private static final String TAG = "NativeExpressAdView";

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }
}
