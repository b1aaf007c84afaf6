/*
 * Drives the reward movies of five ad types through MainActivity's static calls, with the main
 * looper deciding when loads finish: right after init a network reports STATE_LOADING, and it
 * reaches STATE_READY only once idle() has run the pending main-looper tasks. Network wraps one
 * type's calls as request-code functions and builds the game callbacks a show should record, so
 * the first two tests loop over NETWORKS; the rest cover maio's priority zones, AdColony's zone
 * per request code and Chartboost's separate locations.
 */
package jp.co.welrovan.game;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntPredicate;
import java.util.function.IntUnaryOperator;

import static jp.co.welrovan.ad.BaseHelper.AD_MOVIE_INIT_DIRECT;
import static jp.co.welrovan.ad.BaseHelper.AD_MOVIE_TYPE_Adcolony;
import static jp.co.welrovan.ad.BaseHelper.AD_MOVIE_TYPE_Chartboost;
import static jp.co.welrovan.ad.BaseHelper.AD_MOVIE_TYPE_Maio;
import static jp.co.welrovan.ad.BaseHelper.AD_MOVIE_TYPE_Smaad;
import static jp.co.welrovan.ad.BaseHelper.AD_MOVIE_TYPE_Vungle;
import static jp.co.welrovan.ad.BaseHelper.STATE_LOADING;
import static jp.co.welrovan.ad.BaseHelper.STATE_NONE;
import static jp.co.welrovan.ad.BaseHelper.STATE_READY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reward movies of AdColony, maio, Vungle, SmaAD and Chartboost, and Chartboost's interstitials. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMainActivity.class)
public class MovieAdTest {

    /** One network's calls in MainActivity, and what it tells the game when a show ends. */
    private static final class Network {
        final int type;
        /**
         * state and ready take the request code of the zone or location being asked about.
         */
        final IntUnaryOperator state;
        final IntPredicate ready;
        final IntConsumer show;
        /**
         * finished is the callback every show reports; closeEndCard, when not null, is a second
         * callback that follows a show that played.
         */
        final String finished;
        final String closeEndCard;

        Network(int type, IntUnaryOperator state, IntPredicate ready, IntConsumer show, String finished, String closeEndCard) {
            this.type = type;
            this.state = state;
            this.ready = ready;
            this.show = show;
            this.finished = finished;
            this.closeEndCard = closeEndCard;
        }

        /**
         * For example, the Smaad entry's told(true, 0) gives onSmaadAdFinished(true, 0) then
         * onSmaadCloseEndCard(), while told(false, 3) gives only the finished line.
         */
        List<String> told(boolean isShown, int req_code) {
            List<String> calls = new ArrayList<>();
            calls.add(finished + "(" + isShown + ", " + req_code + ")");
            if (isShown && closeEndCard != null) {
                calls.add(closeEndCard + "()");
            }
            return calls;
        }
    }

    private static final List<Network> NETWORKS = Arrays.asList(
            new Network(AD_MOVIE_TYPE_Adcolony, MainActivity::getAdColonyState, MainActivity::isReadyAdColony,
                    MainActivity::showAdColony, "onAdColonyAdFinished", null),
            new Network(AD_MOVIE_TYPE_Maio, MainActivity::getMaioState, MainActivity::isReadyMaio,
                    MainActivity::showMaio, "onMaioAdFinished", null),
            new Network(AD_MOVIE_TYPE_Vungle, req_code -> MainActivity.getVungleState(), req_code -> MainActivity.isReadyVungle(),
                    MainActivity::showVungle, "onVungleAdFinished", null),
            new Network(AD_MOVIE_TYPE_Smaad, MainActivity::getSmaadState, MainActivity::isReadySmaad,
                    MainActivity::showSmaad, "onSmaadAdFinished", "onSmaadCloseEndCard"),
            new Network(AD_MOVIE_TYPE_Chartboost, MainActivity::getCBMovieState, MainActivity::isReadyCBMovie,
                    MainActivity::showCBMovie, "onCBAdFinished", "onCBCloseEndCard"));

    @Before
    public void setUp() {
        ShadowMainActivity.calls.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is when a pending load finishes in these
        // tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachNetworkLoadsAtInitPlaysToTheEndAndLoadsTheNext() {
        for (Network network : NETWORKS) {
            // The unit id is empty and init is direct, so only the looper decides when the movie
            // loads.
            MainActivity.initMovieAd(AD_MOVIE_INIT_DIRECT, network.type, "");
            // for maio, 1 means neither zone is ready
            assertEquals(network.finished, STATE_LOADING, network.state.applyAsInt(0));
            assertFalse(network.ready.test(0));
            idle();
            assertEquals(network.finished, STATE_READY, network.state.applyAsInt(0));
            assertTrue(network.ready.test(0));

            ShadowMainActivity.calls.clear();
            network.show.accept(0);
            assertEquals(network.told(true, 0), ShadowMainActivity.calls);
            // A show consumes the movie, so the state leaves READY until the next idle loads
            // another.
            assertNotEquals(network.finished, STATE_READY, network.state.applyAsInt(0));
            idle();
            assertEquals(network.finished, STATE_READY, network.state.applyAsInt(0));
        }
    }

    @Test
    public void aShowBeforeInitTellsTheGameNothingWasShown() {
        List<String> expected = new ArrayList<>();
        for (Network network : NETWORKS) {
            // Chartboost's helper is made in onCreate: its movie is just not cached yet
            assertEquals(network.type == AD_MOVIE_TYPE_Chartboost ? STATE_NONE : -1, network.state.applyAsInt(3));
            network.show.accept(3);
            expected.addAll(network.told(false, 3));
        }
        // The shows are compared as one list in NETWORKS order, which also proves that nothing
        // else was recorded.
        assertEquals(expected, ShadowMainActivity.calls);
    }

    @Test
    public void maioStateSaysWhichPriorityIsReadyAndShowTakesHighThenLow() {
        MainActivity.initMovieAd(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_Maio, "");
        idle();
        assertEquals(0, MainActivity.getMaioState(0));
        assertEquals(3, MainActivity.getMaioState(1)); // request code 1 has no low priority zone

        MainActivity.showMaio(0);
        assertEquals(2, MainActivity.getMaioState(0)); // the high zone loads its next movie
        MainActivity.showMaio(0);
        assertEquals(1, MainActivity.getMaioState(0));
        // No idle ran after the first two shows, so neither zone has a movie and this third show
        // reports false.
        MainActivity.showMaio(0);
        assertEquals(Arrays.asList("onMaioAdFinished(true, 0)", "onMaioAdFinished(true, 0)", "onMaioAdFinished(false, 0)"),
                ShadowMainActivity.calls);
    }

    @Test
    public void adColonyRequestCodePicksItsZone() {
        MainActivity.initMovieAd(AD_MOVIE_INIT_DIRECT, AD_MOVIE_TYPE_Adcolony, "");
        idle();
        // Request code 1 uses its own zone, so only that zone is loading again while code 0's zone
        // stays ready.
        MainActivity.showAdColony(1);
        assertEquals(STATE_LOADING, MainActivity.getAdColonyState(1));
        assertEquals(STATE_READY, MainActivity.getAdColonyState(0));

        assertEquals(STATE_NONE, MainActivity.getAdColonyState(2)); // no zone for request code 2
        // A show for a code with no zone still reports back, as false with code 2.
        MainActivity.showAdColony(2);
        assertEquals(Arrays.asList("onAdColonyAdFinished(true, 1)", "onAdColonyAdFinished(false, 2)"),
                ShadowMainActivity.calls);
    }

    @Test
    public void chartboostKeepsItsLocationsApartAndShowsAnInterstitialOnlyWhenCached() {
        // Only the interstitial location is cached; the movie and story-end locations stay
        // uncached.
        MainActivity.cacheCBInterstitial();
        idle();
        assertTrue(MainActivity.isReadyCBInterstitial());
        assertFalse(MainActivity.isReadyCBMovie(0));
        assertFalse(MainActivity.isReadyCBStoryEndInterstitial());

        // The story-end interstitial is not cached, so this show leaves its state at STATE_NONE.
        MainActivity.showCBStoryEndInterstitial();
        assertEquals(STATE_NONE, MainActivity.getCBStoryEndInterstitialMovieState());
        MainActivity.showCBInterstitial(); // shown and closed: the next one is being cached
        assertEquals(STATE_LOADING, MainActivity.getCBInterstitialState());
        assertEquals(STATE_NONE, MainActivity.getCBMovieState(0));
        // Neither interstitial show records any game callback.
        assertTrue(ShadowMainActivity.calls.isEmpty());
    }
}
