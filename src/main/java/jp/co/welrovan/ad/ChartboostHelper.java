/*
 * Drives Chartboost's static API for one rewarded video location and any number of interstitial
 * locations, keeping a state per location. init reads the name of the rewarded location, starts
 * the SDK, registers the delegate and forwards onCreate; nothing is cached until the caller calls
 * cacheAd. The delegate marks a location READY when it is cached and PLAYING when it is displayed.
 * It reports a completed rewarded video as shown and caches again after either kind is dismissed.
 * The lifecycle methods forward to the SDK with the stored activity, so init must run first.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.HashMap;
import java.util.Map;

import jp.co.welrovan.adv.slg.psychixx.R;

/** Chartboost の動画リワード広告とインタースティシャル (ロケーションごと) */
public class ChartboostHelper extends BaseHelper {
    private static final String TAG = "ChartboostHelper";

    // 動画リワードのロケーション。ほかのロケーションはインタースティシャル
    private String rewardMovieLocation;
    private final Map<String, Integer> states = new HashMap<>();

    private final ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didCacheInterstitial(String location) {
            states.put(location, STATE_READY);
        }

        @Override
        public void didDisplayInterstitial(String location) {
            states.put(location, STATE_PLAYING);
        }

        @Override
        public void didDismissInterstitial(String location) {
            // Interstitial dismissals do not call the listener; only rewarded videos report a
            // finish.
            Log.d(TAG, "didDismissInterstitial: " + location);
            // 次の広告
            cacheAd(location);
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            states.put(location, STATE_READY);
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            states.put(location, STATE_PLAYING);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            Log.d(TAG, "didCompleteRewardedVideo: " + location + " reward=" + reward);
            // Only completion calls onAdFinished; a rewarded video closed early gets
            // onCloseEndCard at dismissal and no finish report.
            listener.onAdFinished(true, showingReqCode);
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            Log.d(TAG, "didDismissRewardedVideo: " + location);
            listener.onCloseEndCard();
            // エンドカードが閉じてから次の広告
            cacheAd(location);
        }
    };

    public void init(Activity activity, MovieAdFinishListener listener) {
        setUp(activity, listener);
        rewardMovieLocation = activity.getString(R.string.chartboost_location_reward_movie);
        Chartboost.startWithAppId(activity, activity.getString(R.string.chartboost_app_id),
                activity.getString(R.string.chartboost_app_signature));
        Chartboost.setDelegate(delegate);
        Chartboost.onCreate(activity);
    }

    public void cacheAd(String location) {
        states.put(location, STATE_LOADING);
        // Any location other than the rewarded one is treated as an interstitial, so the location
        // name alone decides which cache call runs.
        if (location.equals(rewardMovieLocation)) {
            Chartboost.cacheRewardedVideo(location);
        } else {
            Chartboost.cacheInterstitial(location);
        }
    }

    public int getState(String location) {
        Integer state = states.get(location);
        // Locations never cached read as STATE_NONE.
        return (state == null) ? STATE_NONE : state;
    }

    public boolean isReady(String location) {
        return getState(location) == STATE_READY;
    }

    public void show(String location, int req_code) {
        // Unlike the other helpers, show does not go through startShow: it plays without a
        // readiness check and reports nothing itself if the SDK has no ad.
        showingReqCode = req_code;
        if (location.equals(rewardMovieLocation)) {
            Chartboost.showRewardedVideo(location);
        } else {
            Chartboost.showInterstitial(location);
        }
    }

    public void start() {
        Chartboost.onStart(activity);
    }

    public void resume() {
        Chartboost.onResume(activity);
    }

    public void pause() {
        Chartboost.onPause(activity);
    }

    public void stop() {
        Chartboost.onStop(activity);
    }

    public void destroy() {
        Chartboost.onDestroy(activity);
    }
}
