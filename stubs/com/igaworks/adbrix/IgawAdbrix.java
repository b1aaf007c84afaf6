/*
 * Stand-in for IGAWorks' IgawAdbrix (the IGAWorks adbrix SDK, not shipped here).
 * It logs each purchase it is told of.
 */
package com.igaworks.adbrix;

import android.util.Log;

public class IgawAdbrix {
    private static final String TAG = "IgawAdbrix";

    public static void buy(String productId) {
        Log.i(TAG, "buy " + productId);
    }
}
