/*
 * Stand-in for AMoAd's AMoAdWeb (com.amoad, not rebuilt here): readies the web (icon) ads and
 * takes the ad's links, opening them in the browser.
 */
package com.amoad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class AMoAdWeb {

    public static void prepareAd(Context context) {
        AMoAdLogger.getInstance().info("prepareAd");
    }

    /** 広告のリンクをブラウザで開き、処理したので true を返す */
    public static boolean shouldOverrideUrlLoading(WebView view, String url) {
        AMoAdLogger.getInstance().info("open " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.getContext().startActivity(intent);
        return true;
    }
}
