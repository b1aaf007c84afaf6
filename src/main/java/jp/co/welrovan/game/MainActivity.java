/*
 * Hosts the Cocos2d-x game surface and acts as the Java half of a native bridge. Static methods
 * are called from the native code, post their work to the UI thread through the static activity
 * reference, and report results back through the native callback methods. onCreate stacks several
 * transparent overlay roots onto the content view: local HTML web views, an opening movie, banner,
 * rectangle and icon ads, and ad-network layouts. The lifecycle callbacks then forward pause,
 * resume, start and stop to each ad helper that has been created. Three independent in-app billing
 * groups (main, side story, bonus story) each run setup, inventory query, payload check,
 * consumption and product-detail refresh, and they share SharedPreferences payload keys and one
 * progress dialog.
 */
package jp.co.welrovan.game;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.amoad.AMoAdLogger;
import com.amoad.AMoAdLoggerListener;
import com.amoad.AMoAdWeb;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Tracking.CBAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.igaworks.IgawCommon;
import com.igaworks.adbrix.IgawAdbrix;
import com.igaworks.liveops.IgawLiveOps;
import com.sessionm.api.SessionM;
import com.sessionm.api.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.welrovan.ad.AdColonyHelper;
import jp.co.welrovan.ad.AdGenerationHelper;
import jp.co.welrovan.ad.AdmobInterstitialHelper;
import jp.co.welrovan.ad.AdmobNativeHelper;
import jp.co.welrovan.ad.AdmobRewardVideoHelper;
import jp.co.welrovan.ad.AppLovinNativeHelper;
import jp.co.welrovan.ad.AppLovinRewardVideoHelper;
import jp.co.welrovan.ad.BaseHelper;
import jp.co.welrovan.ad.ChartboostHelper;
import jp.co.welrovan.ad.MaioHelper;
import jp.co.welrovan.ad.MovieAdFinishListener;
import jp.co.welrovan.ad.SmaADHelper;
import jp.co.welrovan.ad.VungleHelper;
import jp.co.welrovan.adv.slg.psychixx.R;
import jp.co.fullspeed.aid.AdController;
import jp.co.moregames.InAppBilling.utils.IabException;
import jp.co.moregames.InAppBilling.utils.IabHelper;
import jp.co.moregames.InAppBilling.utils.IabResult;
import jp.co.moregames.InAppBilling.utils.Inventory;
import jp.co.moregames.InAppBilling.utils.Purchase;
import jp.co.moregames.InAppBilling.utils.SkuDetails;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Almost all state is static, so the native side can reach the bridge methods without holding an
 * instance. The statics are usable only after onCreate has assigned activity and built the overlay
 * views and helpers; a call that arrives earlier dereferences null.
 */
public class MainActivity extends Cocos2dxActivity {
    private static final String TAG = "psychixx::";

    /**
     * Request codes passed to launchPurchaseFlow and startActivityForResult. onActivityResult
     * compares against them to pick which IabHelper, or the mail-result callback, receives the
     * result, so the four values must stay distinct from each other and from any other request
     * code the activity uses.
     */
    private static final int RC_REQUEST = 1001;
    private static final int RC_REQUEST_SIDESTORY = 1002;
    private static final int RC_REQUEST_BONUSSTORY = 1003;
    private static final int RC_REVIEW_MAIL = 10001;

    private static Resources resource;
    /**
     * Screen size in pixels, captured once in onCreate from the default display. Local web view
     * placement in ServiceRequestLocalLeft and ServiceRequestLocalCenter scales against
     * windowWidth, and the centered variant also uses windowHeight for its vertical origin.
     */
    private static int windowWidth;
    private static int windowHeight;

    /**
     * Property id for APP_TRACKER, read from resources in onCreate. getTracker caches the first
     * tracker it builds for each id, so this must be assigned before the first analytics call or
     * the cached tracker is built with a null id.
     */
    private static String GA_PROPERTY_ID;
    /**
     * Icon ad box size measured against a 640-pixel-wide layout. setupAmoad multiplies it by
     * realWidth / 640; for example, a real width of 1080 gives 1.6875, and 114 × 1.6875 = 192.375,
     * truncated to a 192-pixel square.
     */
    private static final float amoadWebViewWidth = 114.0f;
    private static final float amoadWebViewHeight = 114.0f;
    /**
     * Layout width, in the native side's coordinate units, that local web view positions and sizes
     * are given in. A 1080-pixel-wide screen gives scale 1080 / 320 = 3.375, so a width of 100
     * units becomes 337 pixels.
     */
    private static float WEB_VIEW_CONTENT_SIZE = 320.0f;

    /**
     * Both controllers are created in onCreate from manifest metadata. Either stays null if the
     * metadata lookup throws, or, for the text controller, if its key is absent. Every later use
     * checks for null first, and the non-null check also prevents a second creation when onCreate
     * runs again in the same process.
     */
    private static AdController aidAdController = null;
    private static AdController aidTextAdController = null;
    private static AdGenerationHelper adGenerationHelper = null;

    /**
     * Tags that initAdgRect switches on to pick the container view and the init call. The same tag
     * is passed to AdGenerationHelper with later show or hide requests, so a show must use the tag
     * its init used.
     */
    private static final int AdgAdType_rect = 1;
    private static final int AdgAdType_inter_one = 2;
    private static final int AdgAdType_inter_two = 3;
    private static final int AdgAdType_header = 4;
    private static final int AdgAdType_footer = 5;


    /**
     * One billing helper per product group. Each is created fresh by its get...SkuDetailsList
     * method and is tied to its own request code and listeners. The purchase methods dereference
     * the matching helper directly, so the list call for a group must run before any purchase in
     * that group.
     */
    private static IabHelper mHelper;
    private static IabHelper mHelperSideStory;
    private static IabHelper mHelperBonusStory;

    /**
     * Public key from resources, passed to every IabHelper constructed here. It is read at the top
     * of onCreate, before any helper can be created.
     */
    private static String base64EncodedPublicKey;
    private static String _payload;
    private static String _payloadSideStory;
    private static String _payloadBonusStory;
    /**
     * One spinner dialog shared by all three billing groups. It is created non-cancelable in
     * onCreate, so showProgress and dismissProgress both depend on onCreate having run.
     */
    private static ProgressDialog _progress;

    /**
     * Product id lists set by the get...SkuDetailsList methods and iterated by the inventory and
     * purchase listeners. The three maps cache SkuDetails by sku from the last detail refresh and
     * are read when tracking a newly completed purchase; the entry for a sku whose details were
     * never loaded is null.
     */
    private static ArrayList <String> skuList;
    private static HashMap <String, SkuDetails> skuDetailsList= new HashMap<String, SkuDetails>();
    private static ArrayList <String> skuListSideStory;
    private static ArrayList <String> skuListBonusStory;
    private static HashMap <String, SkuDetails> skuDetailsListSideStory = new HashMap<String, SkuDetails>();
    private static HashMap <String, SkuDetails> skuDetailsListBonusStory = new HashMap<String, SkuDetails>();

    // Analytics の設定
    public enum TrackerName {
        /**
         * APP_TRACKER is built from GA_PROPERTY_ID; the other two are built from XML tracker
         * configurations in the resources.
         */
        APP_TRACKER, // アプリトラッカー
        GLOBAL_TRACKER, // グローバルトラッカー
        ECOMMERCE_TRACKER, // 電商トラッカー
    }
    /**
     * Lazily filled cache holding at most one Tracker per TrackerName. It is accessed only inside
     * the synchronized getTracker method.
     */
    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();
    /**
     * Builds the tracker on the first request for an id and returns the same instance on every
     * later request. The synchronized modifier keeps two threads asking at once from creating two
     * trackers for one id. Advertising id collection is turned on when the tracker is first
     * created.
     */
    synchronized public Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker;
            if (trackerId == TrackerName.APP_TRACKER) {
                tracker = analytics.newTracker(GA_PROPERTY_ID);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                tracker = analytics.newTracker(R.xml.global_tracker);
            } else {
                tracker = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            tracker.enableAdvertisingIdCollection(true); // 広告ID
            mTrackers.put(trackerId, tracker);
        }
        return mTrackers.get(trackerId);
    }

    /**
     * Sends a screen view hit on the app tracker. setScreenName stores the name on the shared
     * tracker, so later hits that set no name of their own, such as social hits, carry this name
     * too.
     */
    static public void sendGAScreenTracking(String screenName) {
        Tracker t = MainActivity.activity.getTracker(MainActivity.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true); // 広告ID
        t.setScreenName(screenName);
        t.send(new HitBuilders.AppViewBuilder().build());
    }
    /** イベント：Analytics へ送信 */
    static public void sendGAEventTracking(String screenName, String category, String action, String label, int value) {
        // Sends an event hit carrying category, action, label and an integer value. The screen
        // name is set on the shared tracker first, so the event is attributed to that screen and
        // the name persists for later hits.
        Tracker t = MainActivity.activity.getTracker(MainActivity.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true); // 広告ID
        t.setScreenName(screenName);
        t.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build());
    }
    /** ソーシャル操作：Analytics へ送信 */
    static public void sendGASocialTracking(String network, String action, String target) {
        // Sends a social interaction hit. No screen name is set here, so whatever name the last
        // screen or event call left on the shared tracker is attached.
        Tracker t = MainActivity.activity.getTracker(MainActivity.TrackerName.APP_TRACKER);
        t.enableAdvertisingIdCollection(true); // 広告ID
        t.send(new HitBuilders.SocialBuilder()
                .setNetwork(network)
                .setAction(action)
                .setTarget(target)
                .build());
    }

    /**
     * Static reference to the running activity, assigned in onCreate. Every static bridge method
     * dereferences it, so none of them may be called before onCreate.
     */
    private static MainActivity activity;
    /**
     * Vertical container for local HTML web views. mWebViews maps the native side's tag to its
     * view so ServiceExist and ServiceRemove can find it later.
     */
    private static LinearLayout mWebViewRoot;
    /**
     * Loading overlay inflated in onCreate and toggled between VISIBLE and INVISIBLE by
     * showNowLoading and hideNowLoading.
     */
    private static FrameLayout mNowLoadingFrame;
    private static HashMap<Integer, WebView> mWebViews = new HashMap<Integer, WebView>();

    //AMoA
    private static LinearLayout mAmoadViewRoot = null;
    /**
     * Icon ad refresh state. The timer reloads the icon page every 30 seconds while the icon is
     * visible; amoad_load_wait_counter counts timer ticks since the last reload;
     * amoad_load_counter counts finished page loads and is only logged; is_first_amoad_load defers
     * the first page load until the icon is first shown.
     */
    private static Timer amoadUpdateTimer = null;
    private static WebView amoadWebView = null;
    private static int amoad_load_counter = 0;
    private static int amoad_load_wait_counter = 0;
    private static final int AMOAD_UPDATE_INTERVAL = 30 * 1000;
    private static final int AMOAD_UPDATE_WAIT_TIME = 2;
    private static boolean is_first_amoad_load = true;
    private static final String AMOAD_TAG = "ad-01";

    //動画再生
    private static VideoView mVideoView = null;
    private static LinearLayout mVideoViewRoot = null;
    /**
     * seekPoint holds the playback position saved by pauseOpeningMovie and restored by
     * resumeOpeningMovie. old_volume holds the music stream volume from before playOpeningMovie
     * lowered it, and stopOpeningMovie restores it.
     */
    private static int seekPoint = 0;
    private static int old_volume = 0;

    // AppLovin
    public static AppLovinNativeHelper applovinNativeHelper = null;
    /**
     * AppLovin containers rebuilt by createAppLovinView. The native-ad helper draws into
     * mAppLovinRectViewRoot, so the helper must be re-initialized whenever that root is replaced.
     */
    private static LinearLayout mAppLovinRectViewRoot = null;
    private static FrameLayout mAppLovinRectView_fl = null;

    //AdMob
    private static LinearLayout mAdmobHeaderViewRoot = null;
    private static LinearLayout mAdmobFooterViewRoot = null;
    private static AdView mAdmobHeaderView = null;
    private static AdView mAdmobFooterView = null;
    private static LinearLayout mAdmobRectViewRoot = null;
    /**
     * Header and footer unit ids kept in static fields after the first show. createAdmobViews
     * reads them to rebuild the banners when onCreate runs again in the same process.
     */
    private static String mAdmobHeaderUnitId = null;
    private static String mAdmobFooterUnitId = null;
    private static AdmobInterstitialHelper mAdmobInterstitialHelper = null;

    // Ad Native
    public static AdmobNativeHelper admobNativeHelper = null;
    /**
     * Stored by initAdmobNativeAd so createAdmobViews can recreate the native rectangle ad after
     * activity recreation.
     */
    public static String admobNativeRectUnitId = null;

    public static final String onLaunchFromMessage = "onLaunchFromMessage";

    /**
     * Title, description and URL for the app-indexing Thing built by getAction; all three are read
     * from resources in initGoogleApi.
     */
    private String mTitle;
    private String mDescription;
    private Uri mUrl;
    private GoogleApiClient mClient;

    /**
     * Zone id lists returned by the helpers' init calls. BaseHelper.getZoneIdByReqCode picks a
     * zone from these lists for a request code and priority.
     */
    private List<String> adColonyZoneIdList;
    private List<String> maioZoneIdList;

    //AdColonyHelper
    private AdColonyHelper adColonyHelper = null;
    /**
     * Movie ad helpers, each null until initMovieAd creates it. The lifecycle methods forward to a
     * helper only when it is non-null, so a network that was not initialized is skipped.
     */
    private MaioHelper maioHelper = null;
    private VungleHelper vungleHelper = null;
    private SmaADHelper smaADHelper = null;
    private AdmobRewardVideoHelper admobRewardVideoHelper = null;
    /**
     * Static, unlike the helper it configures, so createAdmobViews can initialize the reward video
     * again after the activity is recreated.
     */
    private static String admobRewardVideoUnitId = null;
    ChartboostHelper mChartboostHelper = null;
    private AppLovinRewardVideoHelper appLovinRewardVideoHelper = null;

    /**
     * Runs when the main group's inventory query ends. On failure it only dismisses the dialog and
     * makes no native callback. On success, for every sku in skuList with an owned purchase, it
     * queues the purchase, checks its payload, and tells the native side whether the payload
     * matched. It then consumes all queued purchases in one call and refreshes prices and titles
     * through getAllSkuDetails.
     */
    static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
        {
            Log.d(TAG, "psychixx::Query inventory finished.");

            if (result.isFailure()) {
                Log.d(TAG, "psychixx::Query inventory finished. failure");
                MainActivity.dismissProgress();
                return;
            } else {
                // Collects each owned purchase whether or not its payload verifies, so purchases
                // with an unmatched payload are still sent for consumption below.
                ArrayList<Purchase> purchases = new ArrayList<Purchase>();

                Log.d(TAG, "psychixx::Query inventory was successful.");

                Iterator iterator = skuList.iterator();

                while(iterator.hasNext()) {

                    String productID = (String) iterator.next();
                    Log.d(TAG, "psychixx::before request comsume:" + productID);

                    Purchase purchase = inventory.getPurchase(productID);

                    Log.d(TAG, "psychixx::before request comsume:" + purchase);

                    if (purchase != null) {

                        Log.d(TAG, "psychixx::We have purchase. Consuming it." + productID);

                        purchases.add(purchase);

                        // Valid payload: the native side is told the product was granted, and a
                        // purchase event is sent using the SkuDetails from this inventory. Any
                        // exception from the tracking block is logged so it cannot stop the loop
                        // over the remaining skus.
                        if (verifyDeveloperPayload(purchase)) {
                            Log.d(TAG, "psychixx::server_update::valid payload");
                            onFinishedPurchase(true, productID);

                            Log.d(TAG," ####### Its in the inventory consuming the item !!!!");
                            //購入完了
                            try {
                                Log.d(TAG, "########## Send it to Chartboost PIT ###########");

                                // Chartboost PIT
                                SkuDetails skuDetail = inventory.getSkuDetails(productID);

                                if (skuDetail != null && purchase != null) {
                                    String receipt = purchase.getOriginalJson();
                                    String signature = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
                                    if (TextUtils.isEmpty(signature)) {
                                        signature = "test";
                                    }


                                    if (skuDetail != null) {


                                        // Currency is fixed as JPY. The receipt is the purchase's
                                        // original JSON, and the sku sent is the one recorded on
                                        // the purchase.
                                        CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                skuDetail.getTitle(),
                                                skuDetail.getDescription(),
                                                skuDetail.getPrice(),
                                                "JPY",
                                                purchase.getSku(),
                                                receipt,
                                                signature);
                                    }
                                }
                            } catch (Exception e) {
                                Log.d(TAG, e.getMessage());
                            }





                        } else {
                            // Unmatched payload: the stored payload for this product is blanked in
                            // SharedPreferences before the native side is told the purchase
                            // failed.
                            Log.d(TAG, "psychixx::server_update::invalid payload");

                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
                            SharedPreferences.Editor edit = pref.edit();
                            edit.putString(productID+"payload", "");
                            edit.commit();
                            onFinishedPurchase(false, productID);
                        }
                    }
                }
                // The dialog opened here stays up until mConsumeMultiFinishedListener dismisses
                // it.
                MainActivity.showProgress("", "処理中...");
                mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);

                //最新の情報で更新
                getAllSkuDetails();
            }
        }
    };
    /**
     * Side-story counterpart of mGotInventoryListener, checking payloads with
     * verifyDeveloperSideStoryPayload and reporting through onFinishedSideStoryPurchase. On
     * failure it also calls onSuccessGetSideStoryProductId with null arrays, so the native side
     * learns that the product list is unavailable.
     */
    static IabHelper.QueryInventoryFinishedListener mGotSideStoryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
        {
            Log.d(TAG, "psychixx::Query inventory finished.");

            if (result.isFailure()) {
                Log.d(TAG, "psychixx::Query inventory finished. failure");
                MainActivity.dismissProgress();
                MainActivity.onSuccessGetSideStoryProductId(null, null, null, null);
                return;
            } else {
                ArrayList<Purchase> purchases = new ArrayList<Purchase>();

                Log.d(TAG, "psychixx::Query inventory was successful.");

                Iterator iterator = skuListSideStory.iterator();

                while(iterator.hasNext()) {

                    String productID = (String) iterator.next();
                    Log.d(TAG, "psychixx::before request comsume:" + productID);

                    Purchase purchase = inventory.getPurchase(productID);

                    Log.d(TAG, "psychixx::before request comsume:" + purchase);

                    if (purchase != null) {

                        Log.d(TAG, "psychixx::We have purchase. Consuming it." + productID);

                        purchases.add(purchase);

                        if (verifyDeveloperSideStoryPayload(purchase)) {
                            Log.d(TAG, "psychixx::server_update::valid payload");
                            onFinishedSideStoryPurchase(true, productID);
                            Log.d(TAG, "psychixx::onFinishedSideStoryPurchase::");

                            Log.d(TAG," ####### Its in the inventory consuming the item !!!!");
                            //購入完了
                            try {
                                Log.d(TAG, "########## Send it to Chartboost PIT ###########");

                                // Chartboost PIT
                                SkuDetails skuDetail = inventory.getSkuDetails(productID);

                                if (skuDetail != null && purchase != null) {
                                    String receipt = purchase.getOriginalJson();
                                    String signature = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
                                    if (TextUtils.isEmpty(signature)) {
                                        signature = "test";
                                    }


                                    if (skuDetail != null) {


                                        CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                skuDetail.getTitle(),
                                                skuDetail.getDescription(),
                                                skuDetail.getPrice(),
                                                "JPY",
                                                purchase.getSku(),
                                                receipt,
                                                signature);
                                    }
                                }
                            } catch (Exception e) {
                                Log.d(TAG, e.getMessage());
                            }





                        } else {
                            Log.d(TAG, "psychixx::server_update::invalid payload");

                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
                            SharedPreferences.Editor edit = pref.edit();
                            edit.putString(productID + "payload", "");
                            edit.commit();
                            onFinishedSideStoryPurchase(false, productID);
                        }
                    }
                }
                MainActivity.showProgress("", "処理中...");
                // All owned side-story purchases are consumed through the side-story helper, and
                // its multi-consume listener closes the dialog opened just above.
                mHelperSideStory.consumeAsync(purchases, mSideStoryConsumeMultiFinishedListener);

                //最新の情報で更新
                getAllSideStorySkuDetails();
            }
        }
    };
    /**
     * Completion for a single consumption started by mPurchaseFinishedListener. Both branches only
     * dismiss the progress dialog. mHelper is nulled in onDestroy, so a result arriving after that
     * is treated as a failure.
     */
    static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "psychixx::Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (result.isFailure() || mHelper == null) {
                Log.d(TAG, "psychixx::End consumption flow. failure");
                MainActivity.dismissProgress();
                return;
            }

            Log.d(TAG, "psychixx::End consumption flow.");
            MainActivity.dismissProgress();
        }
    };
    /**
     * Side-story single-consumption completion; it checks mHelperSideStory and, like the main
     * version, only dismisses the dialog on either path.
     */
    static IabHelper.OnConsumeFinishedListener mSideStoryConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "psychixx::Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (result.isFailure() || mHelperSideStory == null) {
                Log.d(TAG, "psychixx::End consumption flow. failure");
                MainActivity.dismissProgress();
                return;
            }

            Log.d(TAG, "psychixx::End consumption flow.");
            MainActivity.dismissProgress();
        }
    };
    /**
     * Completion for the batch consumed after an inventory query. The loop returns at the first
     * failed result; either way the only effect is dismissing the progress dialog, so no per-item
     * failure reaches the native side.
     */
    static IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "psychixx::Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());

            for (IabResult result : results) {
                if (result.isFailure() || mHelper == null) {
                    Log.d(TAG, "psychixx::End consumption flow. failure");
                    MainActivity.dismissProgress();
                    return;
                }
            }
            Log.d(TAG, "psychixx::End consumption flow.");
            MainActivity.dismissProgress();
        }
    };
    /**
     * Side-story batch completion, identical in effect to mConsumeMultiFinishedListener but
     * checking mHelperSideStory.
     */
    static IabHelper.OnConsumeMultiFinishedListener mSideStoryConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "psychixx::Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());

            for (IabResult result : results) {
                if (result.isFailure() || mHelperSideStory == null) {
                    Log.d(TAG, "psychixx::End consumption flow. failure");
                    MainActivity.dismissProgress();
                    return;
                }
            }
            Log.d(TAG, "psychixx::End consumption flow.");
            MainActivity.dismissProgress();
        }
    };


    /**
     * Bonus-story counterpart of mGotInventoryListener. Like the main group, and unlike the side
     * story, a failed query only dismisses the dialog and sends no native callback.
     */
    static IabHelper.QueryInventoryFinishedListener mGotBonusStoryInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
        {
            Log.d(TAG, "psychixx::Query inventory finished.");

            if (result.isFailure()) {
                Log.d(TAG, "psychixx::Query inventory finished. failure");
                MainActivity.dismissProgress();
                return;
            } else {
                ArrayList<Purchase> purchases = new ArrayList<Purchase>();

                Log.d(TAG, "psychixx::Query inventory was successful.");

                Iterator iterator = skuListBonusStory.iterator();

                while(iterator.hasNext()) {

                    String productID = (String) iterator.next();
                    Log.d(TAG, "psychixx::before request comsume:" + productID);

                    Purchase purchase = inventory.getPurchase(productID);

                    Log.d(TAG, "psychixx::before request comsume:" + purchase);

                    if (purchase != null) {

                        Log.d(TAG, "psychixx::We have purchase. Consuming it." + productID);

                        purchases.add(purchase);

                        // Bonus-story payloads are verified against the same productId + "payload"
                        // preference key that createPayload wrote.
                        if (verifyDeveloperBonusStoryPayload(purchase)) {
                            Log.d(TAG, "psychixx::server_update::valid payload");
                            onFinishedBonusStoryPurchase(true, productID);
                            Log.d(TAG, "psychixx::onFinishedBonusStoryPurchase::");

                            Log.d(TAG," ####### Its in the inventory consuming the item !!!!");
                            //購入完了
                            try {
                                Log.d(TAG, "########## Send it to Chartboost PIT ###########");

                                // Chartboost PIT
                                SkuDetails skuDetail = inventory.getSkuDetails(productID);

                                if (skuDetail != null && purchase != null) {
                                    String receipt = purchase.getOriginalJson();
                                    String signature = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
                                    if (TextUtils.isEmpty(signature)) {
                                        signature = "test";
                                    }


                                    if (skuDetail != null) {


                                        CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                skuDetail.getTitle(),
                                                skuDetail.getDescription(),
                                                skuDetail.getPrice(),
                                                "JPY",
                                                purchase.getSku(),
                                                receipt,
                                                signature);
                                    }
                                }
                            } catch (Exception e) {
                                Log.d(TAG, e.getMessage());
                            }





                        } else {
                            Log.d(TAG, "psychixx::server_update::invalid payload");

                            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainActivity.activity);
                            SharedPreferences.Editor edit = pref.edit();
                            edit.putString(productID + "payload", "");
                            edit.commit();
                            onFinishedBonusStoryPurchase(false, productID);
                        }
                    }
                }
                MainActivity.showProgress("", "処理中...");
                mHelperBonusStory.consumeAsync(purchases, mBonusStoryConsumeMultiFinishedListener);

                //最新の情報で更新
                getAllBonusStorySkuDetails();
            }
        }
    };
    /**
     * Bonus-story single-consumption completion; it only dismisses the dialog on either path.
     */
    static IabHelper.OnConsumeFinishedListener mBonusStoryConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(TAG, "psychixx::Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (result.isFailure() || mHelperBonusStory == null) {
                Log.d(TAG, "psychixx::End consumption flow. failure");
                MainActivity.dismissProgress();
                return;
            }

            Log.d(TAG, "psychixx::End consumption flow.");
            MainActivity.dismissProgress();
        }
    };
    /**
     * Bonus-story batch completion; it dismisses the dialog whether or not a result failed.
     */
    static IabHelper.OnConsumeMultiFinishedListener mBonusStoryConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
            Log.d(TAG, "psychixx::Consumption finished. Purchase: " + purchases.toString() + ", result: " + results.toString());

            for (IabResult result : results) {
                if (result.isFailure() || mHelperBonusStory == null) {
                    Log.d(TAG, "psychixx::End consumption flow. failure");
                    MainActivity.dismissProgress();
                    return;
                }
            }
            Log.d(TAG, "psychixx::End consumption flow.");
            MainActivity.dismissProgress();
        }
    };

    /**
     * Completion of a main-group purchase flow. A failed result returns at once with no dialog and
     * no native callback. On success it finds the purchased sku in skuList, starts consumption
     * immediately, then checks the payload. A matching payload reports success to the native side
     * and sends purchase events: a Chartboost event, an IgawAdbrix buy, and an Adjust revenue
     * event. A mismatch reports failure. A sku missing from skuList produces no callback.
     */
    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            if (result.isFailure()) {
                return;
            } else {
                Iterator iterator = skuList.iterator();
                while(iterator.hasNext()) {
                    String sku = (String) iterator.next();
                    if(purchase.getSku().equals(sku)) {
                        MainActivity.showProgress("", "処理中...");
                        // Consumption starts before verification, so the item is consumed whether
                        // or not the payload matches. The dialog opened just above is closed by
                        // mConsumeFinishedListener.
                        mHelper.consumeAsync(purchase, mConsumeFinishedListener);
                        if(verifyDeveloperPayload(purchase) == true) {
                            Log.d(TAG," ####### Its in the inventory consuming the item !!!!");
                            //購入完了


                            // Chartboost(Chartboost PITに購入情報を送信)
                            try {
                                Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                                // Reads details cached by the last getAllSkuDetails run. If no
                                // details were loaded for this sku, the map returns null and the
                                // Chartboost event is skipped.
                                SkuDetails skuDetail = skuDetailsList.get(sku);

                                if (skuDetail != null && purchase != null) {
                                    String receipt = purchase.getOriginalJson();
                                    String signature = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
                                    if (TextUtils.isEmpty(signature)) {
                                        signature = "test";
                                    }


                                    if (skuDetail != null) {
                                        CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                skuDetail.getTitle(),
                                                skuDetail.getDescription(),
                                                skuDetail.getPrice(),
                                                "JPY",
                                                purchase.getSku(),
                                                receipt,
                                                signature);
                                    }
                                }
                            } catch (Exception e) {
                                Log.d(TAG, e.getMessage());
                            }





                            // The native grant callback runs only after the tracking block, and
                            // exceptions in that block are caught, so tracking errors cannot block
                            // the grant.
                            MainActivity.onFinishedPurchase(true, sku);

                            //IgawAdbrix
                            IgawAdbrix.buy(sku);

                            //Adjust
                            AdjustPurchaseEvent adjustPurchaseEventObj = AdjustPurchaseEvent.getPurchaseEvent(sku);
                            // AdjustPurchaseEvent maps a sku to a token and a price. A sku with no
                            // mapping sends no Adjust event; otherwise revenue is reported in JPY.
                            if (adjustPurchaseEventObj != null) {
                                AdjustEvent adjustEvent = new AdjustEvent(adjustPurchaseEventObj.getAdjustToken());
                                adjustEvent.setRevenue(adjustPurchaseEventObj.getPrice(), "JPY");
                                Adjust.trackEvent(adjustEvent);
                            }


                        } else {
                            //購入失敗
                            MainActivity.onFinishedPurchase(false, sku);
                        }
                    }
                }
            }

            return;
        }
    };
    /**
     * Side-story purchase completion. It follows the same steps as mPurchaseFinishedListener with
     * the side-story helper, details cache, Adjust mapping and onFinishedSideStoryPurchase
     * callback.
     */
    static IabHelper.OnIabPurchaseFinishedListener mSideStoryPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            if (result.isFailure()) {
                return;
            } else {
                Iterator iterator = skuListSideStory.iterator();

                while(iterator.hasNext()) {
                    String sku = (String) iterator.next();
                    if(purchase.getSku().equals(sku)) {
                        MainActivity.showProgress("", "処理中...");
                        mHelperSideStory.consumeAsync(purchase, mSideStoryConsumeFinishedListener);
                        // verifyDeveloperPayload and verifyDeveloperSideStoryPayload read the same
                        // preference key and compare the same way, so they give the same result
                        // here.
                        if(verifyDeveloperPayload(purchase) == true) {
                            Log.d(TAG," ####### Its in the inventory consuming the item !!!!");
                            //購入完了


                            // Chartboost(Chartboost PITに購入情報を送信)
                            try {
                                Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                                SkuDetails skuDetail = skuDetailsListSideStory.get(sku);

                                if (skuDetail != null && purchase != null) {
                                    String receipt = purchase.getOriginalJson();
                                    String signature = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
                                    if (TextUtils.isEmpty(signature)) {
                                        signature = "test";
                                    }


                                    if (skuDetail != null) {
                                        CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                skuDetail.getTitle(),
                                                skuDetail.getDescription(),
                                                skuDetail.getPrice(),
                                                "JPY",
                                                purchase.getSku(),
                                                receipt,
                                                signature);
                                    }
                                }
                            } catch (Exception e) {
                                Log.d(TAG, e.getMessage());
                            }




                            MainActivity.onFinishedSideStoryPurchase(true, sku);

                            //IgawAdbrix
                            IgawAdbrix.buy(sku);

                            //Adjust
                            Log.i(TAG, "OnIabPurchaseFinishedListener::");
                            AdjustPurchaseEvent adjustPurchaseEventObj = AdjustPurchaseEvent.getSideStoryPurchaseEvent(sku);
                            if (adjustPurchaseEventObj != null) {
                                AdjustEvent adjustEvent = new AdjustEvent(adjustPurchaseEventObj.getAdjustToken());
                                adjustEvent.setRevenue(adjustPurchaseEventObj.getPrice(), "JPY");
                                Adjust.trackEvent(adjustEvent);
                            }


                        } else {
                            //購入失敗
                            MainActivity.onFinishedSideStoryPurchase(false, sku);
                        }
                    }
                }
            }

            return;
        }
    };

    /**
     * Bonus-story purchase completion, with the same steps as the main listener using the
     * bonus-story helper, cache, Adjust mapping and callback.
     */
    static IabHelper.OnIabPurchaseFinishedListener mBonusStoryPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            if (result.isFailure()) {
                return;
            } else {
                Log.d(TAG, "[Bonus]onIabPurchaseFinished. result.isFailure()=" + result.isFailure());
                Iterator iterator = skuListBonusStory.iterator();

                while(iterator.hasNext()) {
                    String sku = (String) iterator.next();
                    if(purchase.getSku().equals(sku)) {
                        MainActivity.showProgress("", "処理中...");
                        mHelperBonusStory.consumeAsync(purchase, mBonusStoryConsumeFinishedListener);
                        if(verifyDeveloperPayload(purchase) == true) {
                            Log.d(TAG," ####### Its in the inventory consuming the item !!!!");
                            //購入完了


                            // Chartboost(Chartboost PITに購入情報を送信)
                            try {
                                Log.d(TAG, "########## Send it to Chartboost PIT ###########");
                                SkuDetails skuDetail = skuDetailsListBonusStory.get(sku);

                                if (skuDetail != null && purchase != null) {
                                    String receipt = purchase.getOriginalJson();
                                    String signature = TextUtils.isEmpty(purchase.getSignature()) ? "test" : purchase.getSignature();
                                    if (TextUtils.isEmpty(signature)) {
                                        signature = "test";
                                    }


                                    if (skuDetail != null) {
                                        CBAnalytics.trackInAppGooglePlayPurchaseEvent(
                                                skuDetail.getTitle(),
                                                skuDetail.getDescription(),
                                                skuDetail.getPrice(),
                                                "JPY",
                                                purchase.getSku(),
                                                receipt,
                                                signature);
                                    }
                                }
                            } catch (Exception e) {
                                Log.d(TAG, e.getMessage());
                            }




                            MainActivity.onFinishedBonusStoryPurchase(true, sku);

                            //IgawAdbrix
                            IgawAdbrix.buy(sku);

                            //Adjust
                            Log.i(TAG, "OnIabPurchaseFinishedListener::");
                            AdjustPurchaseEvent adjustPurchaseEventObj = AdjustPurchaseEvent.getBonusStoryPurchaseEvent(sku);
                            if (adjustPurchaseEventObj != null) {
                                AdjustEvent adjustEvent = new AdjustEvent(adjustPurchaseEventObj.getAdjustToken());
                                adjustEvent.setRevenue(adjustPurchaseEventObj.getPrice(), "JPY");
                                Adjust.trackEvent(adjustEvent);
                            }


                        } else {
                            //購入失敗
                            MainActivity.onFinishedBonusStoryPurchase(false, sku);
                        }
                    }
                }
            }

            return;
        }
    };


    /**
     * Set when a back-key release is caught for RecmWebView and cleared by the posted runnable. If
     * several releases queue before that runnable executes, the first one calls goBack and the
     * rest find the flag false and do nothing.
     */
    private boolean is_req_back_key = false;

    /**
     * Native methods implemented in the cocos2dcpp library. The ad completion callbacks below
     * receive the req_code that was passed to the matching show method, so the game can tell which
     * request finished.
     */
    public static native void enableBGMSound(boolean enabled);

    public native void cocosEnd();
    public native void addTicket(int value);

    public native void showAfterBanner(boolean isShow);

    public native void openingMovieEnd();

    public native void keyBackEvent();

    public native static void onAdmobRewardVideoFinished(boolean isShown, int req_code);

    public native static void onAdColonyAdFinished(boolean isShown, int req_code);

    public native static void onMaioAdFinished(boolean isShown, int req_code);

    public native static void onVungleAdFinished(boolean isShown, int req_code);

    public native static void onSmaadAdFinished(boolean isShown, int req_code);

    public native static void onSmaadCloseEndCard();

    public native static void onCBAdFinished(boolean isShown, int req_code);

    public native static void onCBCloseEndCard();

    public native static void onAppLovinRewardVideoFinished(boolean isShown, int req_code);

    static {
        // Loads the native library when the class is initialized, which happens before any native
        // method declared here can be called.
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){

        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        // ソフトキーボードを隠す
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Read before anything else so it is in place before any billing helper can be
        // constructed.
        base64EncodedPublicKey = getString(R.string.google_public_key);


        //Google Analytics Id
        GA_PROPERTY_ID = getString(R.string.google_analytics_id);

        //Adjust Test Mode
        final String is_test_mode = getString(R.string.adjust_is_test_mode);
        // The test-mode string is only logged here; nothing in this method passes it to Adjust.
        Log.i("Adjust::", "Adjust is_test_mode=" + is_test_mode);



        // FileUtil is set up here, ahead of the createUUID call and the setupAmoad call further
        // down that use it.
        FileUtil.setContext(this);
        DebugUtil.init(this);
        resource = getResources();

        // Display.getSize reports the usable area, which excludes system decor such as a
        // navigation bar. That differs from FileUtil.getRealSize, which setupAmoad uses for the
        // icon ad.
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        Point screenSize = new Point();
        disp.getSize(screenSize);


        // Assigned before the helpers and view builders below run, because they read the static
        // reference rather than this.
        MainActivity.activity = this;

        windowWidth = screenSize.x;
        windowHeight = screenSize.y;

        int cp = ViewGroup.LayoutParams.WRAP_CONTENT;
        int mp = ViewGroup.LayoutParams.MATCH_PARENT;

        LayoutInflater inflater = activity.getLayoutInflater();


        // NowLoading画面セット
        mNowLoadingFrame = (FrameLayout)inflater.inflate(R.layout.now_loading, null);
        // Each addContentView call stacks its view above the ones added before it, so the order in
        // onCreate sets the drawing order. The loading overlay sits lowest, then local web views,
        // the movie, AdMob roots, AppLovin, the icon ad, and the AdGeneration layouts on top.
        activity.addContentView(mNowLoadingFrame, new ViewGroup.LayoutParams(cp, cp));
        mNowLoadingFrame.setVisibility(View.INVISIBLE);


        //WebView表示ＦＬ
        FrameLayout fl = new FrameLayout(activity);
        // The web view frame wraps its content, so it takes only the space its children's margins
        // and sizes need.
        activity.addContentView(fl, new ViewGroup.LayoutParams(cp, cp));

        //LinearLayoutにしてActivity内に追加
        mWebViewRoot = new LinearLayout(activity);
        mWebViewRoot.setBackgroundColor(Color.TRANSPARENT); // 背景透明
        mWebViewRoot.setOrientation(LinearLayout.VERTICAL); // 縦の配置
        mWebViewRoot.setLayoutParams(new ViewGroup.LayoutParams(cp, cp));
        fl.addView(mWebViewRoot); // FLの上に

        //動画再生の準備
        //動画再生ＦＬ
        FrameLayout moviefl = new FrameLayout(activity);
        moviefl.setLayoutParams(new ViewGroup.LayoutParams(mp, mp));
        // The movie frame fills the screen so the video and its skip tap area cover the game.
        activity.addContentView(moviefl, new ViewGroup.LayoutParams(mp, mp));

        mVideoViewRoot = new LinearLayout(activity);
        mVideoViewRoot.setBackgroundColor(Color.TRANSPARENT); // 背景透明
        mVideoViewRoot.setOrientation(LinearLayout.VERTICAL); // 縦の配置
        mVideoViewRoot.setLayoutParams(new ViewGroup.LayoutParams(mp, mp));
        moviefl.addView(mVideoViewRoot); // フレームの上に

        //adg
        adGenerationHelper = new AdGenerationHelper(this);

        //Admob rect
        createAdmobViews();

        //AppLovin
        AppLovinSdk.initializeSdk( this );

        // On first creation this only builds the AppLovin containers; the native ad itself waits
        // for initAppLovinRect to be called.
        createAppLovinView();
        setupAmoad();





        //aid
        try {
            // If the manifest has no meta-data bundle, the exception thrown here is caught below
            // and aidAdController stays null.
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String aid_media_code = info.metaData.getString("aid_media_code");
            Log.i(TAG, "aid_media_code = "+aid_media_code);
            if(aidAdController == null) {
                aidAdController = new AdController(aid_media_code, activity) {
                    @Override
                    protected void dialogQuitButtonWasClicked(Dialog dialog, View button) {
                        // 終了ボタンが押下された時の処理
                        Log.i(TAG, "dialogQuitButtonWasClicked()");
                        // Tapping quit on the exit dialog ends the game through the native
                        // cocosEnd.
                        cocosEnd();
                    }
                };
                aidAdController.setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE); // 広告のスタイルを設定
            }
        } catch (Exception e) {
            Log.w(TAG, "psychixx::[AID]Exception in onCreate");
            e.printStackTrace();
        }

        //aidtext
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String aid_text_media_code = info.metaData.getString("aid_text_media_code");
            // The text controller is created only when its metadata key is present, so a missing
            // key leaves it null without reaching the catch block.
            if(aidTextAdController == null && aid_text_media_code != null) {
                aidTextAdController = new AdController(aid_text_media_code, activity);
                aidTextAdController.setCreativeStyle(AdController.CreativeStyle.PLAIN_TEXT); // 広告のスタイルを設定
            }
        } catch (Exception e) {
            Log.w(TAG, "psychixx::[AID text]Exception in onCreate");
            e.printStackTrace();
        }

        // The generated UUID is URL-encoded as UTF-8 before being set as the IGAW user id. If the
        // encoding throws, the raw UUID is used instead.
        String uuid = FileUtil.createUUID();
        String encodedResult = uuid;
        try {
            encodedResult = URLEncoder.encode(uuid, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        IgawCommon.setUserId(this, encodedResult); //Set IGAW Analytics user id after you get it successfully


        //IGAW LiveOps
        IgawLiveOps.initialize(this);

        //課金用
        _progress = new ProgressDialog(this);
        // Non-cancelable, so the back key cannot close the spinner while a billing step is in
        // progress; indeterminate because no step reports a measurable progress amount.
        _progress.setCancelable(false);
        _progress.setIndeterminate(true);
        _progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        //adgenerations
        addContentView(View.inflate(this, R.layout.adg_rect, null), new RelativeLayout.LayoutParams(mp, mp));
        // Each AdGeneration layout is added full-screen. initAdgRect later looks up its containers
        // in these layouts by id.
        addContentView(View.inflate(this, R.layout.adg_interstitial_one, null), new RelativeLayout.LayoutParams(mp, mp));
        addContentView(View.inflate(this, R.layout.adg_interstitial_two, null), new RelativeLayout.LayoutParams(mp, mp));
        addContentView(View.inflate(this, R.layout.adg_header, null), new RelativeLayout.LayoutParams(mp, mp));
        addContentView(View.inflate(this, R.layout.adg_footer, null), new RelativeLayout.LayoutParams(mp, mp));


        View inflate_inter_one = View.inflate(this, R.layout.adg_interstitial_one, null);
        inflate_inter_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        View inflate_inter_two = View.inflate(this, R.layout.adg_interstitial_two, null);
        inflate_inter_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The close buttons are looked up in the layouts added above. If these lookups moved
        // before those addContentView calls, findViewById would return null and setOnClickListener
        // would throw.
        Button adgInterOneClose = findViewById(R.id.adg_inter_one_close);
        adgInterOneClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides the first interstitial using the same location id and tag it was
                // shown with.
                showAdgRect(false, activity.getString(R.string.adg_inter_one_adid), AdgAdType_inter_one);
            }
        });

        Button adgInterTwoClose = findViewById(R.id.adg_inter_two_close);
        adgInterTwoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdgRect(false, activity.getString(R.string.adg_inter_two_adid), AdgAdType_inter_two);
            }
        });

        //chartboost
        initCB();


        // mClient is built here because onStart, which always follows onCreate, connects it.
        this.initGoogleApi();



        //rakuten
        SessionM.getInstance().setServerType(SessionM.SERVER_TYPE_JAPAN);
    }

    @Override
    protected void onNewIntent (Intent intent) {
        super.onNewIntent(intent);

        // intentを変更しておく
        setIntent(intent);
    }


    @Override
    protected void onStart() {
        Log.i(TAG, "onStart()");

        super.onStart();

        // Connects the client, then starts app indexing with the Action from getAction; onStop
        // ends indexing before disconnecting.
        mClient.connect();
        AppIndex.AppIndexApi.start(mClient, getAction());

        if (mChartboostHelper != null) {
            mChartboostHelper.start();
        }
        if (admobRewardVideoHelper != null) {
            admobRewardVideoHelper.start();
        }

        if (appLovinRewardVideoHelper != null) {
            appLovinRewardVideoHelper.start();
        }

        //rakuten
        SessionM.getInstance().onActivityStart(this);
    }

    @Override
    protected void onResume(){
        Log.i(TAG, "onResume()");
        super.onResume();

        //aid
        if(aidAdController != null) {
            // Preloading runs only while the activity is in the foreground; onPause stops it
            // again.
            aidAdController.startPreloading();
        }
        //aidtext
        if(aidTextAdController != null) {
            aidTextAdController.startPreloading();
        }
       //ad generation
        if(adGenerationHelper != null){
            adGenerationHelper.resume();
        }


        //オープニングのポーズ処理
        resumeOpeningMovie();

        // Session start and LiveOps resume are paired with endSession in onPause.
        IgawCommon.startSession(activity);
        IgawLiveOps.resume(activity);

        //adjust
        Adjust.onResume();

        //adColony
        if(adColonyHelper != null) {
            adColonyHelper.resume();
        }
        //Maio
        if(maioHelper != null) {
            maioHelper.resume();
        }
        //Vungle
        if(vungleHelper != null) {
            vungleHelper.resume();
        }
        //SmaAd
        if(smaADHelper != null) {
            smaADHelper.resume();
        }
        //Cb
        if(mChartboostHelper != null) {
            mChartboostHelper.resume();
        }

        // admob
        if(admobNativeHelper != null) {
            admobNativeHelper.resume();
        }

        if(admobRewardVideoHelper != null) {
            admobRewardVideoHelper.resume();
        }

        if(applovinNativeHelper != null) {
            applovinNativeHelper.resume();
        }

        if(appLovinRewardVideoHelper != null) {
            appLovinRewardVideoHelper.resume();
        }

        //rakuten
        SessionM.getInstance().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause()");
        //aid
        if(aidAdController != null) {
            aidAdController.stopPreloading();
        }
        //aidtext
        if(aidTextAdController != null) {
            aidTextAdController.stopPreloading();
        }

        //ad generation
        if(adGenerationHelper != null){
            adGenerationHelper.pause();
        }

        //オープニングのポーズ処理
        pauseOpeningMovie();

        // Each resume call in onResume has its pause counterpart here, and the icon ad timer is
        // cancelled as well.
        IgawCommon.endSession();
        //adjust
        Adjust.onPause();

        //adColony
        if(adColonyHelper != null) {
            adColonyHelper.pause();
        }

        //Maio
        if(maioHelper != null) {
            maioHelper.pause();
        }

        //Vungle
        if(vungleHelper != null) {
            vungleHelper.pause();
        }

        //SmaAd
        if(smaADHelper != null) {
            smaADHelper.pause();
        }

        //Cb
        if(mChartboostHelper != null) {
            mChartboostHelper.pause();
        }

        // Cancelling and nulling the timer lets createAmoadIconintervalTimer build a fresh one the
        // next time the icon is shown.
        if(MainActivity.amoadUpdateTimer != null){
            MainActivity.amoadUpdateTimer.cancel();
            MainActivity.amoadUpdateTimer = null;
        }

        // admob
        if(admobNativeHelper != null) {
            admobNativeHelper.pause();
        }

        if(admobRewardVideoHelper != null) {
            admobRewardVideoHelper.pause();
        }

        if(applovinNativeHelper != null) {
            applovinNativeHelper.pause();
        }

        if(appLovinRewardVideoHelper != null) {
            appLovinRewardVideoHelper.pause();
        }

        //rakuten
        SessionM.getInstance().onActivityPause(this);

        // super.onPause runs last, after every SDK has been paused.
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "--> onStop()");
        // Indexing ends before the client disconnects, the reverse of the order used in onStart.
        AppIndex.AppIndexApi.end(mClient, getAction());
        mClient.disconnect();

        if (mChartboostHelper != null) {
            mChartboostHelper.stop();
        }

        if (admobRewardVideoHelper != null) {
            admobRewardVideoHelper.stop();
        }

        if (appLovinRewardVideoHelper != null) {
            appLovinRewardVideoHelper.stop();
        }

        //rakuten
        SessionM.getInstance().onActivityStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "--> onDestroy()");

        //Vungle
        if(vungleHelper != null) {
            vungleHelper.destroy();
        }
        //Cb
        if(mChartboostHelper != null) {
            mChartboostHelper.destroy();
        }
        if (admobRewardVideoHelper != null) {
            admobRewardVideoHelper.destroy();
        }


        // Only the main-group helper is disposed. Nulling it makes the main consume listeners
        // treat any late result as a failure.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;

        adGenerationHelper.clean();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data + ")");
        // Each billing request code goes to its own helper when that helper exists. A result the
        // helper does not claim falls through to the default handling.
        if (requestCode == RC_REQUEST && mHelper != null) {
            // Pass on the activity result to the helper for handling
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd
                // perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            }

        } else if (requestCode == RC_REQUEST_SIDESTORY && mHelperSideStory != null) {
            // Pass on the activity result to the helper for handling
            if (!mHelperSideStory.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd
                // perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            }

        }else if (requestCode == RC_REQUEST_BONUSSTORY && mHelperBonusStory != null) {
            // Pass on the activity result to the helper for handling
            if (!mHelperBonusStory.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd
                // perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            }

        }
        else if (requestCode == RC_REVIEW_MAIL) {
            // The mail result reaches the native side as true for any resultCode.
            Log.i("------------", "----------RC_REVIEW_MAIL---- resultCode = " + resultCode);
            MainActivity.onSendMailResult(true);
        }

        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        Log.d(TAG, "onCreateView()");
        // The EGL config requests 5/6/5-bit RGB, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back-key release while RecmWebView is shown is consumed and turned into a single
        // goBack on the UI thread; the matching press falls through to the checks below.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && RecmWebView.is_show) {
            is_req_back_key = true;
            Log.i("keydown", "KEYCODE_BACK=" + KeyEvent.KEYCODE_BACK + " event=" + event.getKeyCode());
            MainActivity.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("", "onKeyDown: KEYCODE_BACK");
                    if(is_req_back_key == true)
                    {
                        RecmWebView.goBack();
                        is_req_back_key = false;
                    }
                }
            });
            return true;
        }
        else
        {
            // WebView表示中はキーイベントを渡さない
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK ? (RecmWebView.is_show == true || RewardWebView.is_show == true) : RewardWebView.is_show == true) {
                // Back-key events not consumed above are swallowed while either RecmWebView or
                // RewardWebView is shown; other keys are swallowed only while RewardWebView is
                // shown.
                return true;
            }
            else {
                return super.dispatchKeyEvent(event);
            }

        }

    }

    /** 任意の位置にwebview生成 */
    public static void ServiceRequestLocalLeft(
                                                String load_file, float left, float top,
                                                float width, float height,
                                                int tag_id
                                                ){
        // Creates a local HTML web view at a position given in WEB_VIEW_CONTENT_SIZE units,
        // left-aligned with its top margin in raw pixels. The work is posted to the UI thread, so
        // the view appears in mWebViews only once that runnable has run.
        Log.d(TAG, "ServiceRequestLocalLeft:" + tag_id );

        final int l_tag_id = tag_id;
        final String l_load_file = load_file;
        // Coordinates are truncated to int before scaling; for example, 20.9 becomes 20, and the
        // scaled result is truncated again.
        final int l_left = (int)left;
        final int l_top = (int)top;
        final int l_width = (int)width;
        final int l_height = (int)height;

        activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // WebViewを生成
                WebView v = new WebView(activity);
                v.setBackgroundColor(Color.TRANSPARENT);
                v.getSettings().setJavaScriptEnabled(true);
                v.setHorizontalScrollBarEnabled(false);
                v.setVerticalScrollBarEnabled(false);

                // 外部ブラウザを開く場合
                v.setWebViewClient( new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.d(TAG, "shouldOverrideUrlLoading:" + url);

                        if ( (url.length() >= 9) && url.substring(0, 9).equals("native://")) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("native", "http")));
                            activity.startActivity(browserIntent);
                            return true;
                        }
                        else if ( (url.length() >= 10) && url.substring(0, 10).equals("natives://")) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.replaceFirst("natives", "https")));
                            activity.startActivity(browserIntent);
                            return true;
                        }
                        // Any other URL loads inside this web view.
                        return false;
                    }
                });

                // 画面幅と WEB_VIEW_CONTENT_SIZE の比率
                float scale = MainActivity.windowWidth / MainActivity.WEB_VIEW_CONTENT_SIZE;

                // With windowWidth 1080 (scale 3.375): width 100 gives 337, height 50 gives 168,
                // and left 20 gives 67. The top value is used unscaled.
                int v_width = (int)(l_width * scale);
                int v_height = (int)(l_height * scale);
                int v_top = l_top;
                int v_left = (int)(l_left * scale);

                // debug
                Log.d(TAG, "windowWidth:" + MainActivity.windowWidth);
                Log.d(TAG, "windowHeight:" + MainActivity.windowHeight);

                Log.d(TAG, "l_width:" + l_width);
                Log.d(TAG, "l_height:" + l_height);

                Log.d(TAG, "v_width:" + v_width);
                Log.d(TAG, "v_height:" + v_height);

                Log.d(TAG, "v_top:" + v_top);
                Log.d(TAG, "v_left:" + v_left);

                // URLにロード
                String url = String.format("file:///android_asset/%s.html", l_load_file);
                Log.d(TAG, "load url:" + url);
                // Loads assets/<load_file>.html; the native side supplies the name without its
                // extension.
                v.loadUrl(url);

                // map にウェブビューを保存
                mWebViews.put(l_tag_id, v);

                // ラベル群の最下部を上にシフトするための処理
                View last_view = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
                // Reusing a tag replaces the map entry, but the earlier view stays in
                // mWebViewRoot. The shift below applies to the current last child before the new
                // view is added.
                if(last_view != null)
                {
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)last_view.getLayoutParams();
                    // A bottom margin equal to minus the last child's height makes the next child
                    // start at that child's top edge instead of below it. A child not yet laid out
                    // reports height 0, so it gets no shift.
                    llp.bottomMargin = last_view.getHeight() * -1;
                    last_view.setLayoutParams(llp);
                }


                // サイズを強制的に指定
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(v_width, v_height);
                // Margins place the view inside the vertical LinearLayout; the right and bottom
                // margins stay zero.
                lp.setMargins(v_left, v_top, 0, 0);
                v.setLayoutParams(lp);

                // activity にウェブビューを追加
                mWebViewRoot.addView(v);
            }

        });

    }

    /** 任意の位置にwebview生成 */
    public static void ServiceRequestLocalCenter(
                                                String load_file,
                                                float left, float top,
                                                float width, float height,
                                                int tag_id
    ) {
        // Centered variant: sizes and left use the same scale, but top is measured from the
        // screen's vertical middle, and every link leaves the web view.
        Log.d(TAG, "ServiceRequestLocalCenter:" + tag_id );

        final int l_tag_id = tag_id;
        final String l_load_file = load_file;
        final int l_left = (int)left;
        final int l_top = (int)top;
        final int l_width = (int)width;
        final int l_height = (int)height;

        activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // WebViewを生成
                WebView v = new WebView(activity);
                v.setBackgroundColor(Color.TRANSPARENT);
                v.getSettings().setJavaScriptEnabled(true);
                v.setHorizontalScrollBarEnabled(false);
                v.setVerticalScrollBarEnabled(false);

                // 外部ブラウザを開く場合
                v.setWebViewClient( new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.d(TAG, "shouldOverrideUrlLoading:" + url);

                        if ( (url.length() >= 6) && url.substring(0, 6).equals("native")) {
                            url = url.replaceFirst("native", "http");
                        }
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(browserIntent);
                        return true;
                    }
                });

                // 画面幅と WEB_VIEW_CONTENT_SIZE の比率、縦位置は画面中央基準
                float scale = MainActivity.windowWidth / MainActivity.WEB_VIEW_CONTENT_SIZE;

                int v_width = (int)(l_width * scale);
                int v_height = (int)(l_height * scale);
                // With a screen of 1080 × 1920 (scale 3.375): top -50 gives 960 - 168.75 = 791,
                // and left 20 gives 67.5 + 33.75 = 101.
                int v_top = (int)((MainActivity.windowHeight / 2.0f) + l_top * scale);
                int v_left = (int)((l_left * scale) + 10.0f * scale);

                // debug
                Log.d(TAG, "windowWidth:" + MainActivity.windowWidth);
                Log.d(TAG, "windowHeight:" + MainActivity.windowHeight);

                Log.d(TAG, "l_width:" + l_width);
                Log.d(TAG, "l_height:" + l_height);

                Log.d(TAG, "v_width:" + v_width);
                Log.d(TAG, "v_height:" + v_height);

                Log.d(TAG, "v_top:" + v_top);
                Log.d(TAG, "v_left:" + v_left);


                // URLにロード
                String url = String.format("file:///android_asset/%s.html", l_load_file);
                Log.d(TAG, "load url:" + url);
                v.loadUrl(url);

                // map にウェブビューを保存
                mWebViews.put(l_tag_id, v);

                // ラベル群の最下部を上にシフトするための処理
                View last_view = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
                if(last_view != null)
                {
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)last_view.getLayoutParams();
                    llp.bottomMargin = last_view.getHeight() * -1;
                    last_view.setLayoutParams(llp);
                }


                // サイズを強制的に指定
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(v_width, v_height);
                lp.setMargins(v_left, v_top, 0, 0);
                v.setLayoutParams(lp);

                // activity にウェブビューを追加
                mWebViewRoot.addView(v);
            }
        });
    }

    public static int ServiceExist(int tag){
        Log.d(TAG, "ServiceExist:"+ tag );

        // Reads the map on the caller's thread and returns 1 or 0 for the native side. A view
        // still queued by ServiceRequest* reports 0 until its runnable runs.
        return mWebViews.containsKey(tag)?1:0;
    }

    public static void ServiceRemove(int tag){
        Log.d(TAG, "ServiceRemove:" + tag);

        final int l_tag = tag;
        activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // Unknown tags are ignored. After removal, the new last child's bottom margin goes
                // back to 0, undoing the shift applied when the removed view was added.
                WebView v = mWebViews.get(l_tag);
                if( v != null )
                {
                    mWebViewRoot.removeView(v);

                    mWebViews.remove(l_tag);

                    View last_view = mWebViewRoot.getChildAt(mWebViewRoot.getChildCount() - 1);
                    if(last_view != null)
                    {
                        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams)last_view.getLayoutParams();
                        llp.bottomMargin = 0;
                        last_view.setLayoutParams(llp);
                    }

                }
            }
        });
    }

    static public void showAdWall() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing is skipped while a dialog is already up, so repeated calls do not stack
                // dialogs.
                if(aidTextAdController != null && aidTextAdController.isDialogShown() == false)
                aidTextAdController.showDialog(AdController.DialogType.ON_DEMAND); //オンデマンド広告表示;
            }
                        });
    }

    static public void showAidExit() {
        Log.i(TAG, "showAidExit()");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The exit dialog appears only when the controller exists and no dialog is
                // showing; its quit button calls cocosEnd.
                if(aidAdController != null && aidAdController.isDialogShown() == false)
                aidAdController.showDialog(AdController.DialogType.ON_EXIT); //終了時広告表示;
            }
        });
    }

    /**
     * Empty stubs kept for the native bridge: the two show methods do nothing and the check below
     * returns false.
     */
    static public void showAppliPromotionWall() {
    }

    static public void showAppliPromotionWallPopup() {
    }

    static public boolean isFirstShowAppliPromotionWallOnToday() {
        return false;
    }

    /**
     * Below API 13 (HONEYCOMB_MR2), a screen layout size of large or above counts as a tablet.
     * Otherwise the smallest width must be at least 600 dp, so a 411-dp phone is not a tablet and
     * a 600-dp device is.
     */
    static public boolean isTablet() {
        Context context = MainActivity.activity.getApplicationContext();
        Resources r = context.getResources();
        Configuration configuration = r.getConfiguration();

        boolean isTablet;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            // SW600DP未使用、サイズlarge以上が Tablet の場合
            int screenSize =
                configuration.screenLayout& Configuration.SCREENLAYOUT_SIZE_MASK;
            isTablet = (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        }
        else
        {
            // SW600DPを使用していて、サイズsw600dpが Tablet の場合
            isTablet =
                    (configuration.smallestScreenWidthDp >= 600);
        }

        Log.i(TAG, "  isTablet = " + isTablet);
        return isTablet;
    }


    static public void goURL(final String urlName,int urlType){
        Log.d(TAG, "psychixx::goURL");

        MainActivity.activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                // Opens urlName with ACTION_VIEW on the UI thread; urlType is not read.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlName));
                activity.startActivity(browserIntent);
            }
        });
    }

    // スクリーンショット保存
    static public void saveStill(final byte[] data, final String saveFilePath) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Creates the public Pictures directory if it is missing, then writes the bytes to
                // saveFilePath. Write errors are logged, and try-with-resources closes the stream
                // either way.
                File savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File saveFile = new File(saveFilePath);

                if (!savePath.exists()){
                    savePath.mkdir();
                }
                try (FileOutputStream fos = new FileOutputStream(saveFile)) {
                    fos.write(data);
                } catch (Exception e){
                    Log.e("Debug", e.getMessage());
                }
            }
        });
    }

    // アプリ内外からの URL起動
    static public void launchUrl(String path) {
        // Runs on the caller's thread without runOnUiThread and throws if no app handles the URI.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        activity.startActivity(i);
    }



    /**
     * Builds the icon ad box once per onCreate: it enables SDK logging, prepares the SDK, adds a
     * full-screen holder, and sizes the root against a 640-pixel-wide layout. The single web view
     * is kept in a static field and reused across recreations, and it starts hidden.
     */
    static private void setupAmoad() {
            // AMoAd Icon 用

            AMoAdLogger.getInstance().setEnabled(true);
            AMoAdLogger.getInstance().setAMoAdLoggerListener(new AMoAdLoggerListener() {
                @Override
                public void onLog(int level, String tag, String msg, Throwable t) {
                    Log.i("AMoAdLogger", tag + ": " + msg);
                }
            });
            AMoAdWeb.prepareAd(activity);

            // ルート位置

            LinearLayout fl = new LinearLayout(activity);
            activity.addContentView(fl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            //LinearLayoutにしてActivity内に追加
            mAmoadViewRoot = new LinearLayout(activity);

            //640に対する比率を出す
            Point point = FileUtil.getRealSize(activity);
            // getRealSize includes system decor, so 1080 real pixels give a rate of 1.6875, and
            // the same rate scales the x and y margins in setVisibleAmoadIcon.
            float scale_rate = point.x / 640.0f;
            Log.i("----------", "point.x = " + point.x + ", scale_rate = " + scale_rate);

            mAmoadViewRoot.setLayoutParams(new ViewGroup.LayoutParams((int)(amoadWebViewWidth * scale_rate), (int)(amoadWebViewHeight * scale_rate)));
            mAmoadViewRoot.setHorizontalScrollBarEnabled(false);
            mAmoadViewRoot.setVerticalScrollBarEnabled(false);
            fl.addView(mAmoadViewRoot); // FLの上に

            //WebView設定
            if (amoadWebView == null) {
                // Created only when the static field is null, so settings and the client are
                // applied once per process.
                amoadWebView = new WebView(activity);
                amoadWebView.getSettings().setJavaScriptEnabled(true);
                amoadWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The SDK decides whether a link leaves the web view; its return value is
                        // passed straight back.
                        boolean ret = AMoAdWeb.shouldOverrideUrlLoading(view, url);
                        Log.i("amoad::", "url = " + url + " ret=" + ret);
                        return ret;
                    }
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // The count is only logged and does not affect loading.
                        MainActivity.amoad_load_counter++;
                        Log.i("amoad::", "onPageFinished: count( " + MainActivity.amoad_load_counter + " ) url=" + url);
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        Log.i("amoad::", "onPageStarted: url=" + url);
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        Log.e("amoad::", "onReceivedSslError: error=" + error.toString());
                        super.onReceivedSslError(view, handler, error);
                    }

                    // Load errors are only logged; no reload is attempted here.
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String url) {
                        Log.e("amoad::", "onReceivedError: url=" + url + " desc=" + description);
                    }
                });


                // Overview mode with a wide viewport scales the page to fit the small square box.
                amoadWebView.getSettings().setLoadWithOverviewMode(true);
                amoadWebView.getSettings().setUseWideViewPort(true);

                amoadWebView.setBackgroundColor(Color.TRANSPARENT); // 背景透明
                amoadWebView.setHorizontalScrollBarEnabled(false);
                amoadWebView.setVerticalScrollBarEnabled(false);
            }

            // The reused web view may still belong to a root from an earlier onCreate, and addView
            // throws if a view already has a parent, so it is detached first.
            if (amoadWebView.getParent() != null) ((ViewGroup) amoadWebView.getParent()).removeView(amoadWebView);
            mAmoadViewRoot.addView(amoadWebView);

            mAmoadViewRoot.setVisibility(View.INVISIBLE);


    }

    /**
     * Creates the periodic reload timer only when none exists and the first load has already
     * happened, so a call before the icon is first shown does nothing.
     */
    static public void createAmoadIconintervalTimer() {


        //Update timer
        if(MainActivity.amoadUpdateTimer == null && MainActivity.is_first_amoad_load == false) {
            MainActivity.amoadUpdateTimer = new Timer();
            MainActivity.amoadUpdateTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Every 30-second tick adds one to the wait counter. While the icon is
                    // visible, the counter resets and a reload is posted; while hidden, ticks
                    // accumulate for setVisibleAmoadIcon to check.
                    MainActivity.amoad_load_wait_counter++;
                    // This check runs on the timer's thread; only loadUrl is posted to the UI
                    // thread.
                    if(MainActivity.amoadWebView != null && mAmoadViewRoot.getVisibility() == View.VISIBLE) {
                        MainActivity.amoad_load_wait_counter = 0;
                        MainActivity.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("load...", "loadUrl: " + activity.getString(R.string.amoad_icon_url));
                                amoadWebView.loadUrl(activity.getString(R.string.amoad_icon_url));
                            }
                        });
                    }
                }
            }, AMOAD_UPDATE_INTERVAL, AMOAD_UPDATE_INTERVAL);
        }
    }

    /**
     * Shows or hides the icon at (x, y) in 640-wide units. The web view is removed on every call
     * and re-added only when showing, so hiding leaves the root empty.
     */
    public static void setVisibleAmoadIcon(boolean show, int x, int y) {
        MainActivity.activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {

                //640に対する比率を出す
                Log.i("----------", "setVisibleAmoadIcon: point: x = " + x + ", y = " + y);
                Point point = FileUtil.getRealSize(activity);
                float scale_rate = point.x / 640.0f;
                mAmoadViewRoot.removeAllViews();
                //表示側を変える
                if(!show) {
                    mAmoadViewRoot.setVisibility(View.INVISIBLE);
                } else {
                    if(is_first_amoad_load) {
                        is_first_amoad_load = false;
                        amoadWebView.loadUrl(activity.getString(R.string.amoad_icon_url));
                    }
                    // After two or more ticks hidden (at least 60 seconds), showing cancels the
                    // timer and reloads at once; createAmoadIconintervalTimer below then starts a
                    // fresh 30-second cycle.
                    if(amoad_load_wait_counter >= AMOAD_UPDATE_WAIT_TIME && amoadUpdateTimer != null) {
                        amoad_load_wait_counter = 0;
                        amoadUpdateTimer.cancel();
                        amoadUpdateTimer = null;
                        amoadWebView.loadUrl(activity.getString(R.string.amoad_icon_url));
                    }
                    // Negative x or y keeps the previous margins. For example, x = 100 with rate
                    // 1.6875 gives a left margin of 168 pixels.
                    if(x >= 0 && y >= 0) {
                        ((ViewGroup.MarginLayoutParams)(mAmoadViewRoot.getLayoutParams())).setMargins((int)(x * scale_rate), (int)(y * scale_rate), 0, 0);
                        mAmoadViewRoot.requestLayout();
                    }

                    mAmoadViewRoot.setVisibility(View.VISIBLE);
                    mAmoadViewRoot.addView(amoadWebView);
                    //AMoaアイコン更新Timerの設定
                    createAmoadIconintervalTimer();


                }
            }
        });

    }

    public static void playOpeningMovie(int i_isEnableSkip, float volume) {
        // 0 means no skip; any other value enables tap-to-skip.
        boolean isEnableSkip = i_isEnableSkip == 0 ? false : true;
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int mp = ViewGroup.LayoutParams.MATCH_PARENT;

                LayoutInflater inflater = activity.getLayoutInflater();

                FrameLayout fl = (FrameLayout)inflater.inflate(R.layout.movie_layout, null);
                fl.setLayoutParams(new ViewGroup.LayoutParams(mp, mp));
                mVideoViewRoot.addView(fl);

                mVideoView = fl.findViewById(R.id.movie_videoView);

                // android.resource URI that points at the raw opening video in this package.
                String filepath = "android.resource://" + activity.getPackageName() + "/" + R.raw.opening;

                Log.i(TAG, "filepath = " + filepath + " isEnableSkip: " + isEnableSkip);

                fl.setBackgroundColor(Color.TRANSPARENT);

                AudioManager manager = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
                // The current music volume is saved, then scaled. For example, an old volume of 10
                // with volume 0.5 sets 5, and 0.35 would truncate 3.5 to 3.
                old_volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)(old_volume * volume), 0);
                // Places the video surface above the GL surface so it is not drawn underneath the
                // game.
                mVideoView.setZOrderMediaOverlay(true);
                mVideoView.setVideoPath(filepath);
                mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        mVideoView.start();
                    }

                });
                // Natural completion and the skip tap both call stopOpeningMovie and then the
                // native openingMovieEnd.
                mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        MainActivity.stopOpeningMovie();
                        activity.openingMovieEnd();
                    }

                });

                // スキップボタン設定
                if(isEnableSkip) {
                    // The whole movie frame becomes the tap target for skipping.
                    LinearLayout frame = fl.findViewById(R.id.movie_frame);
                    frame.setClickable(true);
                    frame.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i(TAG, "  onClick");
                            stopOpeningMovie();
                            activity.openingMovieEnd();
                        }
                    });
                }
            }
        });
    }

    /**
     * Restores the saved music volume, stops playback, resets the saved position, and removes the
     * movie layout, so a following playOpeningMovie starts from an empty root.
     */
    public static void stopOpeningMovie() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AudioManager manager = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, old_volume, 0);

                // ビデオ終了処理
                if (mVideoView != null) {
                    mVideoView.setZOrderMediaOverlay(false);
                    mVideoView.stopPlayback();
                    mVideoView = null;
                }
                seekPoint = 0;
                mVideoViewRoot.removeAllViews();
            }
        });

    }

    public static void pauseOpeningMovie()
    {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(mVideoView != null) {
                    // Records the position so resumeOpeningMovie can seek back after the activity
                    // returns.
                    seekPoint = mVideoView.getCurrentPosition();
                }
            }
        });
    }

    public static void resumeOpeningMovie()
    {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mVideoView != null) {
                    // Only seeks; nothing here calls start again.
                    mVideoView.seekTo(seekPoint);
                }
            }
        });
    }

    public static void showNowLoading()
    {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNowLoadingFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void hideNowLoading()
    {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNowLoadingFrame.setVisibility(View.INVISIBLE);
            }
        });
    }

    static void initAdgRect(String location_id, final int tag) {
        Log.i("Adgeneration", "initAdgRect() location_id = " + location_id);

        final String l_location_id = location_id;
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An unknown tag matches no case and is ignored. Rectangle and both interstitials
                // use initRectangle, while header and footer use their own banner init calls.
                if (adGenerationHelper != null) {

                    switch(tag) {
                        case AdgAdType_rect:
                            RelativeLayout ad_container = activity.findViewById(R.id.adg_rect);
                            adGenerationHelper.initRectangle(l_location_id, ad_container, tag);
                            break;
                        case AdgAdType_inter_one:
                            ad_container = activity.findViewById( R.id.adg_inter_one );
                            adGenerationHelper.initRectangle(l_location_id, ad_container, tag);
                            break;
                        case AdgAdType_inter_two:
                            ad_container = activity.findViewById( R.id.adg_inter_two );
                            adGenerationHelper.initRectangle(l_location_id, ad_container, tag);
                            break;
                        case AdgAdType_header:
                            ad_container = activity.findViewById( R.id.adg_header );
                            adGenerationHelper.initBannerHeader(l_location_id, ad_container, tag);
                            break;
                        case AdgAdType_footer:
                            ad_container = activity.findViewById( R.id.adg_footer );
                            adGenerationHelper.initBannerFooter(l_location_id, ad_container, tag);
                            break;
                    }
                }
            }
        });
    }

    static void showAdgRect(final boolean isShow, final String location_id, final int tag) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adGenerationHelper != null) {
                    // Shows or hides the ad registered under location_id and tag; nothing happens
                    // if the helper was never created.
                    adGenerationHelper.showRectangle(isShow, location_id, tag);
                }
            }
        });
    }

    public static void RequestLocalPush(int pushTimeSec, String message, String label) {
        java.util.Date date = new java.util.Date();
        long scheduledTime = date.getTime();
        // The 1000L literal makes the multiplication long. For example, 3,000,000 seconds gives
        // 3,000,000,000 ms, which would overflow an int.
        scheduledTime += (pushTimeSec * 1000L);

        Log.i(TAG, "scheduleLocalNotification::" + new java.util.Date(scheduledTime));
        // The label identifies the notification, so CancelLocalPush with the same label can reset
        // it.
        LocalPushManager.getInstance(activity).setLocalPush(label, message, scheduledTime);
    }

    public static void CancelLocalPush(String label) {
        LocalPushManager.getInstance(activity).resetLocalPush(label);
    }



    public static int getVersionCode(){
        PackageManager pm = activity.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
            // Returns 0 if the package lookup fails.
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void showAdgenerationHeader() {
        Log.i(TAG, "showAdgenerationHeader()");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each wrapper posts to the UI thread, and showAdgRect posts once more, so the
                // change lands two UI turns later.
                showAdgRect(true, activity.getString(R.string.adg_banner_header_adid), AdgAdType_header);
            }
        });
    }

    public static void hideAdgenerationHeader() {
        Log.i(TAG, "hideAdgenerationHeader()");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAdgRect(false, activity.getString(R.string.adg_banner_header_adid), AdgAdType_header);
            }
        });
    }

    public static void showAdgenerationFooter() {
        Log.i(TAG, "showAdgenerationFooter()");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAdgRect(true, activity.getString(R.string.adg_banner_footer_adid), AdgAdType_footer);
            }
        });
    }

    public static void hideAdgenerationFooter() {
        Log.i(TAG, "hideAdgenerationFooter()");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAdgRect(false, activity.getString(R.string.adg_banner_footer_adid), AdgAdType_footer);
            }
        });
    }

    public static void initAdgenerationInterstatial() {
        Log.i(TAG, "initAdgenerationInterstatial()");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The interstitial wrappers use the second interstitial's location id and tag.
                initAdgRect(activity.getString(R.string.adg_inter_two_adid), MainActivity.AdgAdType_inter_two);
            }
        });
    }

    public static void showAdgenerationInterstatial() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showAdgRect(true, activity.getString(R.string.adg_inter_two_adid), MainActivity.AdgAdType_inter_two);
            }
        });
    }

    /**
     * Builds the AppLovin frame and root. When called again, it removes the old frame, adds a new
     * one on top of the other content views, drops the helper, and re-initializes it into the new
     * root.
     */
    public static void createAppLovinView() {
        boolean is_first_create = true;
        if (mAppLovinRectView_fl != null)
        {
            is_first_create = false;
            // adjust to reset layout
            mAppLovinRectView_fl.removeAllViews();
            ((ViewGroup) mAppLovinRectView_fl.getParent()).removeView(mAppLovinRectView_fl);
            mAppLovinRectView_fl = null;

        }


        int mp = ViewGroup.LayoutParams.MATCH_PARENT;


        mAppLovinRectView_fl = new FrameLayout(activity);
        mAppLovinRectView_fl.setLayoutParams(new ViewGroup.LayoutParams(mp, mp));
        activity.addContentView(mAppLovinRectView_fl, new ViewGroup.LayoutParams(mp, mp));

        mAppLovinRectViewRoot = new LinearLayout(activity);
        mAppLovinRectViewRoot.setBackgroundColor(Color.TRANSPARENT); // 背景透明
        mAppLovinRectViewRoot.setOrientation(LinearLayout.VERTICAL); // 縦の配置
        mAppLovinRectViewRoot.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 下寄せ
        mAppLovinRectViewRoot.setLayoutParams(new ViewGroup.LayoutParams(mp, mp));
        mAppLovinRectView_fl.addView(mAppLovinRectViewRoot); // FLの上に

        if (!is_first_create) {
            applovinNativeHelper = null;
            // Re-initialization is needed only on rebuild, because the old helper drew into the
            // root that was just discarded.
            initAppLovinRect();
        }
    }

    public static void initAppLovinRect() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new helper is created the first time; afterwards the existing helper gets the
                // current activity and is re-initialized into the current root.
                if (applovinNativeHelper == null) {
                    applovinNativeHelper = new AppLovinNativeHelper(activity);
                    applovinNativeHelper.init(mAppLovinRectViewRoot);
                
                } else {
                    applovinNativeHelper.setContext(activity);
                    applovinNativeHelper.init(mAppLovinRectViewRoot);
                }
            }
        });
       
    }

    public static void showAppLovinRect(final boolean isShow) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (applovinNativeHelper != null) {
                    if (isShow) {
                        applovinNativeHelper.show();
                    } else {
                        applovinNativeHelper.hide();
                    }
                }
            }
        });
    }

    /**
     * Adds one full-screen frame holding three roots: header aligned top-center, and footer and
     * rectangle aligned bottom-center. Any unit ids saved from earlier calls are then used to
     * recreate those ads in the new roots.
     */
    private static void createAdmobViews(){
        int mp = ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout admobfl = new FrameLayout(activity);
        admobfl.setLayoutParams(new ViewGroup.LayoutParams(mp, mp));
        activity.addContentView(admobfl, new ViewGroup.LayoutParams(mp, mp));

        //header layout
        mAdmobHeaderViewRoot = new LinearLayout(activity);
        mAdmobHeaderViewRoot.setBackgroundColor(Color.TRANSPARENT); // 背景透明
        mAdmobHeaderViewRoot.setOrientation(LinearLayout.VERTICAL); // 縦の配置
        mAdmobHeaderViewRoot.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL); // 上寄せ
        mAdmobHeaderViewRoot.setLayoutParams(new ViewGroup.LayoutParams(mp, mp));
        admobfl.addView(mAdmobHeaderViewRoot); // FLの上に

        // footer layout
        mAdmobFooterViewRoot = new LinearLayout(activity);
        mAdmobFooterViewRoot.setBackgroundColor(Color.TRANSPARENT); // 背景透明
        mAdmobFooterViewRoot.setOrientation(LinearLayout.VERTICAL); // 縦の配置
        mAdmobFooterViewRoot.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 下寄せ
        mAdmobFooterViewRoot.setLayoutParams(new ViewGroup.LayoutParams(mp, mp));
        admobfl.addView(mAdmobFooterViewRoot); // FLの上に

        // Rectangle
        mAdmobRectViewRoot = new LinearLayout(activity);
        mAdmobRectViewRoot.setBackgroundColor(Color.TRANSPARENT); // 背景透明
        mAdmobRectViewRoot.setOrientation(LinearLayout.VERTICAL); // 縦の配置
        mAdmobRectViewRoot.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); // 下寄せ
        mAdmobRectViewRoot.setLayoutParams(new ViewGroup.LayoutParams(mp, mp));
        admobfl.addView(mAdmobRectViewRoot); // FLの上に

        // Nulling the old view forces showAdmobHeader to build a new AdView inside the new root
        // instead of revealing a view attached to the discarded one.
        if(mAdmobHeaderUnitId != null){
            mAdmobHeaderView = null;
            showAdmobHeader(mAdmobHeaderUnitId);
        }
        if(mAdmobFooterUnitId != null){
            mAdmobFooterView = null;
            showAdmobFooter(mAdmobFooterUnitId);
        }

        if(admobRewardVideoUnitId != null) {
            // Recreates the reward video helper with the unit id saved by initMovieAd.
            initMovieAd(BaseHelper.AD_MOVIE_INIT_DIRECT, BaseHelper.AD_MOVIE_TYPE_Admob, admobRewardVideoUnitId);

        }

        if (admobNativeRectUnitId != null)
        {
            initAdmobNativeAd(admobNativeRectUnitId);
        }
    }

    public static void showAdmobHeader(String unitID){
        Log.i(TAG, "showAdmobHeader()");
        final String lc_header_unitid = unitID;

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The unit id is saved first so a recreated activity can restore the banner. An
                // existing view is only made visible again, so a different unit id passed later
                // does not take effect.
                mAdmobHeaderUnitId = lc_header_unitid;
                if(mAdmobHeaderView != null) {
                    mAdmobHeaderView.setVisibility(View.VISIBLE);
                }else {
                    mAdmobHeaderView = new AdView(activity);
                    mAdmobHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mAdmobHeaderView.setAdSize(AdSize.BANNER);
                    mAdmobHeaderView.setAdUnitId(lc_header_unitid);
                    mAdmobHeaderView.setVisibility(View.VISIBLE);
                    mAdmobHeaderViewRoot.addView(mAdmobHeaderView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdmobHeaderView.loadAd(adRequest);
                }
            }
        });
    }

    public static void hideAdmobHeader(){
        Log.i(TAG, "hideAdmobHeader()");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdmobHeaderView != null) {
                    // INVISIBLE keeps the banner's layout space and its loaded ad; showAdmobHeader
                    // just flips it back.
                    mAdmobHeaderView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static void showAdmobFooter(String unitID){
        Log.i(TAG, "showAdmobFooter()");
        final String lc_footer_unitid = unitID;

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same reuse rule as the header: a later unit id does not replace an existing
                // footer view.
                mAdmobFooterUnitId = lc_footer_unitid;
                if(mAdmobFooterView != null){
                    mAdmobFooterView.setVisibility(View.VISIBLE);
                }else{
                    mAdmobFooterView = new AdView(activity);
                    mAdmobFooterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mAdmobFooterView.setAdSize(AdSize.BANNER);
                    mAdmobFooterView.setAdUnitId(lc_footer_unitid);
                    mAdmobFooterView.setVisibility(View.VISIBLE);
                    mAdmobFooterViewRoot.addView(mAdmobFooterView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdmobFooterView.loadAd(adRequest);
                }
            }
        });
    }

    public static void hideAdmobFooter(){
        Log.i(TAG, "hideAdmobFooter()");
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdmobFooterView != null) {
                    mAdmobFooterView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static void initAdmobInterstatial(String unitID) {
        Log.i(TAG, "initAdmobInterstatial()");
        final String  lc_unitid = unitID;

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new helper, replacing any earlier one.
                mAdmobInterstitialHelper = new AdmobInterstitialHelper(activity);
                mAdmobInterstitialHelper.initAdmobInterstatial(lc_unitid);
            }
        });
    }

    public static boolean isReadyAdmobInterstatial(){
        // Returns false before initAdmobInterstatial has run.
        return (mAdmobInterstitialHelper == null) ? false : mAdmobInterstitialHelper.isReadyAdmobInterstatial();
    }

    public static void forceReloadAdmobInterstatial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdmobInterstitialHelper != null)  {
                    mAdmobInterstitialHelper.forceReloadAdmobInterstatial();
                }
            }
        });
    }

    public static void showAdmobInterstatial(){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mAdmobInterstitialHelper != null) {
                    mAdmobInterstitialHelper.showAdmobInterstatial();
                }
            }
        });
    }

    public static void initAdmobNativeAd(String unit_id)
    {
        final String  lc_unitid = unit_id;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The unit id is saved for createAdmobViews, and a new helper is created into the
                // rectangle root on each call.
                admobNativeRectUnitId = lc_unitid;
                admobNativeHelper = new AdmobNativeHelper(activity);
                admobNativeHelper.init(lc_unitid, mAdmobRectViewRoot);
            }
        });
    }

    public static void showAdmobNativeAd()
    {
        // The null check runs on the caller's thread, so a show or hide requested before init's
        // runnable runs is dropped.
        if(admobNativeHelper != null)
        {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    admobNativeHelper.show();
                }
            });
        }
    }

    public static void hideAdmobNativeAd()
    {
        if(admobNativeHelper != null)
        {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    admobNativeHelper.hide();
                }
            });
        }
    }

    /**
     * Native billing callbacks. The ...ProductId methods take parallel arrays where index i
     * describes the same product; the side and bonus versions are also called with nulls on
     * failure.
     */
    public static native void onSuccessGetProductId(String[] productIDs, String[] title, String[] desc, String[] price);
    public static native void onSuccessGetSideStoryProductId(String[] productIDs, String[] title, String[] desc, String[] price);
    public static native void onSuccessGetBonusStoryProductId(String[] productIDs, String[] title, String[] desc, String[] price);
    public static native void onPurchase(String price);
    public static native void onSideStoryPurchase(String price);
    public static native void onBonusStoryPurchase(String price);
    public static native void onFinishedPurchase(Boolean isSuccess, String productId);
    public static native void onFinishedSideStoryPurchase(Boolean isSuccess, String productId);
    public static native void onFinishedBonusStoryPurchase(Boolean isSuccess, String productId);

    public static void getSkuDetailsList(final String[] skuDetailsList) {

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The spinner stays up through setup, the inventory query and the detail refresh,
                // each of which dismisses it on failure.
                MainActivity.showProgress("");
                // Replaces the previous list, so later listeners see only these ids.
                skuList = new ArrayList<String>();


                int size = skuDetailsList.length;

                for (int i = 0; i < size; i++) {
                    skuList.add(skuDetailsList[i]);
                }

                // Create the helper, passing it our context and the public key to verify signatures with
                mHelper = new IabHelper(activity, base64EncodedPublicKey);

                mHelper.enableDebugLogging(false);

                Log.d(TAG, "psychixx::Starting setup.");
                // Setup is asynchronous. If it fails, the dialog closes and no native callback is
                // made; if it succeeds, the inventory query with mGotInventoryListener follows.
                mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        Log.d(TAG, "psychixx::Setup finished.");

                        if (!result.isSuccess()) {
                            MainActivity.dismissProgress();
                            return;
                        }

                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    }
                });
            }
        });



    }
    public static void getSideStorySkuDetailsList(final String[] skuDetailsListSideStory) {

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.showProgress("");
                skuListSideStory = new ArrayList<String>();


                int size = skuDetailsListSideStory.length;

                for (int i = 0; i < size; i++) {
                    skuListSideStory.add(skuDetailsListSideStory[i]);
                }

                // Create the helper, passing it our context and the public key to verify signatures with
                mHelperSideStory = new IabHelper(activity, base64EncodedPublicKey);

                mHelperSideStory.enableDebugLogging(false);

                Log.d(TAG, "psychixx::Starting setup.");
                // Same setup sequence for the side-story group, except that its inventory listener
                // reports query failure to the native side.
                mHelperSideStory.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        Log.d(TAG, "psychixx::Setup finished.");

                        if (!result.isSuccess()) {
                            MainActivity.dismissProgress();
                            return;
                        }

                        mHelperSideStory.queryInventoryAsync(mGotSideStoryInventoryListener);
                    }
                });
            }
        });
    }

    public static void getAllSkuDetails(){

        // Loads SkuDetails for every id in skuList and passes them to onSuccessGetProductId.
        // Because the thread object's run is called directly, the body executes on the caller's
        // thread and blocks it during queryInventory.
        Thread getProductsThread = new Thread( new Runnable(){

            public void run(){
                Log.d(TAG, "psychixx::getAllSkuDetails:start");
                boolean hasProductID = true;
                Inventory inv = null;
                try {
                   // Passing true asks the helper to fetch details for the listed ids along with
                   // owned purchases.
                   inv = mHelper.queryInventory(true, skuList);
                } catch (IabException e) {
                    Log.d(TAG, "psychixx::getAllSkuDetails:IabException");
                    e.printStackTrace();
                    hasProductID = false;
                }

                if(inv != null && hasProductID) {
                    int size = skuList.size();

                    Log.d(TAG, "psychixx::getAllSkuDetails::"+size);
                    String[] productIDs = new String[size];
                    String[] titles = new String[size];
                    String[] descs = new String[size];
                    String[] prices = new String[size];

                    int p=0;
                    // The loop stops at the first id with no details, so on success every slot i
                    // is filled, in skuList order. The details cache keeps the entries stored
                    // before the break.
                    for(int i = 0; i < size; i++){
                        if( inv.hasDetails(skuList.get(i) ) == false ){

                            hasProductID = false;
                            break;
                        }else{

                            SkuDetails skuDetail = inv.getSkuDetails(skuList.get(i) );
                            skuDetailsList.put(skuDetail.getSku(), skuDetail);

                            prices[p] = skuDetail.getPrice();
                            productIDs[p] = skuDetail.getSku();
                            titles[p] = skuDetail.getTitle();
                            descs[p] = skuDetail.getDescription();

                            p++;
                            Log.d(TAG, "psychixx::getAllSkuDetails::price:"+skuDetail.getPrice());
                            Log.d(TAG, "psychixx::getAllSkuDetails::productID:"+skuDetail.getSku());
                            Log.d(TAG, "psychixx::getAllSkuDetails::title:"+skuDetail.getTitle());
                            Log.d(TAG, "psychixx::getAllSkuDetails::desc:"+skuDetail.getDescription());

                        }
                    }

                    // Success closes the dialog and hands the native side four arrays of equal
                    // length.
                    if(hasProductID == true){
                        MainActivity.dismissProgress();
                        MainActivity.onSuccessGetProductId(productIDs, titles, descs, prices);
                    }


                }else{
                    hasProductID = false;

                }

                // On any failure only the dialog closes; the main group sends no failure callback.
                if(hasProductID == false){
                    //Failed
                    MainActivity.dismissProgress();
                }

            }
        });

        // run executes on the current thread; no new thread starts.
        getProductsThread.run();
    }
    public static void getAllSideStorySkuDetails(){

        // Side-story detail refresh. It follows the same steps as getAllSkuDetails, and on any
        // failure it also calls the native side with null arrays.
        Thread getProductsThread = new Thread( new Runnable(){

            public void run(){
                Log.d(TAG, "psychixx::getAllSkuDetails:start");
                boolean hasProductID = true;
                Inventory inv = null;
                try {
                    inv = mHelperSideStory.queryInventory(true, skuListSideStory);
                } catch (IabException e) {
                    Log.d(TAG, "psychixx::getAllSkuDetails:IabException");
                    e.printStackTrace();
                    hasProductID = false;
                }

                if(inv != null && hasProductID) {
                    int size = skuListSideStory.size();

                    Log.d(TAG, "psychixx::getAllSkuDetails::"+size);
                    String[] productIDs = new String[size];
                    String[] titles = new String[size];
                    String[] descs = new String[size];
                    String[] prices = new String[size];

                    int p=0;
                    for(int i = 0; i < size; i++){
                        if( inv.hasDetails(skuListSideStory.get(i) ) == false ){

                            hasProductID = false;
                            break;
                        }else{

                            SkuDetails skuDetail = inv.getSkuDetails(skuListSideStory.get(i) );
                            skuDetailsListSideStory.put(skuDetail.getSku(), skuDetail);

                            prices[p] = skuDetail.getPrice();
                            productIDs[p] = skuDetail.getSku();
                            titles[p] = skuDetail.getTitle();
                            descs[p] = skuDetail.getDescription();

                            p++;
                            Log.d(TAG, "psychixx::getAllSideStorySkuDetails::price:"+skuDetail.getPrice());
                            Log.d(TAG, "psychixx::getAllSideStorySkuDetails::productID:"+skuDetail.getSku());
                            Log.d(TAG, "psychixx::getAllSideStorySkuDetails::title:"+skuDetail.getTitle());
                            Log.d(TAG, "psychixx::getAllSideStorySkuDetails::desc:"+skuDetail.getDescription());

                        }
                    }

                    if(hasProductID == true){
                        MainActivity.dismissProgress();
                        MainActivity.onSuccessGetSideStoryProductId(productIDs, titles, descs, prices);
                    }


                }else{
                    hasProductID = false;

                }

                if(hasProductID == false){
                    //Failed
                    MainActivity.dismissProgress();
                    // Null arrays tell the native side the side-story list could not be loaded.
                    MainActivity.onSuccessGetSideStoryProductId(null, null, null, null);
                }

            }
        });

        getProductsThread.run();
    }

    public static void getBonusStorySkuDetailsList(final String[] skuDetailsListBonusStory) {

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.showProgress("");
                skuListBonusStory = new ArrayList<String>();


                int size = skuDetailsListBonusStory.length;

                for (int i = 0; i < size; i++) {
                    skuListBonusStory.add(skuDetailsListBonusStory[i]);
                }

                // Create the helper, passing it our context and the public key to verify signatures with
                mHelperBonusStory = new IabHelper(activity, base64EncodedPublicKey);

                // Debug logging is enabled for the bonus-story helper, while the other two groups
                // turn it off.
                mHelperBonusStory.enableDebugLogging(true);

                Log.d(TAG, "psychixx::Starting setup.");
                mHelperBonusStory.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        Log.d(TAG, "psychixx::Setup finished.");

                        if (!result.isSuccess()) {
                            MainActivity.dismissProgress();
                            return;
                        }

                        mHelperBonusStory.queryInventoryAsync(mGotBonusStoryInventoryListener);
                    }
                });
            }
        });
    }

    public static void getAllBonusStorySkuDetails(){

        // Bonus-story detail refresh; on failure it calls onSuccessGetBonusStoryProductId with
        // null arrays.
        Thread getProductsThread = new Thread( new Runnable(){

            public void run(){
                Log.d(TAG, "psychixx::getAllSkuDetails:start");
                boolean hasProductID = true;
                Inventory inv = null;
                try {
                    inv = mHelperBonusStory.queryInventory(true, skuListBonusStory);
                } catch (IabException e) {
                    Log.d(TAG, "psychixx::getAllSkuDetails:IabException");
                    e.printStackTrace();
                    hasProductID = false;
                }

                if(inv != null && hasProductID) {
                    int size = skuListBonusStory.size();

                    Log.d(TAG, "psychixx::getAllSkuDetails::"+size);
                    String[] productIDs = new String[size];
                    String[] titles = new String[size];
                    String[] descs = new String[size];
                    String[] prices = new String[size];

                    int p=0;
                    for(int i = 0; i < size; i++){
                        if( inv.hasDetails(skuListBonusStory.get(i) ) == false ){

                            hasProductID = false;
                            break;
                        }else{

                            SkuDetails skuDetail = inv.getSkuDetails(skuListBonusStory.get(i) );
                            skuDetailsListBonusStory.put(skuDetail.getSku(), skuDetail);

                            prices[p] = skuDetail.getPrice();
                            productIDs[p] = skuDetail.getSku();
                            titles[p] = skuDetail.getTitle();
                            descs[p] = skuDetail.getDescription();

                            p++;
                            Log.d(TAG, "psychixx::getAllBonusStorySkuDetails::price:"+skuDetail.getPrice());
                            Log.d(TAG, "psychixx::getAllBonusStorySkuDetails::productID:"+skuDetail.getSku());
                            Log.d(TAG, "psychixx::getAllBonusStorySkuDetails::title:"+skuDetail.getTitle());
                            Log.d(TAG, "psychixx::getAllBonusStorySkuDetails::desc:"+skuDetail.getDescription());

                        }
                    }

                    if(hasProductID == true){
                        MainActivity.dismissProgress();
                        MainActivity.onSuccessGetBonusStoryProductId(productIDs, titles, descs, prices);
                    }


                }else{
                    hasProductID = false;

                }

                if(hasProductID == false){
                    //Failed
                    MainActivity.dismissProgress();
                    MainActivity.onSuccessGetBonusStoryProductId(null, null, null, null);
                }

            }
        });

        getProductsThread.run();
    }

    public static void purchaseProductId(final String productId) {

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // createPayload stores a fresh payload for this product before the flow starts;
                // RC_REQUEST routes the result back through onActivityResult to mHelper.
                mHelper.launchPurchaseFlow(activity, productId, RC_REQUEST,
                                           mPurchaseFinishedListener, createPayload(productId));


                // Called right after launching the purchase flow, before the user completes or
                // cancels it, with the product id as its argument.
                MainActivity.onPurchase(productId);
            }
        });



    }

    public static void purchaseSideStoryProductId(final String productId) {

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the side-story request code, so onActivityResult passes the result to
                // mHelperSideStory.
                mHelperSideStory.launchPurchaseFlow(activity, productId, RC_REQUEST_SIDESTORY,
                        mSideStoryPurchaseFinishedListener, createPayload(productId));

                MainActivity.onSideStoryPurchase(productId);
            }
        });
    }

    public static void purchaseBonusStoryProductId(final String productId) {

        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the bonus-story request code and helper.
                mHelperBonusStory.launchPurchaseFlow(activity, productId, RC_REQUEST_BONUSSTORY,
                        mBonusStoryPurchaseFinishedListener, createPayload(productId));

                MainActivity.onBonusStoryPurchase(productId);
            }
        });
    }

    static String createPayload(String productId){

        Date date = new Date();
        // The timestamp includes milliseconds and a time zone. Its MD5 digest is then
        // Base64-encoded.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd(EE)HH:mm:ss.SSSzz");
        String time = df.format(date);
        String payload = time;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] src = digest.digest(time.getBytes());
            // A 16-byte digest encodes to 24 Base64 characters, the last two being padding. If MD5
            // or UTF-8 is unavailable, the raw timestamp string is kept as the payload.
            byte[] dst = org.apache.commons.codec.binary.Base64.encodeBase64(src);
            payload = new String(dst, "UTF-8");
        }catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor edit = pref.edit();
        // One payload is kept per product, so starting a new purchase of the same product
        // overwrites the earlier value.
        edit.putString(productId+"payload", payload);
        edit.commit();

        return payload;
    }

    static boolean verifyDeveloperPayload(Purchase p) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing key reads as an empty string; the purchase passes only when its payload equals
        // the stored string.
        String lc_payload = pref.getString(p.getSku()+"payload", "");
        String payload = p.getDeveloperPayload();

        return payload.equals(lc_payload);
    }
    static boolean verifyDeveloperSideStoryPayload(Purchase p) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        String lc_payload = pref.getString(p.getSku()+"payload", "");
        String payload = p.getDeveloperPayload();

        return payload.equals(lc_payload);
    }
    static boolean verifyDeveloperBonusStoryPayload(Purchase p) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        String lc_payload = pref.getString(p.getSku() + "payload", "");
        String payload = p.getDeveloperPayload();

        return payload.equals(lc_payload);
    }

    protected static void showProgress(String title) {

        final String lc_title = title;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This overload posts once, and the two-argument overload posts again, so the
                // dialog shows two UI-thread turns later with the default loading message.
                showProgress(lc_title,"ロード中...");
            }
        });

    }

    protected static void showProgress(String title, String pMessage)
    {
        final String lc_title = title;
        final String lc_message = pMessage;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _progress.setTitle(lc_title);
                _progress.setMessage(lc_message);
                // Title and message are replaced on the shared dialog each time it is shown.
                _progress.show();
            }
        });
    }

    protected static void dismissProgress()
    {
        // Runs on the caller's thread, and cancels the dialog only if it is currently showing.
        if (_progress.isShowing()) {
            _progress.cancel();
        }
    }

    public static void sendMail(final String address, final String subject, final String text) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + address));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // Starts the mail composer without requesting a result; sendMailForReview is the
                // variant that reports back.
                MainActivity.activity.startActivity(intent);
            }
        });


    }

    // 結果は onActivityResult(RC_REVIEW_MAIL) で受け取る
    public static void sendMailForReview(final String address, final String subject, final String text) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:" + address));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // The request code routes the return to onActivityResult.
                MainActivity.activity.startActivityForResult(intent, RC_REVIEW_MAIL);
            }
        });

    }

    public native static void onSendMailResult(boolean successful);

    public static void  initMovieAd(final int INIT_TARGET,final int MOVIE_TYPE, final String id_str) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only direct initialization is handled. For each network type, a helper is
                // created and its finish callback is wired to that network's native callback; any
                // other target or type does nothing.
                if (INIT_TARGET == BaseHelper.AD_MOVIE_INIT_DIRECT) {
                    if(MOVIE_TYPE == BaseHelper.AD_MOVIE_TYPE_Adcolony) {
                        activity.adColonyHelper = new AdColonyHelper();
                        activity.adColonyZoneIdList = activity.adColonyHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onAdColonyAdFinished(isShown, req_code);
                            }

                            @Override
                            public void onCloseEndCard() {

                            }
                        });
                        // The zone ids returned by init are logged for checking against the
                        // request codes.
                        for (int i = 0; i < activity.adColonyZoneIdList.size(); i++) {
                            Log.w("initMovieAd", "adColonyZoneIdList[" + i + "]: " + activity.adColonyZoneIdList.get(i));
                        }
                    } else if(MOVIE_TYPE == BaseHelper.AD_MOVIE_TYPE_Maio) {
                        activity.maioHelper = new MaioHelper();
                        activity.maioZoneIdList = activity.maioHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onMaioAdFinished(isShown, req_code);
                            }

                            @Override
                            public void onCloseEndCard() {

                            }
                        });

                        for (int i = 0; i < activity.maioZoneIdList.size(); i++) {
                            Log.w("initMovieAd", "maioZoneIdList[" + i + "]: " + activity.maioZoneIdList.get(i));
                        }
                    } else  if(MOVIE_TYPE == BaseHelper.AD_MOVIE_TYPE_Vungle) {
                        activity.vungleHelper = new VungleHelper();
                        activity.vungleHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onVungleAdFinished(isShown, req_code);
                            }

                            @Override
                            public void onCloseEndCard() {

                            }
                        });
                    } else if(MOVIE_TYPE == BaseHelper.AD_MOVIE_TYPE_Smaad) {

                        activity.smaADHelper = new SmaADHelper();
                        activity.smaADHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onSmaadAdFinished(isShown, req_code);
                            }

                            @Override
                            public void onCloseEndCard() {
                                onSmaadCloseEndCard();
                            }
                        });
                    } else if(MOVIE_TYPE == BaseHelper.AD_MOVIE_TYPE_Chartboost) {
                        // The Chartboost helper already exists from initCB, so this type only
                        // caches the reward movie.
                        cacheCBMovie();
                     } else if(MOVIE_TYPE == BaseHelper.AD_MOVIE_TYPE_Admob) {

                        // Saved so createAdmobViews can initialize the reward video again after
                        // recreation.
                        admobRewardVideoUnitId = id_str;
                        activity.admobRewardVideoHelper = new AdmobRewardVideoHelper();
                        activity.admobRewardVideoHelper.init(id_str, activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onAdmobRewardVideoFinished(isShown, req_code);
                            }

                            @Override
                            public void onCloseEndCard() {

                            }
                        });
                    } else if(MOVIE_TYPE == BaseHelper.AD_MOVIE_TYPE_AppLovin) {

                        activity.appLovinRewardVideoHelper = new AppLovinRewardVideoHelper();
                        activity.appLovinRewardVideoHelper.init(activity, new MovieAdFinishListener() {
                            @Override
                            public void onAdFinished(boolean isShown, int req_code) {
                                onAppLovinRewardVideoFinished(isShown, req_code);
                            }

                            @Override
                            public void onCloseEndCard() {

                            }
                        });
                    }
                }
            }
        });
    }

    public static int getAdmobRewardVideoState() {
        // Returns -1 when no helper exists; otherwise the helper's own state value.
        return (activity.admobRewardVideoHelper == null) ? -1 : activity.admobRewardVideoHelper.getState();
    }

    public static boolean isReadyAdmobRewardVideo() {
        return (activity.admobRewardVideoHelper == null) ? false : activity.admobRewardVideoHelper.isReady();
    }

    public static void showAdmobRewardVideo(final int req_code) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.admobRewardVideoHelper == null) {
                    // With no helper, the native side still receives a not-shown completion for
                    // this req_code.
                    onAdmobRewardVideoFinished(false, req_code);
                } else {
                    activity.admobRewardVideoHelper.show(req_code);
                }
            }
        });
    }

    public static int getAdColonyState(int req_code) {
        // Looks up the high-priority AdColony zone for req_code; only that priority is checked.
        return (activity.adColonyHelper == null) ? -1 : activity.adColonyHelper.getState(BaseHelper.getZoneIdByReqCode(activity.adColonyZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH));
    }

    public static boolean isReadyAdColony(int req_code) {
        return (activity.adColonyHelper == null) ? false : activity.adColonyHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.adColonyZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH));
    }

    public static void showAdColony(final int req_code) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.adColonyHelper == null) {
                    onAdColonyAdFinished(false, req_code);
                } else {
                    activity.adColonyHelper.show(BaseHelper.getZoneIdByReqCode(activity.adColonyZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH), req_code);
                }
            }
        });
    }

    /**
     * Maps zone readiness to a code: both zones ready gives 0, low only gives 2, high only gives
     * 3, and neither gives 1. A missing helper gives -1.
     */
    public static int getMaioState(final int req_code) {
        if(activity.maioHelper == null) {
            return -1;
        } else {
            // 状態 0 を準備完了として、高優先・低優先の組み合わせを返す
            boolean isReadyHighPriority = false;
            if(activity.maioHelper.getState(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH)) == BaseHelper.STATE_READY) {
                isReadyHighPriority = true;
            }

            boolean isReadyLowPriority = false;
            if(activity.maioHelper.getState(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW)) == BaseHelper.STATE_READY) {
                isReadyLowPriority = true;
            }

            if(isReadyLowPriority) {
                return isReadyHighPriority ? 0 : 2;
            } else {
                return isReadyHighPriority ? 3 : 1;
            }
        }
    }

    public static boolean isReadyMaio(final int req_code) {
        // The non-short-circuit | evaluates both zone checks; the result is true if either zone is
        // ready.
        return (activity.maioHelper == null) ? false
                :   (activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH))
                |
                 activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW)));
    }

    public static void showMaio(final int req_code) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Prefers the high-priority zone and falls back to the low one. If neither is
                // ready, or there is no helper, the native side gets a not-shown completion.
                if(activity.maioHelper == null) {
                    onMaioAdFinished(false, req_code);
                } else if(activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH))) {
                    activity.maioHelper.show(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_HIGH), req_code);
                } else if(activity.maioHelper.isReady(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW))) {
                    activity.maioHelper.show(BaseHelper.getZoneIdByReqCode(activity.maioZoneIdList, req_code, BaseHelper.MOVIE_PRIORITY_LOW), req_code);
                } else {
                    onMaioAdFinished(false, req_code);
                }
            }
        });
    }

    public static int getVungleState() {
        return (activity.vungleHelper == null) ? -1 : activity.vungleHelper.getState();
    }

    public static boolean isReadyVungle() {
        return (activity.vungleHelper == null) ? false : activity.vungleHelper.isReady();
    }

    public static void showVungle(final int req_code) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.vungleHelper == null) {
                    onVungleAdFinished(false, req_code);
                } else {
                    activity.vungleHelper.show(req_code);
                }
            }
        });
    }

    public static int getSmaadState(final int req_code) {
        // req_code is not used; the result is the single Smaad state.
        return (activity.smaADHelper == null) ? -1 : activity.smaADHelper.getState();
    }

    public static boolean isReadySmaad(final int req_code) {
        return (activity.smaADHelper == null) ? false : activity.smaADHelper.isReady();
    }

    public static void showSmaad(final int req_code) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.smaADHelper == null) {
                    onSmaadAdFinished(false, req_code);
                } else {
                    activity.smaADHelper.show(req_code);
                }
            }
        });
    }

    public static void showRecmWebView(final String url) {
        // Passes straight through to RecmWebView; its is_show flag is what dispatchKeyEvent
        // checks.
        RecmWebView.loadurl(activity, url);
    }

    //chartboost
    public void initCB() {
        //CB Helper
        mChartboostHelper = new ChartboostHelper();
        // Both callbacks go straight to the native side: one when an ad finishes, one when its end
        // card closes.
        mChartboostHelper.init(activity, new MovieAdFinishListener() {

            @Override
            public void onAdFinished(boolean isShown, int req_code) {
                onCBAdFinished(isShown, req_code);
            }

            @Override
            public void onCloseEndCard() {
                onCBCloseEndCard();
            }
        });
    }

    public static int getCBMovieState(final int req_code) {
        // The location always comes from resources; req_code does not select it.
        return (activity.mChartboostHelper == null) ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_reward_movie));
    }

    public static boolean isReadyCBMovie(final int req_code) {
        return (activity.mChartboostHelper == null) ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_reward_movie));
    }

    public static void showCBMovie(final int req_code) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.mChartboostHelper == null) {
                    onCBAdFinished(false, req_code);
                } else {
                    // A movie that is not ready is reported as not shown, so the native side is
                    // not left waiting.
                    if(activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_reward_movie)) == true) {
                        activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_reward_movie), req_code);
                    } else {
                        onCBAdFinished(false, req_code);
                    }
                }
            }
        });
    }

    static int getCBInterstitialState() {
        return (activity.mChartboostHelper == null) ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_startup_interstitial));
    }

    public static boolean isReadyCBInterstitial() {
        return (activity.mChartboostHelper == null) ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_startup_interstitial));
    }

    public static void showCBInterstitial() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.mChartboostHelper != null) {
                    if (activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_startup_interstitial)) == true) {
                        // Interstitials pass 0 as the request code, and nothing is reported when
                        // the ad is not ready.
                        activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_startup_interstitial), 0);
                    }
                }
            }
        });
    }

    public static int getCBStoryEndInterstitialMovieState() {
        // The story-end interstitial uses its own resource location, separate from startup.
        return (activity.mChartboostHelper == null) ? -1 : activity.mChartboostHelper.getState(activity.getString(R.string.chartboost_location_admob_location));
    }

    public static boolean isReadyCBStoryEndInterstitial() {
        return (activity.mChartboostHelper == null) ? false : activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_admob_location));
    }

    public static void showCBStoryEndInterstitial() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.mChartboostHelper != null) {
                    if (activity.mChartboostHelper.isReady(activity.getString(R.string.chartboost_location_admob_location)) == true) {
                        activity.mChartboostHelper.show(activity.getString(R.string.chartboost_location_admob_location), 0);
                    }
                }
            }
        });
    }

    public static void cacheCBMovie() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.mChartboostHelper != null) {
                    // Each cache call prefetches one location so a later isReady check can
                    // succeed.
                    activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_reward_movie));
                }
            }
        });
    }

    public static void cacheCBInterstitial() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.mChartboostHelper != null) {
                    activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_startup_interstitial));
                }
            }
        });
    }

    public static void cacheCBStoryEndInterstitial() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.mChartboostHelper != null) {
                    activity.mChartboostHelper.cacheAd(activity.getString(R.string.chartboost_location_admob_location));
                }
            }
        });
    }

    // appLovin
    public static int getAppLovinRewardVideoState() {
        // Returns -1 when no helper exists.
        return (activity.appLovinRewardVideoHelper == null) ? -1 : activity.appLovinRewardVideoHelper.getState();
    }

    public static boolean isReadyAppLovinRewardVideo() {
        return (activity.appLovinRewardVideoHelper == null) ? false : activity.appLovinRewardVideoHelper.isReady();
    }

    public static void showAppLovinRewardVideo(final int req_code) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity.appLovinRewardVideoHelper == null) {
                    // With no helper, the native side gets a not-shown completion.
                    onAppLovinRewardVideoFinished(false, req_code);
                } else {
                    activity.appLovinRewardVideoHelper.show(req_code);
                }
            }
        });
    }

    /**
     * Native callbacks for RewardWebView events: download page, close, reload and reward
     * completion.
     */
    public native static void onGotoDLPageFromRewardWebView();
    public native static void onCloseFromRewardWebView();
    public native static void onReloadFromRewardWebView();
    public native static void onRewardCompleteFromRewardWebView();

    public void initGoogleApi(){
        // The client carries only the app-indexing API. The URL, title and description are read
        // from resources for getAction.
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        mUrl = Uri.parse(activity.getString(R.string.appindexing_api_url));
        mTitle = activity.getString(R.string.appindexing_api_title);
        mDescription = activity.getString(R.string.appindexing_api_description);

    }

    public Action getAction(){
        // Builds the indexed Thing from the fields set in initGoogleApi and wraps it in a
        // completed view action; onStart and onStop pass the result to AppIndex.
        Thing object = new Thing.Builder().setName(mTitle).setDescription(mDescription).setUrl(mUrl).build();

        return new Action.Builder("http://schema.org/ViewAction").setObject(object).setActionStatus("http://schema.org/CompletedActionStatus").build();
    }

    public static void showRakutenRdCenter(){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens the SessionM portal activity on the UI thread.
                SessionM.getInstance().presentActivity(SessionM.ActivityType.PORTAL);
            }
        });
    }

    public static int getRakutenRdNotGetMissionCount(){
        // Returns the SessionM user's unclaimed achievement count, read on the caller's thread.
        User user = SessionM.getInstance().getUser();
        return user.getUnclaimedAchievementCount();
    }

    public static void sendRakutenRdMission(final String mission){
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Logs the mission name as a SessionM action.
                SessionM.getInstance().logAction(mission);
            }
        });
    }

    public static boolean isInstallApp(final String package_name) {
        PackageManager packageManager = activity.getPackageManager();
        boolean is_installed = false;

        try {
            // A NameNotFoundException from the lookup means the package is not installed, and
            // false is returned.
            packageManager.getApplicationInfo(package_name, 0);
            Log.i(TAG, "[" + package_name + "] is found");
            is_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "[" + package_name + "] is not found");
            is_installed = false;
        }

        return is_installed;
    }

    public static void openInstallApp(final String package_name) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PackageManager pm = activity.getPackageManager();
                // If the package has no launch intent, startActivity throws, and the exception is
                // caught and logged as not found.
                Intent intent = pm.getLaunchIntentForPackage(package_name);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Log.i(TAG, "[" + package_name + "] is not found");
                }
            }
        });
    }

    public static void showRewardWebView(final String url) {
        // Passes straight through to RewardWebView; its is_show flag is what dispatchKeyEvent
        // checks.
        RewardWebView.loadurl(activity, url);
    }

}
