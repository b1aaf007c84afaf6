/*
 * Stand-in for Google App Indexing's AppIndex (Google Play services, not shipped here).
 * API is what a GoogleApiClient adds; AppIndexApi.start and end log the action they are given.
 */
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndex {
    private static final String TAG = "AppIndex";

    public static final Api API = new Api("AppIndex.API");

    public static class AppIndexApi {
        public static void start(GoogleApiClient client, Action action) {
            Log.i(TAG, "start " + action);
        }

        public static void end(GoogleApiClient client, Action action) {
            Log.i(TAG, "end " + action);
        }
    }
}
