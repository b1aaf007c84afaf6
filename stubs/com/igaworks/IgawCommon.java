/*
 * Stand-in for IGAWorks' IgawCommon (the IGAWorks analytics SDK, not shipped here).
 * It logs the user id and each session start and end.
 */
package com.igaworks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class IgawCommon {
    private static final String TAG = "IgawCommon";

    public static void setUserId(Context context, String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    public static void startSession(Activity activity) {
        Log.i(TAG, "startSession " + activity.getClass().getSimpleName());
    }

    public static void endSession() {
        Log.i(TAG, "endSession");
    }
}
