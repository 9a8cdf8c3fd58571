/*
 * Robolectric tests of start-up attribution and of the install reporters. The attribution tests
 * set the backend's country list, restart the app through Harness and wait for AppActivity to log
 * the start outcome. They then check the campaign and media source stored in shared preferences
 * and in the device info JSON. The cases are a first run and a restored run, Kochava data received
 * with no listed country, a network timeout and a failed configuration load. The last test checks
 * what the reporters write to a property file, including day counting across a clock change.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.analytics2.InstallDateReporter;
import app.analytics2.InstallDaysReporter;
import app.analytics2.UserReporter;
import app.analytics2.VersionReporter;
import app.config.AppConfig;
import app.config.keys.ApiKeys;
import app.net.ApiEndpoints;
import app.net.RequestParams;
import app.overlay.ByteCodec;
import app.overlay.FileUtils;
import app.overlay.PropertyFiles;
import app.overlay.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    private Context context;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // The backend is static and shared by all tests, so its country list is emptied before
        // each one.
        Harness.backend.attributedCountries.clear();
        Harness.startApp();
    }

    private static String stored(String key) {
        return SharedPrefs.getString(RuntimeEnvironment.getApplication(), ApiEndpoints.prefsName, key);
    }

    @Test
    public void firstRunCallsTheListenerOnceAndStoresTheChosenSourceSecondRunRestores() throws Exception {
        // With US listed, the first run stores Organic as the campaign and puts it in the device
        // info under key 10043.
        Harness.backend.attributedCountries.add("US");
        Harness.launch();
        assertTrue(Harness.pumpUntil(() -> !Harness.logs("AppActivity").isEmpty(), 5000));
        // The extra pumping gives a second listener call time to appear, which the single-entry
        // log check below rules out.
        Harness.pump(300);
        // The logged payload is the device info JSON encoded by ByteCodec, so the success call
        // carries the same data the app holds.
        String payload = ByteCodec.getInstance().encode(RequestParams.getDeviceInfoJson().getBytes());
        assertEquals("[start: true " + payload + "]", Harness.logs("AppActivity").toString());
        assertEquals("Organic", stored(ApiEndpoints.campaignIdKey));
        assertTrue(RequestParams.getDeviceInfoJson().contains("\"10043\":\"Organic\""));

        // A campaign written before the second start must be read back rather than chosen again,
        // and the Facebook SDK must be initialised with the backend's key.
        SharedPrefs.putString(context, ApiEndpoints.prefsName, ApiEndpoints.campaignIdKey, "restored-campaign");
        Harness.startApp();
        Harness.launch();
        // The shadow log keeps messages across the restart within one test, so the second outcome
        // makes two entries.
        assertTrue(Harness.pumpUntil(() -> Harness.logs("AppActivity").size() == 2, 5000));
        assertTrue(RequestParams.getDeviceInfoJson().contains("\"10043\":\"restored-campaign\""));
        assertTrue(Harness.logs("Facebook").contains("sdk initialised for " + Harness.backend.facebookKey));
    }

    @Test
    public void kochavaAttributionIsStoredOutsideTheListedCountries() throws Exception {
        Harness.launch();
        assertTrue(Harness.pumpUntil(() -> !Harness.logs("AppActivity").isEmpty(), 5000));
        // With no country listed, the campaign and media source take the bracketed forms checked
        // here instead of plain Organic.
        assertEquals("[]", stored(ApiEndpoints.campaignIdKey));
        assertEquals("[][Organic]", stored(ApiEndpoints.mediaSourceKey));

        // Clearing the preferences before restarting makes the next launch decide attribution
        // again.
        context.getSharedPreferences(ApiEndpoints.prefsName, Context.MODE_PRIVATE).edit().clear().commit();
        Harness.startApp();
        shadowOf(Looper.getMainLooper()).idle();
        // The Kochava Tracker keeps its listener inside a private static configuration, so
        // reflection is used to deliver an attribution update the way the SDK would.
        Field configuration = Tracker.class.getDeclaredField("configuration");
        Field listener = Tracker.Configuration.class.getDeclaredField("listener");
        configuration.setAccessible(true);
        listener.setAccessible(true);
        ((AttributionUpdateListener) listener.get(configuration.get(null))).onAttributionUpdated(
                new JSONObject().put("network", "Google Ads").put("install_network", "Google Ads").toString());
        Harness.launch();
        assertTrue(Harness.pumpUntil(() -> Harness.logs("AppActivity").size() == 2, 5000));
        // The stored media source now holds network and install_network, each in brackets.
        assertEquals("[Google Ads][Google Ads]", stored(ApiEndpoints.mediaSourceKey));
    }

    @Test
    public void timeoutReleasesTheListenerWithoutStoring() throws Exception {
        Harness.backend.attributedCountries.add("US");
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected network makes start wait until its timeout instead of finishing.
        shadowOf(network.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        Harness.startApp();
        Harness.launch();
        Harness.pump(1000);
        // After one second of pumping, the listener still has not been called.
        assertTrue(Harness.logs("AppActivity").isEmpty());
        // Ten virtual seconds later it has been called once, and no campaign was stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, Harness.logs("AppActivity").size());
        assertFalse(SharedPrefs.contains(context, ApiEndpoints.prefsName, ApiEndpoints.campaignIdKey));
    }

    @Test
    public void failedConfigLoadNeverCallsTheListener() throws Exception {
        // Settings without hosts make the config load fail. Even 11 virtual seconds later, past
        // the ten the previous test needed, the listener is never called.
        AppConfig.setSettings(new JSONObject());
        Harness.launch();
        Harness.pump(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(Harness.logs("AppActivity").isEmpty());
    }

    @Test
    public void reportersKeepFirstValuesCountDaysAndTellNewUsers() {
        // All reporters write to one property file in the cache directory, each under its own sub
        // key.
        String path = FileUtils.getCacheDirectory(context).getAbsolutePath() + ApiKeys.KEY_A;
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        new InstallDateReporter().report(context);
        new VersionReporter().report(context);
        new UserReporter().report(context);
        // On the first run the install date is today, the version is the app's and the user is
        // marked as new with 1.
        assertEquals(today, PropertyFiles.readValue(path, ApiKeys.ApiSubKeys.SUB_KEY_A));
        assertEquals("1.0.1", PropertyFiles.readValue(path, ApiKeys.ApiSubKeys.SUB_KEY_B));
        assertEquals("1", PropertyFiles.readValue(path, ApiKeys.ApiSubKeys.SUB_KEY_D));

        // 86400000 ms is one day. An install date ten days back and an older version show that the
        // reporters keep their first values.
        String tenDaysAgo = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() - 10 * 86400000L));
        PropertyFiles.writeValue(path, ApiKeys.ApiSubKeys.SUB_KEY_A, tenDaysAgo);
        PropertyFiles.writeValue(path, ApiKeys.ApiSubKeys.SUB_KEY_B, "0.9");
        new InstallDateReporter().report(context);
        new VersionReporter().report(context);
        new UserReporter().report(context);
        new InstallDaysReporter().report(context);
        assertEquals(tenDaysAgo, PropertyFiles.readValue(path, ApiKeys.ApiSubKeys.SUB_KEY_A));
        assertEquals("0.9", PropertyFiles.readValue(path, ApiKeys.ApiSubKeys.SUB_KEY_B));
        // With the install ten days old, the user is no longer new and the day count is 10.
        assertEquals("0", PropertyFiles.readValue(path, ApiKeys.ApiSubKeys.SUB_KEY_D));
        assertEquals("10", PropertyFiles.readValue(path, ApiKeys.ApiSubKeys.SUB_KEY_E));

        // Clocks go forward an hour five days ago, in a zone of the test's own.
        TimeZone zone = TimeZone.getDefault();
        LocalDate start = LocalDate.now().minusDays(5);
        LocalDate end = LocalDate.now().plusDays(5);
        // SimpleTimeZone months are zero-based, hence the minus 1, and a day-of-week of 0 means
        // the exact day of the month. Both changes happen at 7200000 ms, two hours after midnight,
        // with a zero raw offset. The ten days counted therefore include one 23-hour day, and the
        // count must still come out as 10.
        TimeZone.setDefault(new SimpleTimeZone(0, "daylight-test", start.getMonthValue() - 1, start.getDayOfMonth(), 0, 7200000,
                end.getMonthValue() - 1, end.getDayOfMonth(), 0, 7200000));
        try {
            // Today is read as a local date in the new zone, so the install date written is
            // exactly ten calendar days back there.
            LocalDate local = LocalDate.parse(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), DateTimeFormatter.BASIC_ISO_DATE);
            PropertyFiles.writeValue(path, ApiKeys.ApiSubKeys.SUB_KEY_A, local.minusDays(10).format(DateTimeFormatter.BASIC_ISO_DATE));
            new InstallDaysReporter().report(context);
            assertEquals("10", PropertyFiles.readValue(path, ApiKeys.ApiSubKeys.SUB_KEY_E));
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone);
        }
    }
}
