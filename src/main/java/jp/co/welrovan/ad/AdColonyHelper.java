/*
 * Keeps one AdColony interstitial per zone, plus a state map per zone, so callers can poll and
 * play rewarded videos by zone. init configures the SDK with the zone list from resources and
 * requests an ad for each zone. The listener's onRequestFilled stores the ad and marks it READY,
 * and onOpened marks it PLAYING. onClosed drops the ad, reports a shown ad with the request code
 * that startShow saved, then requests the next ad for that zone. show plays a zone only when it is
 * READY; otherwise startShow reports it as not shown.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.welrovan.adv.slg.psychixx.R;

/** AdColony の動画リワード広告 (ゾーンごと) */
public class AdColonyHelper extends BaseHelper {
    private static final String TAG = "AdColonyHelper";

    // ゾーンごとの状態と読み込み済みの広告
    private final Map<String, Integer> states = new HashMap<>();
    /**
     * Filled ads keyed by zone ID; an entry exists from onRequestFilled until onClosed removes it.
     */
    private final Map<String, AdColonyInterstitial> ads = new HashMap<>();

    private final AdColonyInterstitialListener adListener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            Log.d(TAG, "onRequestFilled: " + ad.getZoneID());
            ads.put(ad.getZoneID(), ad);
            states.put(ad.getZoneID(), STATE_READY);
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            states.put(ad.getZoneID(), STATE_PLAYING);
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            Log.d(TAG, "onClosed: " + ad.getZoneID());
            ads.remove(ad.getZoneID());
            // The close is reported as shown (true) whatever happened during playback; no reward
            // result is read here.
            listener.onAdFinished(true, showingReqCode);
            // 次の広告
            requestAd(ad.getZoneID());
        }
    };

    /** SDK を初期化して全ゾーンの広告を読み込む。ゾーン一覧を返す */
    public List<String> init(Activity activity, MovieAdFinishListener listener) {
        setUp(activity, listener);
        List<String> zoneIds = Arrays.asList(activity.getResources().getStringArray(R.array.adcolony_zone_ids));
        AdColony.configure(activity, activity.getString(R.string.adcolony_app_id), zoneIds.toArray(new String[0]));
        for (String zoneId : zoneIds) {
            requestAd(zoneId);
        }
        return zoneIds;
    }

    private void requestAd(String zoneId) {
        // LOADING is set before the request so the zone does not read as NONE while the SDK is
        // working on it.
        states.put(zoneId, STATE_LOADING);
        AdColony.requestInterstitial(zoneId, adListener);
    }

    public int getState(String zoneId) {
        Integer state = states.get(zoneId);
        // Zones that were never requested have no entry and read as STATE_NONE.
        return (state == null) ? STATE_NONE : state;
    }

    public boolean isReady(String zoneId) {
        return getState(zoneId) == STATE_READY;
    }

    public void show(String zoneId, int req_code) {
        if (startShow(isReady(zoneId), req_code)) {
            // Reached only after startShow confirmed READY, which onRequestFilled sets together
            // with the ads entry.
            ads.get(zoneId).show();
        }
    }

    // SDK 3 以降はアクティビティの状態を SDK 自身が追うので記録のみ
    public void resume() {
        Log.d(TAG, "resume");
    }

    public void pause() {
        Log.d(TAG, "pause");
    }
}
