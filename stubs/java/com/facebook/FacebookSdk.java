// Stand-in for the Facebook SDK's set-up: keeps the app id and the initialised flag.
package com.facebook;

import android.content.Context;
import android.util.Log;

public class FacebookSdk {
    private static String applicationId;
    private static boolean initialized;

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void sdkInitialize(Context context) {
        initialized = applicationId != null;
        Log.i("Facebook", "sdk initialised for " + applicationId);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
