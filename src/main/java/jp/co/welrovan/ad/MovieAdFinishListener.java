package jp.co.welrovan.ad;

/** 動画広告の終了通知 */
public interface MovieAdFinishListener {

    /** 動画の再生が終わった(isShown: 最後まで表示できたか) */
    void onAdFinished(boolean isShown, int req_code);

    /** エンドカードが閉じられた */
    void onCloseEndCard();
}
