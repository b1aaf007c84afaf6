/*
 * Manages one AppLovin incentivized interstitial and tracks its state in a field. init creates it
 * and preloads, and adReceived marks it READY. show clears the watch flag, marks PLAYING and
 * passes this object as both playback and display listener. videoPlaybackEnded records whether the
 * video was fully watched, and adHidden reports that flag with the saved request code and preloads
 * the next one.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/** AppLovin のリワード動画 */
public class AppLovinRewardVideoHelper extends BaseHelper
        implements AppLovinAdLoadListener, AppLovinAdVideoPlaybackListener, AppLovinAdDisplayListener {
    private static final String TAG = "AppLovinRewardVideo";

    private AppLovinIncentivizedInterstitial incentivizedInterstitial;
    private int state = STATE_NONE;
    /**
     * Comes from the SDK's fullyWatched argument; percentViewed is only logged, so a 95% view that
     * the SDK does not count as full reports false.
     */
    private boolean fullyWatched;

    public void init(Activity activity, MovieAdFinishListener listener) {
        setUp(activity, listener);
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(activity);
        load();
    }

    private void load() {
        state = STATE_LOADING;
        incentivizedInterstitial.preload(this);
    }

    public int getState() {
        return state;
    }

    public boolean isReady() {
        return state == STATE_READY;
    }

    /** 再生する。準備ができていなければ未表示として通知 */
    public void show(int req_code) {
        if (startShow(isReady(), req_code)) {
            fullyWatched = false;
            state = STATE_PLAYING;
            // The two this arguments register the playback and display callbacks; the load
            // callback was registered by preload.
            incentivizedInterstitial.show(activity, this, this);
        }
    }

    // AppLovin にはライフサイクルでする処理がない
    public void start() {
        Log.d(TAG, "start()");
    }

    public void resume() {
        Log.d(TAG, "resume()");
    }

    public void pause() {
        Log.d(TAG, "pause()");
    }

    public void stop() {
        Log.d(TAG, "stop()");
    }

    @Override
    public void adReceived() {
        state = STATE_READY;
    }

    @Override
    public void videoPlaybackEnded(double percentViewed, boolean fullyWatched) {
        Log.i(TAG, "videoPlaybackEnded: " + percentViewed + "%");
        this.fullyWatched = fullyWatched;
    }

    /** 閉じたら結果を通知し、次の動画を読み込む */
    @Override
    public void adHidden() {
        listener.onAdFinished(fullyWatched, showingReqCode);
        // Preloading sets LOADING, so show is refused until adReceived fires again.
        load();
    }
}
