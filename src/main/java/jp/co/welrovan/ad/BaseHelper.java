/*
 * Holds what the video ad helpers share: the activity and finish listener set by setUp, the
 * request code of the ad being played, the state constants and the network ID constants. startShow
 * is the check each show passes through, and it reports a refused show straight to the listener.
 * getZoneIdByReqCode maps a request code and priority onto a flat zone list.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;

import java.util.List;

/** 動画広告ヘルパーの共通部分 */
public abstract class BaseHelper {

    // initMovieAd の INIT_TARGET
    public static final int AD_MOVIE_INIT_DIRECT = 0;

    // initMovieAd の MOVIE_TYPE
    public static final int AD_MOVIE_TYPE_Adcolony = 1;
    public static final int AD_MOVIE_TYPE_Maio = 2;
    public static final int AD_MOVIE_TYPE_Vungle = 3;
    public static final int AD_MOVIE_TYPE_Smaad = 4;
    public static final int AD_MOVIE_TYPE_Chartboost = 5;
    public static final int AD_MOVIE_TYPE_Admob = 6;
    public static final int AD_MOVIE_TYPE_AppLovin = 7;

    // ゾーンの優先度: ゾーン一覧はリクエストコードごとに 高優先, 低優先 の順に並ぶ
    public static final int MOVIE_PRIORITY_HIGH = 0;
    public static final int MOVIE_PRIORITY_LOW = 1;
    private static final int MOVIE_PRIORITY_COUNT = 2;

    // 状態 (0 が準備完了)
    public static final int STATE_READY = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NONE = 2;
    public static final int STATE_PLAYING = 3;

    protected Activity activity;
    protected MovieAdFinishListener listener;
    // 再生中の広告のリクエストコード (終了通知で返す)
    protected int showingReqCode;

    protected void setUp(Activity activity, MovieAdFinishListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** 準備ができていなければ未表示として通知して false。できていればリクエストコードを覚えて true */
    protected boolean startShow(boolean isReady, int req_code) {
        // A refused show still calls the listener with isShown false, so the caller gets an answer
        // even when nothing plays.
        if (!isReady) {
            Log.w(getClass().getSimpleName(), "show: not ready, req_code=" + req_code);
            listener.onAdFinished(false, req_code);
            return false;
        }
        // Saved only after the check, so a refused call does not overwrite the code of an ad that
        // is still playing.
        showingReqCode = req_code;
        return true;
    }

    /** リクエストコードと優先度に対応するゾーン。該当なしは null */
    public static String getZoneIdByReqCode(List<String> zoneIds, int req_code, int priority) {
        // There are two entries per request code. With codes 0 and 1 the list reads high0, low0,
        // high1, low1, so code 1 with MOVIE_PRIORITY_LOW gives index 1*2+1 = 3.
        int index = req_code * MOVIE_PRIORITY_COUNT + priority;
        // Inputs out of range, including a list shorter than index+1, return null instead of
        // throwing.
        if (zoneIds == null || req_code < 0 || priority < 0 || priority >= MOVIE_PRIORITY_COUNT
                || index >= zoneIds.size()) {
            return null;
        }
        return zoneIds.get(index);
    }
}
