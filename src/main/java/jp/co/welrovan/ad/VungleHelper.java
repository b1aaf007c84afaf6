/*
 * Drives the Vungle publisher singleton for one placement read from resources. init starts the SDK
 * with that placement, registers the listener and loads. state follows the availability callback
 * (READY or NONE) and becomes PLAYING on start. After onAdEnd the result is reported with the
 * saved request code and a new load begins. destroy only unregisters the listener, after which
 * state no longer changes.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VunglePub;

import jp.co.welrovan.adv.slg.psychixx.R;

/** Vungle の動画リワード広告 (プレースメント 1 つ) */
public class VungleHelper extends BaseHelper {
    private static final String TAG = "VungleHelper";

    /**
     * Obtained from VunglePub.getInstance, so the same object is shared across the process.
     */
    private final VunglePub vunglePub = VunglePub.getInstance();
    private String placementId;
    private int state = STATE_NONE;

    private final VungleAdEventListener eventListener = new VungleAdEventListener() {
        @Override
        public void onAdAvailabilityUpdate(String placementId, boolean isAdAvailable) {
            Log.d(TAG, "onAdAvailabilityUpdate: " + isAdAvailable);
            // An unavailable update sets NONE rather than LOADING, so a load still in progress can
            // read as NONE.
            state = isAdAvailable ? STATE_READY : STATE_NONE;
        }

        @Override
        public void onAdStart(String placementId) {
            state = STATE_PLAYING;
        }

        @Override
        public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            Log.d(TAG, "onAdEnd: wasSuccessfulView=" + wasSuccessfulView);
            // wasSuccessfulView becomes isShown; whether the call to action was clicked is
            // ignored.
            listener.onAdFinished(wasSuccessfulView, showingReqCode);
            // 次の広告
            requestAd();
        }
    };

    public void init(Activity activity, MovieAdFinishListener listener) {
        setUp(activity, listener);
        placementId = activity.getString(R.string.vungle_placement_id);
        vunglePub.init(activity, activity.getString(R.string.vungle_app_id), new String[] {placementId});
        vunglePub.setEventListeners(eventListener);
        requestAd();
    }

    private void requestAd() {
        state = STATE_LOADING;
        vunglePub.loadAd(placementId);
    }

    public int getState() {
        return state;
    }

    public boolean isReady() {
        return state == STATE_READY;
    }

    public void show(int req_code) {
        if (startShow(isReady(), req_code)) {
            vunglePub.playAd(placementId);
        }
    }

    public void resume() {
        vunglePub.onResume();
    }

    public void pause() {
        vunglePub.onPause();
    }

    public void destroy() {
        // Only the listeners are cleared; the SDK itself stays initialised.
        vunglePub.clearEventListeners();
    }
}
