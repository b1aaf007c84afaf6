/*
 * Tests MainActivity's banner, rect and interstitial ad containers, the icon WebView and the exit
 * and wall dialogs by finding the views these calls place in the activity's tree. Each test gets a
 * fresh activity; initializedAd checks what init leaves behind, assertShown judges an ad by its
 * parent container, and find walks the view tree depth-first for the first view of a class.
 */
package jp.co.welrovan.game;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.socdm.d.adgeneration.ADG;

import jp.co.welrovan.adv.slg.psychixx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMainActivity.class)
public class DisplayAdTest {
    // MainActivity の AdgAdType_*
    private static final int RECT = 1;
    private static final int HEADER = 4;
    private static final int FOOTER = 5;

    private MainActivity activity;

    @Before
    public void setUp() {
        ShadowMainActivity.calls.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The ad view of the container, which the container holds from init on, hidden until shown. */
    private ADG initializedAd(int containerId, int rule) {
        // The container comes from the layout and the ADG is the first one below it; getRules
        // holds 0 for an unset rule, so a nonzero entry proves that init placed the ad, for
        // example centered.
        RelativeLayout container = activity.findViewById(containerId);
        ADG ad = find(container, ADG.class);
        assertEquals(View.INVISIBLE, container.getVisibility());
        assertTrue(((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules()[rule] != 0);
        return ad;
    }

    private static void assertShown(boolean shown, View ad) {
        // Show and hide change the container's visibility, not the ad's, so the parent is what is
        // checked.
        assertEquals(shown ? View.VISIBLE : View.INVISIBLE, ((View) ad.getParent()).getVisibility());
    }

    @Test
    public void adgRectIsShownAndHiddenInItsContainer() {
        // RECT (1) selects the rect container, and the same location id is passed on each call.
        MainActivity.initAdgRect("rect-location", RECT);
        ADG ad = initializedAd(R.id.adg_rect, RelativeLayout.CENTER_IN_PARENT);

        MainActivity.showAdgRect(true, "rect-location", RECT);
        assertShown(true, ad);
        MainActivity.showAdgRect(false, "rect-location", RECT);
        assertShown(false, ad);
    }

    @Test
    public void adgHeaderAndFooterAreShownAndHidden() {
        // Header (4) and footer (5) take their location ids from the string resources.
        MainActivity.initAdgRect(activity.getString(R.string.adg_banner_header_adid), HEADER);
        MainActivity.initAdgRect(activity.getString(R.string.adg_banner_footer_adid), FOOTER);
        ADG header = initializedAd(R.id.adg_header, RelativeLayout.ALIGN_PARENT_TOP);
        ADG footer = initializedAd(R.id.adg_footer, RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Each show or hide changes only its own container: the footer stays hidden while the
        // header is shown.
        MainActivity.showAdgenerationHeader();
        assertShown(true, header);
        assertShown(false, footer);
        MainActivity.showAdgenerationFooter();
        MainActivity.hideAdgenerationHeader();
        assertShown(false, header);
        assertShown(true, footer);
        MainActivity.hideAdgenerationFooter();
        assertShown(false, footer);
    }

    @Test
    public void adgInterstitialIsShownThenClosedByItsButton() {
        MainActivity.initAdgenerationInterstatial();
        ADG ad = initializedAd(R.id.adg_inter_two, RelativeLayout.CENTER_IN_PARENT);

        MainActivity.showAdgenerationInterstatial();
        assertShown(true, ad);
        // The close button inside the interstitial's container is what hides it again.
        activity.findViewById(R.id.adg_inter_two_close).performClick();
        assertShown(false, ad);
    }

    @Test
    public void amoadIconIsShownAtScaledPositionThenHidden() {
        MainActivity.setVisibleAmoadIcon(true, 100, 60);
        // The icon is the first WebView found under the decor view, and its parent carries the
        // margins.
        WebView icon = find(activity.getWindow().getDecorView(), WebView.class);
        ViewGroup root = (ViewGroup) icon.getParent();
        // Positions are given for a width of 640 and scaled to the real width: on a 1080-pixel
        // screen the scale is 1.6875, so x 100 gives a margin of 168 and y 60 gives 101 after
        // truncation.
        float scale = FileUtil.getRealSize(activity).x / 640.0f;
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals((int) (100 * scale), margins.leftMargin);
        assertEquals((int) (60 * scale), margins.topMargin);

        // Hiding makes the root invisible and detaches the WebView from it.
        MainActivity.setVisibleAmoadIcon(false, 100, 60);
        assertEquals(View.INVISIBLE, root.getVisibility());
        assertNull(icon.getParent());
    }

    @Test
    public void aidExitDialogQuitButtonEndsTheGame() {
        MainActivity.showAidExit();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The first Button in the dialog is the quit button; clicking it must close the dialog and
        // make one cocosEnd call.
        find(dialog.getWindow().getDecorView(), Button.class).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[cocosEnd()]", ShadowMainActivity.calls.toString());
    }

    @Test
    public void aidWallIsShownOnDemand() {
        MainActivity.showAdWall();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The wall dialog holds no Button, so find returns null.
        assertNull(find(dialog.getWindow().getDecorView(), Button.class));
        // Dismissed so that the dialog does not stay showing.
        dialog.dismiss();
    }

    /** The first view of the type in the tree, or null. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the view itself is returned when it matches, before any child is
        // tried.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
