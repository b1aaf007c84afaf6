/*
 * Holds one SmaAD video for the zone set in resources and tracks its state in a field. init
 * creates it, sets the listener and loads; onLoaded marks READY and onPlayStart marks PLAYING.
 * onPlayComplete reports a shown ad with the saved request code. onEndCardClosed reports that the
 * end card closed and loads the next video, so state stays PLAYING until then.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import jp.co.welrovan.adv.slg.psychixx.R;
import jp.gmotech.smaad.video.SmaAdVideo;
import jp.gmotech.smaad.video.SmaAdVideoListener;

/** SmaAD の動画リワード広告。動画の後にエンドカードが出る */
public class SmaADHelper extends BaseHelper {
    private static final String TAG = "SmaADHelper";

    private SmaAdVideo video;
    private int state = STATE_NONE;

    private final SmaAdVideoListener videoListener = new SmaAdVideoListener() {
        @Override
        public void onLoaded() {
            state = STATE_READY;
        }

        @Override
        public void onPlayStart() {
            state = STATE_PLAYING;
        }

        @Override
        public void onPlayComplete() {
            Log.d(TAG, "onPlayComplete");
            // Only a completed play reports a finish; this listener has no path that reports false
            // once playback has started.
            listener.onAdFinished(true, showingReqCode);
        }

        @Override
        public void onEndCardClosed() {
            Log.d(TAG, "onEndCardClosed");
            listener.onCloseEndCard();
            // エンドカードが閉じてから次の広告
            requestAd();
        }
    };

    public void init(Activity activity, MovieAdFinishListener listener) {
        setUp(activity, listener);
        video = new SmaAdVideo(activity, activity.getString(R.string.smaad_zone_id));
        video.setListener(videoListener);
        requestAd();
    }

    private void requestAd() {
        // Set before load so that isReady is false while the request is pending.
        state = STATE_LOADING;
        video.load();
    }

    public int getState() {
        return state;
    }

    public boolean isReady() {
        return state == STATE_READY;
    }

    public void show(int req_code) {
        if (startShow(isReady(), req_code)) {
            video.show();
        }
    }

    public void resume() {
        video.onResume();
    }

    public void pause() {
        video.onPause();
    }
}
