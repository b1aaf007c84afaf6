/*
 * Stand-in for Chartboost's purchase tracking (com.chartboost.sdk.Tracking.CBAnalytics, Chartboost
 * PIT): logs the purchase it is given.
 */
package com.chartboost.sdk.Tracking;

import android.util.Log;

/**
 * Only logs the purchase here, unlike Chartboost's SDK, which reports it to Chartboost.
 */
public class CBAnalytics {
    private static final String TAG = "CBAnalytics";

    public static void trackInAppGooglePlayPurchaseEvent(String title, String description, String price, String currency,
                                                         String productId, String purchaseData, String purchaseSignature) {
        Log.i(TAG, "trackInAppGooglePlayPurchaseEvent title=" + title + " description=" + description + " price=" + price
                + " currency=" + currency + " productId=" + productId + " purchaseData=" + purchaseData
                + " signature=" + purchaseSignature);
    }
}
