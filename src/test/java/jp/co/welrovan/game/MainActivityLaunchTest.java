/*
 * Runs MainActivity from launch to destroy once. After setup, the first child of the content frame
 * must hold the Cocos2d-x GL view, every ad container from the layout must exist with its close
 * buttons given listeners, and the second child must start invisible; then pause, stop and destroy
 * must complete, leaving the activity destroyed.
 */
package jp.co.welrovan.game;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import jp.co.welrovan.adv.slg.psychixx.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMainActivity.class)
public class MainActivityLaunchTest {

    @Test
    public void launchSetsUpTheGameAndItsAdContainersThenShutsDown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        FrameLayout content = activity.findViewById(android.R.id.content);
        // The game surface sits one level down: it is the first child of the content frame's first
        // child.
        View game = ((FrameLayout) content.getChildAt(0)).getChildAt(0);
        assertTrue(game instanceof Cocos2dxGLSurfaceView);

        assertNotNull(activity.findViewById(R.id.adg_rect));
        assertNotNull(activity.findViewById(R.id.adg_inter_one));
        assertNotNull(activity.findViewById(R.id.adg_inter_two));
        assertNotNull(activity.findViewById(R.id.adg_header));
        assertNotNull(activity.findViewById(R.id.adg_footer));
        Button close = activity.findViewById(R.id.adg_inter_one_close);
        // Listeners on both close buttons show that onCreate wired the interstitial containers.
        assertTrue(close.hasOnClickListeners());
        assertTrue(((Button) activity.findViewById(R.id.adg_inter_two_close)).hasOnClickListeners());

        assertEquals(View.INVISIBLE, content.getChildAt(1).getVisibility()); // now loading

        // Teardown goes in lifecycle order, and isDestroyed confirms that destroy was reached.
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }
}
