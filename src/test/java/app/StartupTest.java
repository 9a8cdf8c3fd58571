package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.attribution.AttributionManager;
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
        assertSame(controller.get(), AppActivity.myApp);
        assertSame(controller.get(), AttributionManager.getInstance().getActivity());
        assertSame(controller.get(), LifecycleManager.activity);
    }

    @Test
    public void eventsAreRoutedByTheKochavaFlag() {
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
        assertEquals(1, count(TrackingKeys.buildKey));
        controller.configurationChange();
        assertEquals(1, count(TrackingKeys.buildKey));
        assertEquals(0, count(TrackingKeys.widthKey));
        controller.pause().stop();
        assertEquals(1, count(TrackingKeys.widthKey));
        assertTrue(count(TrackingKeys.yieldKey) >= 1);
    }

    private static int count(String event) {
        int n = 0;
        for (String message : Harness.logs("FirebaseAnalytics")) {
            if (message.startsWith(event + " ")) n++;
        }
        return n;
    }

    @Test
    public void absentSettingsReadAsTheirIds() {
        assertEquals("10089", AppConfig.getSettingValue("10089"));
        assertEquals("10310", AppConfig.settingValue("10310"));
    }

    @Test
    public void aesCodecRoundTripsAndRejectsForeignText() throws Exception {
        String sealed = AesCodec.encryptPayload("{\"a\":1}");
        assertNotEquals("{\"a\":1}", sealed);
        assertEquals("{\"a\":1}", AesCodec.decryptPayload(sealed));
        assertThrows(Exception.class, () -> AesCodec.decryptPayload("bm90IG91cnM="));
    }
}
