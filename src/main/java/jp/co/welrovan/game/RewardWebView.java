package jp.co.welrovan.game;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 報酬ページを全画面の WebView でゲームの上に表示する。
 * 表示中はキーイベントをゲームに渡さない(MainActivity.dispatchKeyEvent)。
 *
 * ページのリンクでゲームに知らせる。スキームは rewardwebview://、ホストが操作:
 * <pre>
 *   rewardwebview://dlpage?url=(URLエンコードしたダウンロードページのURL)
 *                              ブラウザでダウンロードページを開き onGotoDLPageFromRewardWebView
 *   rewardwebview://close      WebView を閉じて onCloseFromRewardWebView
 *   rewardwebview://reload     ページを再読み込みして onReloadFromRewardWebView
 *   rewardwebview://complete   onRewardCompleteFromRewardWebView
 * </pre>
 * それ以外のリンクはこの WebView の中で開く。
 */
public class RewardWebView {
    private static final String TAG = "RewardWebView";
    private static final String SCHEME = "rewardwebview";

    /** 表示中かどうか */
    public static boolean is_show = false;

    private static WebView webView = null;

    public static void loadurl(final Activity activity, final String url) {
        Log.i(TAG, "loadurl: " + url);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!is_show) {
                    webView = RecmWebView.addFullScreenWebView(activity, new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return handleLink(activity, view, url);
                        }
                    });
                    is_show = true;
                }
                webView.loadUrl(url);
            }
        });
    }

    /** rewardwebview:// のリンクならゲームに知らせて true を返す */
    private static boolean handleLink(Activity activity, WebView view, String url) {
        Log.d(TAG, "shouldOverrideUrlLoading: " + url);
        Uri uri = Uri.parse(url);
        // An https link, for example, has another scheme, so false lets the WebView follow it
        // normally.
        if (!SCHEME.equals(uri.getScheme())) {
            return false;
        }
        String action = uri.getHost();
        if ("dlpage".equals(action)) {
            // getQueryParameter decodes the URL-encoded value, and ACTION_VIEW opens the download
            // page in another app, not in this WebView.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.getQueryParameter("url"))));
            MainActivity.onGotoDLPageFromRewardWebView();
        } else if ("close".equals(action)) {
            // The view handed to the client is the one shown, so removing it and clearing the
            // statics lets the next loadurl start from a new view.
            RecmWebView.removeWebView(view);
            webView = null;
            is_show = false;
            MainActivity.onCloseFromRewardWebView();
        } else if ("reload".equals(action)) {
            // Reload keeps the same view and its is_show state.
            view.reload();
            MainActivity.onReloadFromRewardWebView();
        } else if ("complete".equals(action)) {
            MainActivity.onRewardCompleteFromRewardWebView();
        } else {
            Log.w(TAG, "unknown action: " + url);
        }
        // True is returned for every rewardwebview link, unknown ones included, so the WebView
        // never tries to load the custom scheme itself.
        return true;
    }
}
