// Stand-in for the Facebook SDK's app events: logs the app's activation.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;

public class AppEventsLogger {
    public static void activateApp(Context context) {
        // Only logs; the SDK records an activation event.
        if (FacebookSdk.isInitialized()) {
            Log.i("Facebook", "app activated: " + context.getPackageName());
        }
    }
}
