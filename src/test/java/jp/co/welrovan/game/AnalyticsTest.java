/*
 * Checks MainActivity's analytics and tracking calls through the log lines they leave in
 * ShadowLog: tracker hits and tracker creation, the view action over the start and stop of the
 * activity, the count of unclaimed missions, and the session calls on two launches. The logs
 * helper filters the captured log by tag and keeps the order, so each test compares one ordered
 * list.
 */
package jp.co.welrovan.game;

import jp.co.welrovan.adv.slg.psychixx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMainActivity.class)
public class AnalyticsTest {

    @Before
    public void setUp() {
        ShadowMainActivity.calls.clear();
    }

    /** 指定タグのログ本文(出た順) */
    private static List<String> logs(String... tags) {
        // With several tags the messages stay interleaved in the order they were logged, which the
        // view-action test relies on.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (Arrays.asList(tags).contains(item.tag)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    @Test
    public void eventHitGoesToTheAppTrackerWithItsScreen() {
        Robolectric.buildActivity(MainActivity.class).setup();

        MainActivity.sendGAEventTracking("title", "button", "tap", "start", 3);

        assertEquals(Arrays.asList("send UA-00000000-1 screen=title adid=true"
                        + " {type=event, category=button, action=tap, label=start, value=3}"),
                logs("Tracker"));
    }

    @Test
    public void appTrackerIsMadeOnceAndGlobalTrackerReadsItsIdFromXml() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Two calls must return the same APP_TRACKER, and the expected log below holds only one
        // newTracker for it despite the extra screen hit.
        assertSame(activity.getTracker(MainActivity.TrackerName.APP_TRACKER),
                activity.getTracker(MainActivity.TrackerName.APP_TRACKER));
        MainActivity.sendGAScreenTracking("title");
        // Asking for GLOBAL_TRACKER creates the second tracker, which logs the second newTracker
        // line.
        activity.getTracker(MainActivity.TrackerName.GLOBAL_TRACKER);

        assertEquals(Arrays.asList("newTracker UA-00000000-1", "newTracker UA-00000000-2"),
                logs("GoogleAnalytics"));
    }

    @Test
    public void viewActionStartsOnStartAndEndsOnStop() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Pausing and stopping the activity is what should log the end of the action and the
        // disconnect.
        controller.pause().stop();

        // The expected action is built from the app's string resources, so the test follows
        // whatever those strings hold.
        String action = "Action{type=http://schema.org/ViewAction, status=http://schema.org/CompletedActionStatus,"
                + " object=Thing{name=" + activity.getString(R.string.appindexing_api_title)
                + ", description=" + activity.getString(R.string.appindexing_api_description)
                + ", url=" + activity.getString(R.string.appindexing_api_url) + "}}";
        // Expected order: connect and start come from launch, end and disconnect from stop.
        assertEquals(Arrays.asList("connect [AppIndex.API]", "start " + action, "end " + action,
                        "disconnect [AppIndex.API]"),
                logs("GoogleApiClient", "AppIndex"));
    }

    @Test
    public void missionsStayUnclaimedUntilTheRewardCenterShows() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The count after launch may already be nonzero, so the test measures from this baseline.
        int before = MainActivity.getRakutenRdNotGetMissionCount();

        MainActivity.sendRakutenRdMission("opening");
        MainActivity.sendRakutenRdMission("chapter1");
        assertEquals(before + 2, MainActivity.getRakutenRdNotGetMissionCount());

        MainActivity.showRakutenRdCenter();
        assertEquals(0, MainActivity.getRakutenRdNotGetMissionCount());
    }

    @Test
    public void igaworksGetsTheSameUserIdOnASecondLaunch() {
        // The first launch runs through destroy before the second starts, and createUUID is called
        // afterwards, so both launches must log the same user id.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();

        String userId = "setUserId " + FileUtil.createUUID();
        assertEquals(Arrays.asList(userId, "startSession MainActivity", "endSession",
                        userId, "startSession MainActivity"),
                logs("IgawCommon"));
    }
}
