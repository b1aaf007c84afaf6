/*
 * Stand-in for Google Analytics' GoogleAnalytics (Google Play services analytics SDK, not shipped here).
 * It makes trackers: from a tracking id, or from a tracker XML resource whose ga_trackingId string it reads.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class GoogleAnalytics {
    private static final String TAG = "GoogleAnalytics";
    private static final String TRACKING_ID_NAME = "ga_trackingId";

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics(context.getApplicationContext());
    }

    public Tracker newTracker(String trackingId) {
        Log.i(TAG, "newTracker " + trackingId);
        return new Tracker(trackingId);
    }

    /** 設定XMLの <string name="ga_trackingId"> を読んでトラッカーを作る */
    public Tracker newTracker(int xmlResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            while (trackingId == null && parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && TRACKING_ID_NAME.equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w(TAG, "newTracker: cannot read tracker resource " + xmlResId, e);
        }
        return newTracker(trackingId);
    }
}
