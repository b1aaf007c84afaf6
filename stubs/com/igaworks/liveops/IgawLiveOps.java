/*
 * Stand-in for IGAWorks' IgawLiveOps (the IGAWorks LiveOps SDK, not shipped here).
 * It logs that it was initialized and resumed.
 */
package com.igaworks.liveops;

import android.content.Context;
import android.util.Log;

public class IgawLiveOps {
    private static final String TAG = "IgawLiveOps";

    public static void initialize(Context context) {
        Log.i(TAG, "initialize " + context.getPackageName());
    }

    public static void resume(Context context) {
        Log.i(TAG, "resume " + context.getPackageName());
    }
}
