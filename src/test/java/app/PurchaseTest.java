/*
 * Drives the in-app purchase path end to end under Robolectric. Each test starts the app through
 * Harness, asks AttributionManager for a commodity through buy, and checks three things: the
 * answer delivered to the listener, the windows added over the game, and the requests a local HTTP
 * server receives. The @Before step publishes product details to BillingClient before the app
 * starts. It then waits until device info has been gathered, so every test begins with a launched
 * activity and products on offer. Tests share the answers list and the BillingClient paying flag,
 * which @After puts back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.WindowManagerGlobal;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.attribution.AttributionManager;
import app.config.AppConfig;
import app.config.keys.ApiKeys;
import app.crypto.AesCodec;
import app.logger.LogDefaults;
import app.net.ApiEndpoints;
import app.net.RequestParams;
import app.overlay.SharedPrefs;
import org.cocos2dx.javascript.wcbp.WcbpMaster;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Holds one "success message" string per listener call, with the message already decoded.
     * Tests compare the whole list, so an extra or duplicate callback makes the equality checks
     * fail.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Three products are published, but only the configured ones are expected in the goods
        // list, and not_in_config checks that the extra one is left out. Each price is 1990000
        // micros, that is 1.99 USD, which the goods test reads back.
        for (String product : new String[]{"coins_100", "coins_500", "not_in_config"}) {
            BillingClient.publish(new SkuDetails(new JSONObject().put("productId", product).put("price", "$1.99")
                    .put("price_amount_micros", 1990000).put("price_currency_code", "USD").toString()));
        }
        Harness.startApp();
        Harness.launch();
        // A non-empty device info JSON is taken as the sign that startup has finished; a purchase
        // begun before that would race the startup work.
        assertTrue(Harness.pumpUntil(() -> !RequestParams.getDeviceInfoJson().isEmpty(), 5000));
    }

    @After
    public void unpaid() {
        // The paying flag stays in BillingClient from one test to the next. If a test leaves it
        // on, later purchases would be paid instead of ending cancelled.
        BillingClient.setPaying(false);
    }

    /**
     * Registers a listener for the commodity id and records each answer as "<success> <text>". The
     * message arrives Base64-encoded, so decoding with the same NO_WRAP flag gives readable text
     * such as "User canceled".
     */
    private void buy(String commodity) {
        AttributionManager.getInstance().addDataListener(commodity, (success, message) ->
                answers.add(success + " " + new String(Base64.decode(message, Base64.NO_WRAP))));
    }

    @Test
    public void purchaseGoesFromTheOrderToTheBillingFlowAndEndsUnpaid() throws Exception {
        // Counting root views before and after shows the purchase adds exactly one window over the
        // game and removes it when the flow ends.
        int windows = WindowManagerGlobal.getInstance().getWindowViews().size();
        buy("1");
        assertEquals(windows + 1, WindowManagerGlobal.getInstance().getWindowViews().size());
        assertTrue(Harness.pumpUntil(() -> !answers.isEmpty(), 5000));
        assertEquals(List.of("false User canceled"), answers);
        assertEquals(windows, WindowManagerGlobal.getInstance().getWindowViews().size());
    }

    @Test
    public void paidPurchaseReportsThePurchase() throws Exception {
        BillingClient.setPaying(true);
        // Commodity 2 maps to the second configured product, so the successful answer is JSON
        // carrying coins_500 as its productId.
        buy("2");
        assertTrue(Harness.pumpUntil(() -> !answers.isEmpty(), 5000));
        assertTrue(answers.get(0), answers.get(0).startsWith("true {") && answers.get(0).contains("\"productId\":\"coins_500\""));
    }

    @Test
    public void staleTokenIsRefreshedAndTheOrderSentAgain() throws Exception {
        // A token the server never issued is stored in the prefs. The purchase still ends in the
        // ordinary cancellation, so the order path must get a fresh token and send the order
        // again.
        SharedPrefs.putString(RuntimeEnvironment.getApplication(), ApiEndpoints.prefsName, ApiKeys.KEY_TOKEN, "stale");
        buy("1");
        assertTrue(Harness.pumpUntil(() -> !answers.isEmpty(), 5000));
        assertEquals(List.of("false User canceled"), answers);

        // A server that refuses every token, then one whose answers can't be read: one result each.
        AtomicInteger requests = new AtomicInteger();
        // The reply is encrypted with AesCodec in the form the app reads, and holds 406 under the
        // key settingValue gives for that id. The one-element array lets the handler lambda pick
        // up the reply changed later in the test.
        String[] reply = {AesCodec.encryptPayload(new JSONObject().put(AppConfig.settingValue("10099"), 406).toString())};
        // Port 0 lets the system pick a free port, which getAddress reads back when apiHost is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            // From here on, every request the app makes goes to this local server.
            AppConfig.setSettings(new JSONObject().put("apiHost", "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
            answers.clear();
            buy("1");
            assertTrue(Harness.pumpUntil(() -> !answers.isEmpty(), 5000));
            assertEquals(List.of("false pre purchase not finish create:false msg: ERROR_REQUEST"), answers);
            // The server answers every request the same way, so a count of exactly 3 shows the
            // order path stops after a fixed number of attempts and reports ERROR_REQUEST once.
            assertEquals(3, requests.get());

            // Plain text cannot be decrypted or parsed as JSON, so this purchase must end in
            // ERROR_JSON_PARSE.
            reply[0] = "unreadable";
            answers.clear();
            buy("1");
            assertTrue(Harness.pumpUntil(() -> !answers.isEmpty(), 5000));
            // Pumping a little longer after the first answer gives a second callback time to
            // arrive, so the one-element list check also rules out a duplicate.
            Harness.pump(200);
            assertEquals(List.of("false pre purchase not finish create:false msg: ERROR_JSON_PARSE"), answers);
            // The missing-listener message must not be logged either: the one answer has to reach
            // the listener that buy registered.
            assertFalse(Harness.logs(LogDefaults.TAG).toString().contains("grantedGoodsListener is null"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void invalidIdsAndABusyPurchaseFailAtOnce() {
        // Nothing is pumped here, so each rejection must be reported synchronously. An empty id
        // and a non-numeric id fail at once. Purchase 1 has not answered yet, so purchase 2 is
        // refused as not finished; purchase 1 itself adds nothing to the list.
        buy("");
        buy("12a");
        buy("1");
        buy("2");
        assertEquals(List.of("false productId is empty", "false commodityId NumberFormatException",
                "false pre purchase not finish "), answers);
    }

    @Test
    public void goodsListHoldsTheConfiguredProducts() throws Exception {
        // The result is JSON array text; of the three published products only the two configured
        // ones are listed, each with its price details.
        JSONArray goods = new JSONArray(WcbpMaster.getGPGoodsInfo(""));
        assertEquals(2, goods.length());
        assertFalse(goods.toString().contains("not_in_config"));
        JSONObject first = goods.getJSONObject(0);
        assertTrue(first.getString("productId").startsWith("coins_"));
        assertEquals(1990000, first.getLong("price_amount_micros"));
        assertEquals("USD", first.getString("price_currency_code"));
    }

    @Test
    public void paymentQueryReportsUnpaid() throws Exception {
        List<String> results = new ArrayList<>();
        // Unlike buy, the message is recorded as given, not Base64-decoded, so the raw JSON of the
        // unpaid answer can be searched.
        AttributionManager.getInstance().fetchPayment("order-9", (success, message) -> results.add(success + " " + message));
        assertTrue(Harness.pumpUntil(() -> !results.isEmpty(), 5000));
        assertTrue(results.get(0), results.get(0).startsWith("false {") && results.get(0).contains("\"bizCode\":\"4000\"")
                && results.get(0).contains("\"orderId\":\"order-9\""));
        // The failed query must also be tracked, as a line under the FirebaseAnalytics tag that
        // starts with that event name and carries the failure text.
        assertTrue(Harness.logs("FirebaseAnalytics").stream().anyMatch(m -> m.startsWith("10403 ") && m.contains("faild")));
    }
}
