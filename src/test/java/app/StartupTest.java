/*
 * Checks application startup and the wiring it leaves behind. It covers which objects hold the
 * launched activity, how tracked events reach the analytics log tags, and how lifecycle steps are
 * counted and relayed. It also checks how absent settings read and that AesCodec round-trips.
 * Every test starts from Harness.startApp; only tests that need an activity call Harness.launch,
 * and the assertions read the messages logged per tag through Harness.logs.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.attribution.AttributionManager;
import app.callbacks.ActivityLifecycleCallback;
import app.callbacks.LifecycleManager;
import app.config.AppConfig;
import app.config.keys.EventTracker;
import app.config.keys.TrackingKeys;
import app.crypto.AesCodec;
import org.cocos2dx.javascript.AppActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void start() throws Exception {
        Harness.startApp();
    }

    @Test
    public void applicationStartsAndHandsTheActivityToTheSdk() {
        ActivityController<AppActivity> controller = Harness.launch();
        // assertSame checks identity, so AppActivity.myApp, AttributionManager and
        // LifecycleManager must all hold this very activity, not one from an earlier launch.
        assertSame(controller.get(), AppActivity.myApp);
        assertSame(controller.get(), AttributionManager.getInstance().getActivity());
        assertSame(controller.get(), LifecycleManager.activity);
    }

    @Test
    public void eventsAreRoutedByTheKochavaFlag() {
        // The flagged event must reach the Kochava tag, logged as "flagged " with nothing after
        // the space. The plain event must not reach that tag, but is logged under the Firebase and
        // AppsFlyer tags as its name followed by null.
        EventTracker.instance.trackWithFlag(true, "flagged");
        EventTracker.instance.track("plain");
        assertTrue(Harness.logs("Kochava").contains("flagged "));
        assertFalse(Harness.logs("Kochava").toString().contains("plain"));
        assertTrue(Harness.logs("FirebaseAnalytics").contains("plain null"));
        assertTrue(Harness.logs("AppsFlyer").contains("plain null"));
    }

    @Test
    public void activityCountingTracksForegroundBackgroundAndDuration() {
        ActivityController<AppActivity> controller = Harness.launch();
        // Launching counts exactly one foreground event.
        assertEquals(1, count(TrackingKeys.foregroundEvent));
        Configuration rotated = new Configuration(controller.get().getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotation recreates the activity. The unchanged counts show this is not taken as leaving
        // or entering the foreground, though one duration event has been tracked by this point.
        controller.configurationChange(rotated);
        assertEquals(1, count(TrackingKeys.foregroundEvent));
        assertEquals(0, count(TrackingKeys.backgroundEvent));
        assertEquals(1, count(TrackingKeys.gamingDurationEvent));
        // Pausing and stopping the only activity counts as going to the background and tracks a
        // second duration event, two in all.
        controller.pause().stop();
        assertEquals(1, count(TrackingKeys.backgroundEvent));
        assertEquals(2, count(TrackingKeys.gamingDurationEvent));
    }

    @Test
    public void lifecycleListenersHearTheStepThatHappened() {
        Harness.launch();
        List<String> heard = new ArrayList<>();
        LifecycleManager.instance.addListener(new ActivityLifecycleCallback() {
            public void onActivityCreated(Activity activity) { heard.add("created"); }
            public void onActivityStarted(Activity activity) { heard.add("started"); }
            public void onResume(Activity activity) { heard.add("resumed"); }
            public void onPause(Activity activity) { heard.add("paused"); }
            public void onActivityStopped(Activity activity) { heard.add("stopped"); }
            public void onActivitySaveInstanceState(Activity activity) { heard.add("saved"); }
            public void onActivityDestroyed(Activity activity) { heard.add("destroyed"); }
        });
        // The listener is added after launch, so it hears only the five dispatches here. They
        // yield seven callbacks in the exact order listed, and the resumed, paused and saved
        // callbacks are never heard.
        LifecycleManager.instance.dispatchCreate();
        LifecycleManager.instance.dispatchStart();
        LifecycleManager.instance.dispatchStop();
        LifecycleManager.instance.dispatchRestart();
        LifecycleManager.instance.dispatchDestroy();
        assertEquals(List.of("created", "started", "created", "started", "stopped", "started", "destroyed"), heard);
    }

    /**
     * Counts only messages that begin with the event name and a space, so an event whose name
     * merely starts with the same text is not counted.
     */
    private static int count(String event) {
        int n = 0;
        for (String message : Harness.logs("FirebaseAnalytics")) {
            if (message.startsWith(event + " ")) n++;
        }
        return n;
    }

    @Test
    public void absentSettingsReadAsTheirIds() {
        // A setting absent from the configuration reads as its own id through both accessors, so
        // the id string doubles as the value.
        assertEquals("10089", AppConfig.getSettingValue("10089"));
        assertEquals("10310", AppConfig.settingValue("10310"));
    }

    @Test
    public void aesCodecRoundTripsAndRejectsForeignText() throws Exception {
        // The sealed text must differ from the input and decrypt back to it exactly. Text not made
        // by encryptPayload must make decryptPayload throw instead of returning something.
        String sealed = AesCodec.encryptPayload("{\"a\":1}");
        assertNotEquals("{\"a\":1}", sealed);
        assertEquals("{\"a\":1}", AesCodec.decryptPayload(sealed));
        assertThrows(Exception.class, () -> AesCodec.decryptPayload("bm90IG91cnM="));
    }
}
