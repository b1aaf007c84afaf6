/*
 * Loads one AppLovin native ad and shows only its title, as text in a grey TextView that this
 * class builds. init replaces root's contents with the hidden view and asks the SDK for one ad,
 * with this object as the callback. onNativeAdsLoaded sets the title on the UI thread, and show or
 * hide toggle visibility. setContext swaps the activity used by later init calls and UI-thread
 * posts.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.List;

/** AppLovin のネイティブ広告 (レクタングル)。広告の内容をこちらで表示する */
public class AppLovinNativeHelper implements AppLovinNativeAdLoadListener {
    private static final String TAG = "AppLovinNativeHelper";

    private Activity activity;
    private TextView adView;

    public AppLovinNativeHelper(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    /** root に広告の枠を置いて読み込む。show までは非表示 */
    public void init(LinearLayout root) {
        adView = new TextView(activity);
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.DKGRAY);
        adView.setTextColor(Color.WHITE);
        adView.setVisibility(View.INVISIBLE);
        root.removeAllViews();
        root.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Asks for exactly one ad, which is why the callback reads only index 0.
        AppLovinSdk.getInstance(activity).getNativeAdService().loadNativeAds(1, this);
    }

    /** 読み込みの通知は UI スレッドとは限らないので、表示は UI スレッドで */
    @Override
    public void onNativeAdsLoaded(final List<AppLovinNativeAd> nativeAds) {
        // The current view is captured so that an init running before the Runnable does not
        // redirect this update to a newer view.
        final TextView view = adView;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setText(nativeAds.get(0).getTitle());
            }
        });
    }

    public void show() {
        adView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        adView.setVisibility(View.INVISIBLE);
    }

    // AppLovin のネイティブ広告にはライフサイクルでする処理がない
    public void resume() {
        Log.d(TAG, "resume()");
    }

    public void pause() {
        Log.d(TAG, "pause()");
    }
}
