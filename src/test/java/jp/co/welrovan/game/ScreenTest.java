/*
 * Robolectric tests that call MainActivity's static entry points the way the game does, then check
 * the views, started intents, alarms, notifications, music volume and recorded game calls that
 * result. Each test gets a freshly built activity and empty recorded calls. The RecmWebView and
 * RewardWebView show flags are static, so they are cleared first. The helpers find the activity's
 * views by their child position under the content view: child 1 is the loading indicator, and
 * child 2 holds the container of local web views. Started intents are checked one at a time, in
 * the order they were started.
 */
package jp.co.welrovan.game;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.VideoView;

import jp.co.welrovan.adv.slg.psychixx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * ShadowMainActivity replaces the activity's game-facing methods, so the calls they receive are
 * recorded instead of run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMainActivity.class)
public class ScreenTest {
    /**
     * Gives each test its own empty directory, which deviceJobs uses as the target for saveStill.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();
    private MainActivity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        // These flags are static, so they outlive any one activity and must be reset before each
        // new one is built.
        RecmWebView.is_show = false;
        RewardWebView.is_show = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // Drops whatever the activity reported while it was being set up, so each test compares
        // only the calls it caused itself.
        ShadowMainActivity.calls.clear();
    }

    private void assertViewStarted(String url) {
        // Pops the oldest started intent that has not yet been read, so consecutive checks match
        // intents in start order; if none was started, the null intent fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private void assertPlaced(View view, int width, int height, int left, int top) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Comparing all four values as one list shows them together on failure; the cast requires
        // the view to carry LinearLayout parameters.
        assertEquals(Arrays.asList(width, height, left, top), Arrays.asList(lp.width, lp.height, lp.leftMargin, lp.topMargin));
    }

    private ViewGroup webViewRoot() {
        // Depends on the activity's view order: the third child of the content view wraps the
        // group that local web views are added to.
        return (ViewGroup) ((ViewGroup) content.getChildAt(2)).getChildAt(0);
    }

    private boolean key(int action, int code) {
        // Builds a key event with no time fields and returns whether the activity consumed it.
        return activity.dispatchKeyEvent(new KeyEvent(action, code));
    }

    // 720x1280 px: 320 wide content is scaled by 2.25
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void localWebViewsAreSizedToTheWindowAndRemovedByTag() {
        // The last argument is a tag that ServiceExist and ServiceRemove use later to find the
        // view.
        MainActivity.ServiceRequestLocalLeft("news", 10, 20, 160, 50, 7);
        MainActivity.ServiceRequestLocalCenter("help", 0, -100, 320, 200, 8);
        ViewGroup root = webViewRoot();
        WebView left = (WebView) root.getChildAt(0);
        assertEquals("file:///android_asset/news.html", shadowOf(left).getLastLoadedUrl());
        assertEquals("file:///android_asset/help.html", shadowOf((WebView) root.getChildAt(1)).getLastLoadedUrl());
        // 160 x 2.25 = 360 wide, and 50 x 2.25 = 112.5, which is truncated to 112 high.
        assertPlaced(left, 360, 112, 22, 20);
        // 640 is half the 1280 px height, and 225 is half the 450 px view height (200 x 2.25), so
        // the view is centred vertically.
        assertPlaced(root.getChildAt(1), 720, 450, 22, 640 - 225);
        assertEquals(1, MainActivity.ServiceExist(7));

        // A tag that matches no view removes nothing.
        MainActivity.ServiceRemove(99);
        assertEquals(2, root.getChildCount());
        MainActivity.ServiceRemove(7);
        assertEquals(0, MainActivity.ServiceExist(7));
        assertEquals(1, root.getChildCount());
    }

    @Test
    public void nativeLinksOfALocalWebViewOpenTheBrowser() {
        MainActivity.ServiceRequestLocalLeft("links", 0, 0, 320, 100, 9);
        WebView view = (WebView) webViewRoot().getChildAt(0);
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "native://localhost/a"));
        assertViewStarted("http://localhost/a");
        assertTrue(client.shouldOverrideUrlLoading(view, "natives://localhost/b"));
        assertViewStarted("https://localhost/b");
        assertFalse(client.shouldOverrideUrlLoading(view, "file:///android_asset/next.html"));
        // The file link was left to the view, so no activity was started for it.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backKeyGoesBackInTheRecmWebViewThenClosesIt() {
        MainActivity.showRecmWebView("http://localhost/recm");
        // The recommendation view is added as the last child of the content view.
        WebView view = (WebView) content.getChildAt(content.getChildCount() - 1);
        assertTrue(RecmWebView.is_show);
        assertEquals("http://localhost/recm", shadowOf(view).getLastLoadedUrl());
        // Two history entries give the view one page to go back to.
        shadowOf(view).pushEntryToHistory("http://localhost/recm");
        shadowOf(view).pushEntryToHistory("http://localhost/recm/next"); // the user followed a link

        // The first back release goes back one page and keeps the view open; once it is on its
        // first page, the next release closes it and detaches it.
        assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertTrue(RecmWebView.is_show);
        assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(RecmWebView.is_show);
        assertNull(view.getParent());
    }

    @Test
    public void rewardWebViewKeepsKeysFromTheGameAndItsLinksTellTheGame() {
        MainActivity.showRewardWebView("http://localhost/reward");
        WebView view = (WebView) content.getChildAt(content.getChildCount() - 1);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // While the reward view is shown, both key down and key up events are consumed and none
        // reach the game.
        assertTrue(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Ordinary links load inside the reward view itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://localhost/reward/more"));

        // Uri.encode keeps the inner "?id=1" from merging into the outer query, so the decoded url
        // parameter opens exactly that address.
        client.shouldOverrideUrlLoading(view, "rewardwebview://dlpage?url=" + Uri.encode("http://localhost/dl?id=1"));
        assertViewStarted("http://localhost/dl?id=1");
        client.shouldOverrideUrlLoading(view, "rewardwebview://reload");
        assertEquals(1, shadowOf(view).getReloadInvocations());
        // Completion is only reported to the game; the view stays open until the close link
        // arrives.
        client.shouldOverrideUrlLoading(view, "rewardwebview://complete");
        assertTrue(RewardWebView.is_show);
        client.shouldOverrideUrlLoading(view, "rewardwebview://close");
        assertFalse(RewardWebView.is_show);
        assertNull(view.getParent());
        // Each rewardwebview command reaches the game exactly once, in the order the links were
        // followed.
        assertEquals(Arrays.asList("onGotoDLPageFromRewardWebView()", "onReloadFromRewardWebView()",
                "onRewardCompleteFromRewardWebView()", "onCloseFromRewardWebView()"), ShadowMainActivity.calls);
    }

    @Test
    public void openingMovieSkipsOnATapAndRestoresTheVolume() {
        AudioManager audio = activity.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        // A first argument of 1 lets a tap skip the movie (compare the test below, which passes
        // 0); 0.5 scales the music volume, so 10 becomes 5 here.
        MainActivity.playOpeningMovie(1, 0.5f);
        VideoView video = activity.findViewById(R.id.movie_videoView);
        assertEquals("android.resource://" + activity.getPackageName() + "/" + R.raw.opening, shadowOf(video).getVideoPath());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Seeking to 0 between pause and resume shows that resume returns to the position saved at
        // pause (1500), not to wherever the player happens to be.
        video.seekTo(1500);
        MainActivity.pauseOpeningMovie();
        video.seekTo(0);
        MainActivity.resumeOpeningMovie();
        assertEquals(1500, video.getCurrentPosition());

        // A tap ends the movie: the game is told, the volume goes back to 10, and the video view
        // is removed.
        activity.findViewById(R.id.movie_frame).performClick();
        assertEquals(Arrays.asList("openingMovieEnd()"), ShadowMainActivity.calls);
        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertNull(activity.findViewById(R.id.movie_videoView));
    }

    @Test
    public void openingMovieWithoutSkipRunsToItsEnd() {
        MainActivity.playOpeningMovie(0, 1f);
        VideoView video = activity.findViewById(R.id.movie_videoView);
        // With skipping off, the frame has no click listener, so performClick returns false and
        // nothing is reported.
        assertFalse(activity.findViewById(R.id.movie_frame).performClick());
        assertTrue(ShadowMainActivity.calls.isEmpty());
        // The movie ends through the player's completion listener, which is called with no player
        // here.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(Arrays.asList("openingMovieEnd()"), ShadowMainActivity.calls);
    }

    @Test
    public void localPushKeepsOneAlarmALabelAndNotifiesItsMessage() {
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // Arguments are a delay in seconds, a message and a label; a later request with the same
        // label replaces the earlier alarm, so three requests leave two alarms.
        MainActivity.RequestLocalPush(60, "first", "daily");
        MainActivity.RequestLocalPush(2592000, "second", "daily");
        MainActivity.RequestLocalPush(30, "weekly message", "weekly");
        assertEquals(2, alarms.getScheduledAlarms().size());
        MainActivity.CancelLocalPush("weekly");
        var left = alarms.getScheduledAlarms();
        assertEquals(1, left.size());
        // 2592000 s x 1000 = 2592000000 ms, thirty days ahead; the 5000 ms tolerance allows for
        // time passing during the test.
        assertEquals(System.currentTimeMillis() + 2592000000L, left.get(0).triggerAtTime, 5000);

        alarms.fireAlarm(left.get(0));
        // Running the main looper lets the fired alarm's broadcast be delivered and its
        // notification posted.
        shadowOf(Looper.getMainLooper()).idle();
        var shown = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("second", shadowOf(shown.get(0)).getContentText());
        // Tapping the notification opens MainActivity with the onLaunchFromMessage extra set, so
        // the app can tell it was started from a message.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(MainActivity.onLaunchFromMessage, false));
    }

    @Test
    public void mailIsSentAndTheReviewMailResultReachesTheGame() {
        MainActivity.sendMail("support@example.com", "subject", "body");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList(Intent.ACTION_SENDTO, "mailto:support@example.com", "subject", "body"), Arrays.asList(
                mail.getAction(), mail.getDataString(), mail.getStringExtra(Intent.EXTRA_SUBJECT), mail.getStringExtra(Intent.EXTRA_TEXT)));

        MainActivity.sendMailForReview("review@example.com", "review", "text");
        // The review mail is started for a result, unlike the plain mail above.
        Intent review = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("mailto:review@example.com", review.getDataString());
        // Even a cancelled result is reported to the game as onSendMailResult(true).
        shadowOf(activity).receiveResult(review, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("onSendMailResult(true)"), ShadowMainActivity.calls);
    }

    @Test
    public void installedAppIsFoundAndOpenedAndAMissingOneIsNot() {
        ComponentName main = new ComponentName("com.example.other", "com.example.other.Main");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The package counts as installed only once it has an activity with a MAIN/LAUNCHER
        // filter, which is also what openInstallApp starts.
        packages.addIntentFilterForActivity(main, launcher);

        assertTrue(MainActivity.isInstallApp("com.example.other"));
        MainActivity.openInstallApp("com.example.other");
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        assertFalse(MainActivity.isInstallApp("com.example.missing"));
        MainActivity.openInstallApp("com.example.missing");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deviceJobs() throws Exception {
        MainActivity.showNowLoading();
        assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
        MainActivity.hideNowLoading();
        // Hiding leaves the indicator INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, content.getChildAt(1).getVisibility());

        MainActivity.goURL("http://localhost/news", 0);
        assertViewStarted("http://localhost/news");
        MainActivity.launchUrl("http://localhost/launch");
        assertViewStarted("http://localhost/launch");

        File still = new File(temp.getRoot(), "still.png");
        MainActivity.saveStill(new byte[] {1, 2, 3}, still.getPath());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(still.toPath()));

        assertFalse(MainActivity.isTablet());
        // Changing qualifiers in the middle of the test updates the configuration that isTablet
        // reads, here to a width of 800dp.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        assertTrue(MainActivity.isTablet());
        assertEquals(1, MainActivity.getVersionCode());
    }
}
