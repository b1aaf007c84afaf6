/*
 * Stand-in for AMoAd's AMoAdLoggerListener (com.amoad, not rebuilt here):
 * receives what the AMoAd SDK logs once AMoAdLogger is given it.
 */
package com.amoad;

public interface AMoAdLoggerListener {
    void onLog(int level, String tag, String msg, Throwable t);
}
