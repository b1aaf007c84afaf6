/*
 * Puts one AdMob native express ad of 300 by 250 dp into a LinearLayout and loads it while hidden.
 * init replaces whatever root held. show and hide change only the view's visibility, and resume
 * and pause forward to the view, so init must run before any of them.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

/** AdMob のネイティブ広告 (レクタングル) */
public class AdmobNativeHelper {
    /**
     * Size in dp passed to AdSize, giving a 300 by 250 rectangle.
     */
    private static final int WIDTH_DP = 300;
    private static final int HEIGHT_DP = 250;

    private final Activity activity;
    private NativeExpressAdView adView;

    public AdmobNativeHelper(Activity activity) {
        this.activity = activity;
    }

    /** root に広告を置いて読み込む。show までは非表示 */
    public void init(String unitId, LinearLayout root) {
        adView = new NativeExpressAdView(activity);
        adView.setAdSize(new AdSize(WIDTH_DP, HEIGHT_DP));
        adView.setAdUnitId(unitId);
        adView.setVisibility(View.INVISIBLE);
        // Because root is cleared first, calling init again leaves only the newest view in it.
        root.removeAllViews();
        root.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void show() {
        adView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        adView.setVisibility(View.INVISIBLE);
    }

    public void resume() {
        adView.resume();
    }

    public void pause() {
        adView.pause();
    }
}
