/*
 * Runs one long scripted session. A local backend serves config, orders and payment queries, the
 * app starts through its InitProvider and AppActivity, and the game's WcbpMaster calls are made in
 * order with their results printed. After each call, services prints the new lines under the
 * chosen log tags, using seenLogs to keep its place in the shared Robolectric log. Time passes
 * only through pump and pumpUntil, which idle the main looper in 10 ms steps, so work posted to it
 * runs before results are read.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.attribution.AttributionManager;
import app.attribution.InitProvider;
import app.config.AppConfig;
import app.net.RequestParams;
import backend.GameBackend;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.wcbp.WcbpMaster;

/**
 * The engine's part: starts the backend stand-in and the application as Android would, then makes
 * the game's calls one after another and prints each call, what it returned and what it did.
 * Started by the README's run command (mvn test -Pexample).
 */
@RunWith(RobolectricTestRunner.class)
public class GameWalkthrough {
    /**
     * Log tags whose lines are printed; lines under any other tag are skipped.
     */
    private static final String[] SERVICES = {"Kochava", "AppsFlyer", "FirebaseAnalytics", "Facebook", "PlayReview"};
    /**
     * Index in ShadowLog.getLogs of the first line not yet printed, so each line is shown once,
     * right after the call that produced it.
     */
    private int seenLogs;

    @Test
    public void walkthrough() throws Exception {
        GameBackend backend = new GameBackend();
        String host = backend.start();
        // Added before the app fetches its config, so the config reply lists US among the
        // attributed countries.
        backend.attributedCountries.add("US");
        // Each product the backend sells is published at 0.99 USD (990000 micros), so the goods
        // list has details for every configured product.
        for (String product : backend.products) {
            BillingClient.publish(new SkuDetails(new JSONObject().put("productId", product).put("price", "$0.99")
                    .put("price_amount_micros", 990000).put("price_currency_code", "USD").toString()));
        }
        say("backend stand-in at " + host);

        Robolectric.setupContentProvider(InitProvider.class, "app.game.initprovider");
        // apiHost and altHost are set after the provider is created and before the activity
        // starts, so the activity's requests go to the local backend.
        AppConfig.setSettings(new JSONObject().put("apiHost", host).put("altHost", host));
        say("InitProvider created");
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        say("AppActivity started; waiting for the start listener");
        // Waits up to 15 s for device info. Unlike the tests, nothing fails if the time runs out;
        // the walkthrough simply goes on.
        pumpUntil(() -> !RequestParams.getDeviceInfoJson().isEmpty(), 15000);
        services();

        call("getSdkBasicData", WcbpMaster.getSdkBasicData(""));
        call("getDeviceId", WcbpMaster.getDeviceId(""));
        call("getAppVersionName", WcbpMaster.getAppVersionName(""));
        call("isNetworkAvailable", WcbpMaster.isNetworkAvailable(""));
        WcbpMaster.wcbp_call("level_up|level|3|coins|120");
        // wcbp_call returns nothing, so the line is printed with an empty result, which still
        // lists the log lines the call produced.
        call("wcbp_call level_up|level|3|coins|120", "");

        call("fetchAndLoadAd", WcbpMaster.fetchAndLoadAd("banner|banner-unit|native|native-unit"));
        // Pumping 500 ms gives the ad loads time to finish before checkCache is read.
        pump(500);
        call("checkCache banner", WcbpMaster.checkCache("banner"));
        call("checkCache native", WcbpMaster.checkCache("native"));
        WcbpMaster.showBanner("{\"AlignTop\":0,\"name\":\"banner\"}");
        pump(300);
        // A shown banner appears as one more root window over the game.
        call("showBanner", "windows over the game: " + windows() + ", checkCache banner " + WcbpMaster.checkCache("banner"));
        WcbpMaster.hideBanner("banner");
        pump(500);
        call("hideBanner", "windows over the game: " + windows() + ", checkCache banner after reload " + WcbpMaster.checkCache("banner"));
        WcbpMaster.showManual("{\"AlignTop\":0,\"width\":320,\"height\":250,\"name\":\"native\"}");
        pump(300);
        // showManual shows its ad by starting an activity; its class name and UNIT extra are
        // printed.
        android.content.Intent shown = shadowOf(activity).getNextStartedActivity();
        call("showManual", "started " + (shown != null ? shown.getComponent().getClassName() + " for unit " + shown.getStringExtra("UNIT") : "nothing"));
        if (shown != null) {
            // If an activity was started, it is built and set up from that same intent so its
            // lifecycle runs as it would on a device.
            Robolectric.buildActivity(Class.forName("n.u.s.v.y").asSubclass(android.app.Activity.class), shown).setup();
        }
        WcbpMaster.hideManual("native");
        pump(500);
        call("hideManual", "checkCache native after reload " + WcbpMaster.checkCache("native"));

        call("getGPGoodsInfo", WcbpMaster.getGPGoodsInfo(""));
        // The message is printed as it arrives, still Base64-encoded. The 1500 ms pump lets the
        // order round-trip to the backend before the call line is printed.
        AttributionManager.getInstance().addDataListener("1", (success, message) ->
                say("  purchase listener: " + success + " " + message));
        pump(1500);
        call("addDataListener 1", "");
        // The backend answers every payment query as unpaid, so this listener reports false.
        AttributionManager.getInstance().fetchPayment("order-1", (success, message) ->
                say("  payment listener: " + success + " " + message));
        pump(1000);
        call("fetchPayment order-1", "");

        call("share", WcbpMaster.share(""));
        pump(300);
        say("  toast: " + ShadowToast.getTextOfLatestToast());
        call("JavaCopy", WcbpMaster.JavaCopy("invite-42"));
        pump(100);
        // JavaCopy puts the text on the clipboard and shows a toast; both are read after pumping.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        say("  clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText() + ", toast: " + ShadowToast.getTextOfLatestToast());
        call("showToast", WcbpMaster.showToast("Well played!"));
        pump(100);
        say("  toast: " + ShadowToast.getTextOfLatestToast());
        call("PlayVibrate", WcbpMaster.PlayVibrate("{\"time\":200,\"interval\":100,\"repeat\":-1}"));
        say("  vibrator: " + shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() + " ms");
        // Stopped only after every call that reaches the backend has been made.
        backend.stop();
        say("done");
    }

    /**
     * Root views known to WindowManagerGlobal: the activity's own window plus any shown over it.
     */
    private static int windows() {
        return android.view.WindowManagerGlobal.getInstance().getWindowViews().size();
    }

    private void services() {
        List<ShadowLog.LogItem> all = ShadowLog.getLogs();
        for (int i = seenLogs; i < all.size(); i++) {
            for (String service : SERVICES) {
                if (service.equals(all.get(i).tag)) {
                    say("  -> " + service + ": " + all.get(i).msg);
                }
            }
        }
        seenLogs = all.size();
    }

    private void call(String name, Object result) {
        say(name + " => " + result);
        services();
    }

    private static void say(String line) {
        System.out.println("[game] " + line);
    }

    private static void pump(long millis) throws InterruptedException {
        // The condition is never true, so this always waits the full time.
        pumpUntil(() -> false, millis);
    }

    /**
     * Idles the main looper and sleeps 10 ms per round until the condition holds or time runs out.
     * The sleep lets work on other threads, such as requests to the backend, finish and post
     * results back.
     */
    private static void pumpUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
