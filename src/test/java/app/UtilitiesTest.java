/*
 * Tests the game-facing helper calls on WcbpMaster and a few Android components: the review prompt
 * and its cap, JSON-driven vibration, opening links and the store, runtime permission requests and
 * push messages. Each test starts the app and keeps the launched AppActivity. It then makes the
 * call, pumps the main looper through Harness, and reads the outcome from Robolectric shadows or
 * the per-tag logs.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Vibrator;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import app.logger.LogDefaults;
import app.main.PermissionActivity;
import app.net.ApiEndpoints;
import app.net.RequestParams;
import app.overlay.SharedPrefs;
import app.push.MessagingService;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.wcbp.WcbpMaster;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /**
     * The launched activity. Its shadow records started intents, and as a context it reaches the
     * prefs, the package manager and system services.
     */
    private AppActivity game;

    @Before
    public void start() throws Exception {
        Harness.startApp();
        game = Harness.launch().get();
    }

    @Test
    public void reviewPromptShowsUnderTheCapOnly() throws Exception {
        // With the cap stored as 2 and no store package installed, share only shows a toast saying
        // the store app is missing.
        SharedPrefs.putInt(game, ApiEndpoints.prefsName, ApiEndpoints.reviewCapKey, 2);
        WcbpMaster.share("");
        Harness.pump(200);
        assertEquals("Play Store app is not installed", ShadowToast.getTextOfLatestToast());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing a package named com.android.vending is enough for the code to treat the Play
        // Store as present.
        shadowOf(game.getPackageManager()).installPackage(store);
        WcbpMaster.share("");
        Harness.pump(200);
        // The first share with the store present prompts, logged once under PlayReview. The second
        // share adds no line, and the stored count ends at 2 (3 minus the 1 in the check), equal
        // to the cap.
        assertEquals(1, Harness.logs("PlayReview").size());
        WcbpMaster.share("");
        Harness.pump(200);
        assertEquals(1, Harness.logs("PlayReview").size());
        assertEquals(3, SharedPrefs.getInt(game, ApiEndpoints.prefsName, ApiEndpoints.reviewCountKey) + 1);
    }

    @Test
    public void playVibrateFollowsTheJson() {
        ShadowVibrator vibrator = shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE));
        // With repeat -1 the device vibrates once for the given time, 200 ms. With repeat 3 the
        // pattern starts with a 0 ms delay and then alternates time and interval: 100 on, 50 off,
        // 100, 50, 100, giving three pulses.
        WcbpMaster.PlayVibrate("{\"time\":200,\"interval\":100,\"repeat\":-1}");
        assertEquals(200, vibrator.getMilliseconds());
        WcbpMaster.PlayVibrate("{\"time\":100,\"interval\":50,\"repeat\":3}");
        assertArrayEquals(new long[]{0, 100, 50, 100, 50, 100}, vibrator.getPattern());
        // JSON with only a time, and text that is not JSON, must leave the recorded pattern as it
        // was; the milliseconds expected afterwards are 400.
        WcbpMaster.PlayVibrate("{\"time\":300}");
        WcbpMaster.PlayVibrate("not json");
        assertArrayEquals(new long[]{0, 100, 50, 100, 50, 100}, vibrator.getPattern());
        assertEquals(400, vibrator.getMilliseconds());
    }

    @Test
    public void showUrlAndOpenGoogleStartViewIntents() throws Exception {
        // A null url returns false and starts nothing.
        assertFalse(WcbpMaster.showURL(null));
        Harness.pump(50);
        assertNull(shadowOf(game).getNextStartedActivity());
        WcbpMaster.showURL("https://example.org/page");
        WcbpMaster.openGoogle("market://details?id=app.game");
        Harness.pump(50);
        // getNextStartedActivity hands back intents in the order they were started, so the store
        // intent was started first even though openGoogle was called second.
        Intent store = shadowOf(game).getNextStartedActivity();
        // openGoogle aims its intent at the Play Store package, while showURL leaves the package
        // unset so any app that handles VIEW for the url can open it.
        assertEquals("com.android.vending", store.getPackage());
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/page", view.getDataString());
        assertNull(view.getPackage());

        // checkActivities(true) makes starting an intent that no activity resolves throw, as on a
        // device. Both calls must then start nothing and keep the error from escaping into the
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WcbpMaster.showURL("nohandler://page");
        WcbpMaster.openGoogle("market://details?id=app.game");
        Harness.pump(50);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void permissionScreenAsksOnlyForWhatIsMissing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Location is already granted, so only the two storage permissions are requested, in this
        // order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionActivity granted = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Once all three permissions are granted, the screen requests nothing.
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void pushMessagesAndTokensAreLogged() throws Exception {
        // Startup must be finished before the service is created, since the last check looks for
        // the messaging token line.
        assertTrue(Harness.pumpUntil(() -> !RequestParams.getDeviceInfoJson().isEmpty(), 5000));
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(new RemoteMessage("sender-7"));
        service.onNewToken("token-8");
        // A received message is logged as 1001 directly followed by the sender id, and a new token
        // as 1002 directly followed by the token, with no separator.
        assertTrue(Harness.logs(LogDefaults.TAG).contains("1001sender-7"));
        assertTrue(Harness.logs(LogDefaults.TAG).contains("1002token-8"));
        assertTrue(Harness.logs(LogDefaults.TAG).stream().anyMatch(m -> m.matches(" messaging token:[0-9a-f]{32}")));
    }
}
