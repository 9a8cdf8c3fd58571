/*
 * Robolectric tests of how game events and callbacks pass through AttributionManager. An event is
 * a pipe-separated string: a name followed by key and value pairs. The tests check which analytics
 * services log each kind of event and that an event with a key missing its value is refused. They
 * also check how callbacks and status listeners are delivered and counted in analytics.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.attribution.AttributionManager;
import app.callbacks.StatusListener;
import org.cocos2dx.javascript.wcbp.WcbpMaster;

@RunWith(RobolectricTestRunner.class)
public class GameEventsTest {

    @Before
    public void start() throws Exception {
        Harness.startApp();
    }

    @Test
    public void scriptEventsReachKochavaWithTheirValues() {
        // wcbp_call takes the Kochava path: a bare name is logged with a trailing space, and key
        // and value pairs are logged as a map.
        WcbpMaster.wcbp_call("opened");
        WcbpMaster.wcbp_call("buy|sku|x1|price|9");
        List<String> sent = Harness.logs("Kochava");
        assertTrue(sent.contains("opened "));
        assertTrue(sent.stream().anyMatch(m -> m.startsWith("buy {") && m.contains("sku=x1") && m.contains("price=9")));
    }

    @Test
    public void sendEventReachesAnalyticsAndAppsFlyer() {
        // sendEvent goes to analytics and AppsFlyer but not to Kochava, unlike dispatchEvent with
        // the flag set.
        assertTrue(AttributionManager.getInstance().sendEvent("buy|sku|x1"));
        assertTrue(Harness.logs("FirebaseAnalytics").contains("buy Bundle[{sku=x1}]"));
        assertTrue(Harness.logs("AppsFlyer").contains("buy {sku=x1}"));
        assertTrue(Harness.logs("Kochava").isEmpty());
    }

    @Test
    public void malformedEventsAreDropped() {
        // A key without a value makes the whole event refused, so nothing is sent.
        assertFalse(AttributionManager.getInstance().dispatchEvent("buy|sku|x1|price", true));
        assertFalse(Harness.logs("Kochava").toString().contains("buy"));
        // Separators alone, with no name, are refused as well.
        assertFalse(AttributionManager.getInstance().dispatchEvent("|||", true));
    }

    @Test
    public void callbacksReachTheGameAndOutcomesAreTracked() {
        List<String> received = new ArrayList<>();
        AttributionManager.getInstance().setCallback(received::add);
        // Passing null after a real callback leaves the earlier one in place, so notifyCallback
        // still reaches it.
        AttributionManager.getInstance().setCallback(null);
        AttributionManager.getInstance().notifyCallback("reward");
        assertEquals(List.of("reward"), received);

        List<String> statuses = new ArrayList<>();
        AttributionManager.getInstance().addListener(new StatusListener() {
            @Override
            public void onSuccess(boolean success, String result) {
                statuses.add("success " + success + " " + result);
            }

            @Override
            public void onFailure(boolean success, String error) {
                statuses.add("failure " + success + " " + error);
            }
        });
        // notifyCallbacks reaches the listener's onFailure with the message and logs EVENT_RESULT
        // with state 0 and code 7.
        AttributionManager.getInstance().notifyCallbacks(false, 7, "boom");
        AttributionManager.getInstance().notifyListeners(true, "ok");
        // This third notification is not delivered, so the list holds only the two entries checked
        // below.
        AttributionManager.getInstance().notifyListeners(false, "lost");
        assertEquals(List.of("failure false boom", "success true ok"), statuses);
        assertTrue(Harness.logs("FirebaseAnalytics").stream().anyMatch(m -> m.startsWith("EVENT_RESULT ")
                && m.contains("KEY_STATE=0") && m.contains("KEY_CODE=7") && m.contains("KEY_MESSAGE=boom")));
    }
}
