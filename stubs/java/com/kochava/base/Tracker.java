// Stand-in for the Kochava SDK: sends events by logging them under the tag "Kochava", and
// attributes the install, which has no campaign, as organic.
package com.kochava.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Tracker {
    private static Configuration configuration;

    public static class Configuration {
        private String appGuid = "";
        private AttributionUpdateListener listener;

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setAttributionUpdateListener(AttributionUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The level is ignored here; the Kochava SDK sets its log output by it.
         */
        public Configuration setLogLevel(int level) {
            return this;
        }
    }

    public static void configure(Configuration config) {
        configuration = config;
        if (config.listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    config.listener.onAttributionUpdated(new JSONObject()
                            .put("install_network", "Organic").put("tier", "").put("campaign", "").toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    public static void sendEvent(String name, String data) {
        Log.i("Kochava", name + " " + data + (configuration == null ? " (not configured)" : ""));
    }
}
