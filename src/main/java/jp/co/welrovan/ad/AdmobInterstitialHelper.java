/*
 * Wraps one AdMob interstitial for a single ad unit. initAdmobInterstatial creates it, installs a
 * listener that loads a new ad whenever one is closed, and starts the first load. Readiness and
 * showing both rely on isLoaded. Every other method uses interstitialAd, so initAdmobInterstatial
 * must run first.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** AdMob のインタースティシャル */
public class AdmobInterstitialHelper {
    private static final String TAG = "AdmobInterstitialHelper";

    private final Activity activity;
    private InterstitialAd interstitialAd;

    public AdmobInterstitialHelper(Activity activity) {
        this.activity = activity;
    }

    public void initAdmobInterstatial(String unitId) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // 閉じたら次を読み込む
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        // Each call builds a fresh AdRequest with no extra targeting.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isReadyAdmobInterstatial() {
        return interstitialAd.isLoaded();
    }

    /** 読み込み済みでも読み込み直す */
    public void forceReloadAdmobInterstatial() {
        requestNewInterstitial();
    }

    public void showAdmobInterstatial() {
        // Showing an ad that has not loaded is skipped with a warning only; nothing is reported
        // back to the caller.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.w(TAG, "showAdmobInterstatial: not loaded");
        }
    }
}
