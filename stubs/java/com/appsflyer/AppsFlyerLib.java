// Stand-in for the AppsFlyer SDK: logs events under the tag "AppsFlyer" and, once started, gives
// the conversion listener the install's attribution: organic, as the install has no campaign. With
// no network the conversion data fails, as it would.
package com.appsflyer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private final Handler main = new Handler(Looper.getMainLooper());
    private AppsFlyerConversionListener listener;
    private Map<String, Object> additionalData = new HashMap<>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * Ignored here; the SDK turns its debug logging on or off by it.
     */
    public void setDebugLog(boolean debug) {
    }

    public void setAdditionalData(Map<String, Object> data) {
        additionalData = data;
    }

    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
    }

    public void setCustomerIdAndLogSession(String customerId, Context context) {
        additionalData.put("customer_user_id", customerId);
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener requestListener) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        final AppsFlyerConversionListener conversion = listener;
        main.post(() -> {
            if (!online) {
                requestListener.onError(-1, "no network");
                if (conversion != null) conversion.onConversionDataFail("no network");
                return;
            }
            requestListener.onSuccess();
            if (conversion != null) {
                Map<String, Object> data = new HashMap<>(additionalData);
                data.put("af_status", "Organic");
                data.put("is_first_launch", true);
                conversion.onConversionDataSuccess(data);
            }
        });
    }

    public void unregisterConversionListener() {
        listener = null;
    }

    /**
     * Only logs on the device, where the SDK sends the event to AppsFlyer.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        Log.i("AppsFlyer", eventName + " " + values);
    }
}
