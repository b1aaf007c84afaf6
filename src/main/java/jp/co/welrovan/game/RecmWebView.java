/*
 * Shows one full-screen WebView at a time over the game, held in a static field: loadurl creates
 * it on first use and reuses it while is_show is true. goBack walks the page history and, once
 * none is left, removes the view and resets both statics so that the next loadurl builds a new
 * one. The two static helpers are shared with RewardWebView.
 */
package jp.co.welrovan.game;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * おすすめページを全画面の WebView でゲームの上に表示する。
 * ページ内のリンクはこの WebView の中で開き、戻るキー(MainActivity.dispatchKeyEvent)で
 * 前のページに戻る。戻るページがなければ閉じる。
 */
public class RecmWebView {
    private static final String TAG = "RecmWebView";

    /** 表示中かどうか */
    public static boolean is_show = false;

    private static WebView webView = null;

    public static void loadurl(final Activity activity, final String url) {
        Log.i(TAG, "loadurl: " + url);
        // Views must be created and used on the UI thread, and the caller may be on another
        // thread, so the work is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!is_show) {
                    webView = addFullScreenWebView(activity, new WebViewClient());
                    is_show = true;
                }
                webView.loadUrl(url);
            }
        });
    }

    /** 前のページに戻る。戻れなければ閉じる */
    public static void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            removeWebView(webView);
            webView = null;
            is_show = false;
        }
    }

    /** 全画面の WebView を作って activity の一番上に置く(RewardWebView と共通) */
    static WebView addFullScreenWebView(Activity activity, WebViewClient client) {
        int mp = ViewGroup.LayoutParams.MATCH_PARENT;
        WebView v = new WebView(activity);
        // JavaScript is enabled for every page opened in this view and in the reward view.
        v.getSettings().setJavaScriptEnabled(true);
        v.setWebViewClient(client);
        // addContentView stacks the view above the existing content at full size, which is how it
        // covers the game.
        activity.addContentView(v, new ViewGroup.LayoutParams(mp, mp));
        return v;
    }

    /** 画面から外して破棄する */
    static void removeWebView(WebView v) {
        ((ViewGroup) v.getParent()).removeView(v);
        // The view is detached from its parent before destroy, so no parent keeps a destroyed
        // WebView.
        v.destroy();
    }
}
