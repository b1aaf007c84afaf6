/*
 * Stand-in for AMoAd's AMoAdLogger (com.amoad, not rebuilt here): the SDK's logger. When it is
 * enabled, what the stand-ins log goes to the listener that the app set (else to android.util.Log).
 */
package com.amoad;

import android.util.Log;

public class AMoAdLogger {
    private static final String TAG = "AMoAd";
    private static final AMoAdLogger instance = new AMoAdLogger();

    private boolean enabled = false;
    private AMoAdLoggerListener listener;

    public static AMoAdLogger getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAMoAdLoggerListener(AMoAdLoggerListener listener) {
        this.listener = listener;
    }

    void info(String msg) {
        if (!enabled) {
            return;
        }
        if (listener != null) {
            listener.onLog(Log.INFO, TAG, msg, null);
        } else {
            Log.i(TAG, msg);
        }
    }
}
