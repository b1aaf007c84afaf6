/*
 * Drives AdMob's rewarded video object for a single unit ID and tracks its state in a field. init
 * loads the first video, and onRewardedVideoAdLoaded marks it READY. show resets the reward flag
 * and marks PLAYING, and onRewarded sets the flag. onRewardedVideoAdClosed reports the flag with
 * the saved request code and loads the next video. The SDK calls these listener methods on this
 * object, as registered in init.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/** AdMob のリワード動画 */
public class AdmobRewardVideoHelper extends BaseHelper implements RewardedVideoAdListener {
    private static final String TAG = "AdmobRewardVideoHelper";

    private RewardedVideoAd rewardedVideoAd;
    private String unitId;
    private int state = STATE_NONE;
    /**
     * Set only by onRewarded during the current playback; show resets it, so a reward from an
     * earlier video does not carry over.
     */
    private boolean rewarded;

    public void init(String unitId, Activity activity, MovieAdFinishListener listener) {
        setUp(activity, listener);
        this.unitId = unitId;
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        load();
    }

    private void load() {
        state = STATE_LOADING;
        rewardedVideoAd.loadAd(unitId, new AdRequest.Builder().build());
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
            // Cleared before playback so that closing without a reward reports false.
            rewarded = false;
            state = STATE_PLAYING;
            rewardedVideoAd.show();
        }
    }

    // AdMob には onStart / onStop でする処理がない
    public void start() {
        Log.d(TAG, "start()");
    }

    public void stop() {
        Log.d(TAG, "stop()");
    }

    public void resume() {
        rewardedVideoAd.resume(activity);
    }

    public void pause() {
        rewardedVideoAd.pause(activity);
    }

    public void destroy() {
        rewardedVideoAd.destroy(activity);
        // After destroy, state reads NONE until init loads again.
        state = STATE_NONE;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        state = STATE_READY;
    }

    @Override
    public void onRewarded() {
        rewarded = true;
    }

    /** 閉じたら結果を通知し、次の動画を読み込む */
    @Override
    public void onRewardedVideoAdClosed() {
        listener.onAdFinished(rewarded, showingReqCode);
        // Loading here sets state back to LOADING, so isReady stays false until the next video
        // arrives.
        load();
    }
}
