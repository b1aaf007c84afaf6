/*
 * Wraps maio's static SDK for the zones listed in resources; init gives the SDK the media ID and a
 * listener and returns the zone list. No state map is kept. getState works out the state on each
 * call from the zone list, the zone now playing and MaioAds.canShow. The listener records the
 * playing zone between onStartedAd and onClosedAd and reports each finish with the saved request
 * code, counting a skipped video as not shown.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

import jp.co.welrovan.adv.slg.psychixx.R;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListener;

/** maio の動画リワード広告 (ゾーンごと)。次の動画は SDK が自分で読み込む */
public class MaioHelper extends BaseHelper {
    private static final String TAG = "MaioHelper";

    private List<String> zoneIds;
    /**
     * Set between onStartedAd and onClosedAd; null while nothing is playing.
     */
    private String playingZoneId;

    private final MaioAdsListener maioListener = new MaioAdsListener() {
        @Override
        public void onStartedAd(String zoneId) {
            playingZoneId = zoneId;
        }

        @Override
        public void onFinishedAd(int playtime, boolean skipped, int duration, String zoneId) {
            Log.d(TAG, "onFinishedAd: " + zoneId + " skipped=" + skipped);
            // A skipped video reports isShown false; onClosedAd then clears the playing zone
            // without sending a second report.
            listener.onAdFinished(!skipped, showingReqCode);
        }

        @Override
        public void onClosedAd(String zoneId) {
            playingZoneId = null;
        }
    };

    /** SDK を初期化する (メディアの全ゾーンが読み込まれる)。ゾーン一覧を返す */
    public List<String> init(Activity activity, MovieAdFinishListener listener) {
        setUp(activity, listener);
        zoneIds = Arrays.asList(activity.getResources().getStringArray(R.array.maio_zone_ids));
        MaioAds.init(activity, activity.getString(R.string.maio_media_id), maioListener);
        return zoneIds;
    }

    public int getState(String zoneId) {
        // Null or unknown zones read as NONE; zoneIds is set by init, so init must run first.
        if (zoneId == null || !zoneIds.contains(zoneId)) {
            return STATE_NONE;
        }
        if (zoneId.equals(playingZoneId)) {
            return STATE_PLAYING;
        }
        // A known zone that the SDK cannot show yet counts as LOADING, since the SDK loads videos
        // on its own.
        return MaioAds.canShow(zoneId) ? STATE_READY : STATE_LOADING;
    }

    public boolean isReady(String zoneId) {
        return getState(zoneId) == STATE_READY;
    }

    public void show(String zoneId, int req_code) {
        if (startShow(isReady(zoneId), req_code)) {
            MaioAds.show(zoneId);
        }
    }

    // maio はアクティビティの状態を SDK 自身が追うので記録のみ
    public void resume() {
        Log.d(TAG, "resume");
    }

    public void pause() {
        Log.d(TAG, "pause");
    }
}
