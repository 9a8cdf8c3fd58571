/*
 * Robolectric tests that drive ads through the script-facing WcbpMaster calls and check the window
 * manager, the started activities and the analytics log. Each test starts the app, launches the
 * game activity and waits until the device info JSON is filled in, which marks start-up as done.
 * Numbered analytics events are counted from messages logged under the FirebaseAnalytics tag.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.net.RequestParams;
import app.registry.EventRegistry;
import n.u.s.v.y;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.wcbp.WcbpMaster;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity game;

    @Before
    public void start() throws Exception {
        Harness.startApp();
        game = Harness.launch().get();
        // Start-up is asynchronous, so the looper is pumped for up to five seconds rather than
        // assuming it has finished.
        assertTrue(Harness.pumpUntil(() -> !RequestParams.getDeviceInfoJson().isEmpty(), 5000));
    }

    private static int windows() {
        return WindowManagerGlobal.getInstance().getWindowViews().size();
    }

    private static long events(String name) {
        // Matching the name plus a space keeps a shorter name such as 1025 from also counting
        // 10255.
        return Harness.logs("FirebaseAnalytics").stream().filter(m -> m.startsWith(name + " ")).count();
    }

    @Test
    public void bannerLoadsShowsOnTheWindowHidesAndLoadsAgain() throws Exception {
        // The unknown type bogus is skipped, and setup still reports true because the banner was
        // registered.
        assertTrue(WcbpMaster.fetchAndLoadAd("banner|banner-unit|bogus|x"));
        assertFalse(WcbpMaster.checkCache("banner"));
        // Availability appears only after the looper runs, since loading finishes through posted
        // work.
        Harness.pump(200);
        assertTrue(WcbpMaster.checkCache("banner"));
        assertFalse(WcbpMaster.checkCache("bogus"));

        int before = windows();
        WcbpMaster.showBanner("{\"AlignTop\":0,\"name\":\"banner\"}");
        Harness.pump(200);
        assertEquals(before + 1, windows());
        // The new banner window is read from the first slot past the windows that existed before
        // it was shown.
        View banner = WindowManagerGlobal.getInstance().getWindowViews().get(before);
        assertTrue(((ViewGroup) banner).getChildAt(0) instanceof MaxAdView);
        // Once shown, the banner no longer counts as available.
        assertFalse(WcbpMaster.checkCache("banner"));
        ((ViewGroup) banner).getChildAt(0).performClick();
        assertEquals(1, events("10255"));

        // Hiding reloads the banner: its window goes, one 10245 event is logged and it is
        // available again without another fetch.
        WcbpMaster.hideBanner("banner");
        Harness.pump(200);
        assertEquals(before, windows());
        assertEquals(1, events("10245"));
        assertTrue(WcbpMaster.checkCache("banner"));
    }

    @Test
    public void nativeAdOpensFullScreenWithItsViewAndShade() throws Exception {
        WcbpMaster.fetchAndLoadAd("native|native-unit");
        Harness.pump(200);
        // For a native ad, showManual starts the y activity instead of adding a window, and the
        // intent carries the unit id y looks up.
        WcbpMaster.showManual("{\"AlignTop\":1,\"width\":300,\"height\":250,\"name\":\"native\"}");
        Harness.pump(100);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(y.class.getName(), intent.getComponent().getClassName());
        assertEquals("native-unit", intent.getStringExtra("UNIT"));

        // Robolectric does not start activities from recorded intents, so the screen is built by
        // hand from the same intent.
        ActivityController<y> screen = Robolectric.buildActivity(y.class, intent).setup();
        ViewGroup container = screen.get().findViewById(R.id.ll_container);
        assertTrue(container.getChildAt(0) instanceof MaxAdView);
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        View shade = screen.get().findViewById(R.id.native_shade_middle_v);
        assertEquals(0f, shade.getAlpha(), 0f);
        assertTrue(shade.hasOnClickListeners());
        assertFalse(WcbpMaster.checkCache("native"));

        // hideManual finishes the open y screen through its weak reference, and the native ad
        // becomes available again.
        WcbpMaster.hideManual("native");
        Harness.pump(200);
        assertTrue(screen.get().isFinishing());
        assertTrue(WcbpMaster.checkCache("native"));

        // destroyAd leaves the ad in the registry, so findByUnit still finds it, but y now
        // finishes straight away because the ad has no primary view.
        EventRegistry.getInstance().findByUnit("native-unit").destroyAd();
        assertTrue(Robolectric.buildActivity(y.class, intent).setup().get().isFinishing());
    }

    @Test
    public void failedLoadIsCountedAndRetriedAfterTheDelay() throws Exception {
        // The empty unit id fails to load and logs 10216 once, while the native pair in the same
        // string is still set up.
        WcbpMaster.fetchAndLoadAd("banner||native|native-unit");
        Harness.pump(200);
        assertEquals(1, events("10216"));
        assertFalse(WcbpMaster.checkCache("banner"));
        // Looper time advances virtually: nothing more is logged by 1.9 seconds and the retry has
        // run by 2.1 seconds, so the retry delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(1, events("10216"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, events("10216"));
    }
}
