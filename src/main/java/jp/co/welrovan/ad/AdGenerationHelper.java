/*
 * Places AdGeneration ad views in RelativeLayout containers and keeps at most one view per integer
 * tag. The three public init methods differ only in frame size and layout rule. The shared init
 * destroys any ad already under the tag, adds the new view to the container, hides the container,
 * stores the view and starts it. showRectangle toggles the container's visibility, resume and
 * pause start or stop every stored view, and clean destroys them all. Views are found by tag, so
 * init and showRectangle must use the same tag.
 */
package jp.co.welrovan.ad;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.socdm.d.adgeneration.ADG;
import com.socdm.d.adgeneration.ADGListener;

/** AdGeneration の広告(レクタングル・インタースティシャル・ヘッダー・フッター)をタグごとに1つ管理する */
public class AdGenerationHelper {
    private static final String TAG = "AdGenerationHelper";

    private final Activity activity;
    // タグ(MainActivity の AdgAdType_*) ごとの広告
    private final SparseArray<ADG> ads = new SparseArray<ADG>();

    public AdGenerationHelper(Activity activity) {
        this.activity = activity;
    }

    /** レクタングル(インタースティシャルも)をコンテナの中央に置く */
    public void initRectangle(String locationId, RelativeLayout container, int tag) {
        init(locationId, container, tag, ADG.AdFrameSize.RECT, RelativeLayout.CENTER_IN_PARENT);
    }

    /** バナーをコンテナの上端に置く */
    public void initBannerHeader(String locationId, RelativeLayout container, int tag) {
        init(locationId, container, tag, ADG.AdFrameSize.SP, RelativeLayout.ALIGN_PARENT_TOP);
    }

    /** バナーをコンテナの下端に置く */
    public void initBannerFooter(String locationId, RelativeLayout container, int tag) {
        init(locationId, container, tag, ADG.AdFrameSize.SP, RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    private void init(final String locationId, RelativeLayout container, final int tag, ADG.AdFrameSize size, int rule) {
        Log.i(TAG, "init: locationId=" + locationId + " tag=" + tag);
        // Re-initialising a tag first removes and destroys the old view, so a tag never has two
        // views in the layout.
        destroy(tag);

        ADG adg = new ADG(activity);
        adg.setLocationId(locationId);
        adg.setAdFrameSize(size);
        adg.setAdListener(new ADGListener() {
            @Override
            public void onReceiveAd() {
                Log.i(TAG, "onReceiveAd: locationId=" + locationId + " tag=" + tag);
            }
        });

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(rule);
        // CENTER_HORIZONTAL is added on top of the vertical rule; for the rectangle,
        // CENTER_IN_PARENT already centres in both directions.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(adg, params);
        // 表示されるまでは隠しておく
        container.setVisibility(View.INVISIBLE);
        ads.put(tag, adg);
        adg.start();
    }

    /** 広告をコンテナごと表示・非表示にする */
    public void showRectangle(boolean isShow, String locationId, int tag) {
        Log.i(TAG, "showRectangle: isShow=" + isShow + " locationId=" + locationId + " tag=" + tag);
        ADG adg = ads.get(tag);
        if (adg == null) {
            Log.w(TAG, "showRectangle: no ad for tag " + tag);
            return;
        }
        ((View) adg.getParent()).setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /** 広告のローテーションを再開する */
    public void resume() {
        for (int i = 0; i < ads.size(); i++) {
            ads.valueAt(i).start();
        }
    }

    /** 広告のローテーションを止める */
    public void pause() {
        for (int i = 0; i < ads.size(); i++) {
            ads.valueAt(i).stop();
        }
    }

    /** すべての広告を破棄する */
    public void clean() {
        // Each destroy removes the entry at index 0, so the loop shrinks the array until it is
        // empty; a forward index loop that removes as it goes would skip entries.
        while (ads.size() > 0) {
            destroy(ads.keyAt(0));
        }
    }

    private void destroy(int tag) {
        ADG adg = ads.get(tag);
        if (adg == null) {
            return;
        }
        ((ViewGroup) adg.getParent()).removeView(adg);
        adg.destroyAdView();
        ads.remove(tag);
    }
}
