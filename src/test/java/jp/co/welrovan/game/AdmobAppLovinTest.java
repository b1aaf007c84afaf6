/*
 * Robolectric tests of MainActivity's AdMob and AppLovin calls: reward videos, header, footer,
 * native and rect views, and the AdMob interstitial. MainActivity's ad state lives in static
 * fields, so each test starts from a freshly set-up activity, resets fields by reflection and
 * reads game callbacks from ShadowMainActivity.calls as strings. The two records let one loop
 * apply the same checks to every network or ad kind.
 */
package jp.co.welrovan.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import jp.co.welrovan.ad.BaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMainActivity.class)
public class AdmobAppLovinTest {

    /**
     * One reward network: its type for initMovieAd, its state, ready and show calls, and the name
     * of the game callback each show should record.
     */
    private record RewardNetwork(int type, IntSupplier state, BooleanSupplier ready, IntConsumer show, String finished) {}

    /**
     * One display ad: init is null where the ad needs none, root names MainActivity's static
     * LinearLayout field, and viewClass is the class the ad view must have.
     */
    private record DisplayAd(Runnable init, Runnable show, Runnable hide, String root, Class<?> viewClass) {}

    @Before
    public void setUp() throws Exception {
        // calls is static and keeps entries across tests, so it is emptied first.
        ShadowMainActivity.calls.clear();
        // a unit id kept from an earlier test would make onCreate set up the AdMob reward video again
        field("admobRewardVideoUnitId").set(null, null);
        // setup runs onCreate, onStart and onResume, which prepares the static ad state that the
        // tests call into.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Declared fields include private ones; the tests pass null to get and set because the fields
     * are static.
     */
    private static Field field(String name) throws NoSuchFieldException {
        Field field = MainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void rewardVideosReportNotShownBeforeInitThenPlayAndLoadTheNext() {
        RewardNetwork[] networks = {
            new RewardNetwork(BaseHelper.AD_MOVIE_TYPE_Admob, MainActivity::getAdmobRewardVideoState,
                    MainActivity::isReadyAdmobRewardVideo, MainActivity::showAdmobRewardVideo, "onAdmobRewardVideoFinished"),
            new RewardNetwork(BaseHelper.AD_MOVIE_TYPE_AppLovin, MainActivity::getAppLovinRewardVideoState,
                    MainActivity::isReadyAppLovinRewardVideo, MainActivity::showAppLovinRewardVideo, "onAppLovinRewardVideoFinished"),
        };
        for (RewardNetwork network : networks) {
            ShadowMainActivity.calls.clear();
            // Before init the state is -1 and ready is false, and the show below must still report
            // back, as (false, 2).
            assertEquals(-1, network.state().getAsInt());
            assertFalse(network.ready().getAsBoolean());
            network.show().accept(2);

            // Here the video is ready at once after init, with no looper idling.
            MainActivity.initMovieAd(BaseHelper.AD_MOVIE_INIT_DIRECT, network.type(), "reward-unit");
            assertEquals(BaseHelper.STATE_READY, network.state().getAsInt());
            assertTrue(network.ready().getAsBoolean());
            network.show().accept(3);

            // The show before init reports false with request code 2, and the one after init
            // reports true with code 3.
            assertEquals(List.of(network.finished() + "(false, 2)", network.finished() + "(true, 3)"), ShadowMainActivity.calls);
            // Ready again after a show means the next video was loaded.
            assertTrue(network.finished(), network.ready().getAsBoolean());
        }
    }

    @Test
    public void displayAdsShowAndHideTheirViewInTheirRoot() throws Exception {
        DisplayAd[] ads = {
            new DisplayAd(null, () -> MainActivity.showAdmobHeader("header-unit"), MainActivity::hideAdmobHeader,
                    "mAdmobHeaderViewRoot", AdView.class),
            new DisplayAd(null, () -> MainActivity.showAdmobFooter("footer-unit"), MainActivity::hideAdmobFooter,
                    "mAdmobFooterViewRoot", AdView.class),
            new DisplayAd(() -> MainActivity.initAdmobNativeAd("native-unit"), MainActivity::showAdmobNativeAd,
                    MainActivity::hideAdmobNativeAd, "mAdmobRectViewRoot", NativeExpressAdView.class),
            new DisplayAd(MainActivity::initAppLovinRect, () -> MainActivity.showAppLovinRect(true),
                    () -> MainActivity.showAppLovinRect(false), "mAppLovinRectViewRoot", TextView.class),
        };
        for (DisplayAd ad : ads) {
            LinearLayout root = (LinearLayout) field(ad.root()).get(null);
            if (ad.init() != null) {
                ad.init().run();
                // An ad that needs init already holds its view after init, but invisible.
                assertEquals(ad.root(), View.INVISIBLE, root.getChildAt(0).getVisibility());
            }
            ad.show().run();
            // Showing puts exactly one child, the ad view, into the root.
            assertEquals(ad.root(), 1, root.getChildCount());
            View view = root.getChildAt(0);
            assertTrue(ad.root(), ad.viewClass().isInstance(view));
            assertEquals(View.VISIBLE, view.getVisibility());

            ad.hide().run();
            assertEquals(View.INVISIBLE, view.getVisibility());

            // A second show after a hide must reuse the same view rather than add another one.
            ad.show().run();
            assertEquals(1, root.getChildCount());
            assertSame(view, root.getChildAt(0));
            assertEquals(View.VISIBLE, view.getVisibility());
        }
    }

    @Test
    public void admobInterstitialIsReadyOnlyAfterInitReloadsWhenForcedAndAfterShow() throws Exception {
        // A helper left by an earlier test would make the interstitial look ready before init.
        field("mAdmobInterstitialHelper").set(null, null);
        assertFalse(MainActivity.isReadyAdmobInterstatial());
        // This show before init must log nothing, so the expected log list starts with init's
        // load.
        MainActivity.showAdmobInterstatial();

        MainActivity.initAdmobInterstatial("inter-unit");
        assertTrue(MainActivity.isReadyAdmobInterstatial());
        MainActivity.forceReloadAdmobInterstatial();
        MainActivity.showAdmobInterstatial();

        // Trace: init loads, the forced reload loads again, and the show logs show and then loads
        // the next ad.
        assertEquals(List.of("loadAd inter-unit", "loadAd inter-unit", "show inter-unit", "loadAd inter-unit"),
                interstitialLogs());
        assertTrue(MainActivity.isReadyAdmobInterstatial());
    }

    private static List<String> interstitialLogs() {
        // Messages logged under the InterstitialAd tag, in the order they were logged.
        return ShadowLog.getLogsForTag("InterstitialAd").stream().map(log -> log.msg).toList();
    }
}
