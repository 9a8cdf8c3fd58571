/*
 * Shared setup for the Robolectric tests. It starts the local backend once per JVM and replaces
 * the AttributionManager singleton with a new instance, so no state carries over between tests. It
 * then creates InitProvider the way Android does at app start and points the settings at the
 * backend. The pump helpers run the main looper against real time, and logs reads what was written
 * to the shadow log under a tag.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.attribution.AttributionManager;
import app.attribution.InitProvider;
import app.config.AppConfig;
import backend.GameBackend;
import org.cocos2dx.javascript.AppActivity;

/**
 * Starts the application as Android would, against the backend stand-in on loopback.
 */
public class Harness {
    /**
     * Static, so one server and its recorded state serve every test; tests reset what they rely
     * on, such as the country list.
     */
    public static final GameBackend backend = new GameBackend();
    private static String host;

    /** InitProvider as Android creates it, then the settings pointed at the backend. */
    public static void startApp() throws Exception {
        // The backend is started only once, and later calls reuse its host.
        if (host == null) {
            host = backend.start();
        }
        // The private constructor and the holder's static field are reached by reflection to swap
        // in a new singleton, and this happens before the provider is created.
        Constructor<AttributionManager> fresh = AttributionManager.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        Field instance = Class.forName("app.attribution.AttributionManager$InstanceHolder").getField("instance");
        instance.setAccessible(true);
        instance.set(null, fresh.newInstance());
        Robolectric.setupContentProvider(InitProvider.class, "app.game.initprovider");
        // Both hosts point at the backend, and the settings are set last, after the provider
        // exists.
        AppConfig.setSettings(new JSONObject().put("apiHost", host).put("altHost", host));
    }

    public static ActivityController<AppActivity> launch() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static boolean pumpUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // The deadline uses wall-clock time. Each round idles the looper, checks the condition and
        // sleeps 10 ms so background threads can post their results. The condition is checked only
        // after the looper has been idled.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    public static void pump(long millis) throws InterruptedException {
        // The condition never holds, so pump always runs for the full time.
        pumpUntil(() -> false, millis);
    }

    /** The messages a stand-in logged under its tag. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
