// Stand-in for the Facebook SDK's app events: logs the app's activation.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import com.facebook.g_2;

public class x_2 {
    public static void g(Context context) {
        if (g_2.isInitialized()) {
            Log.i("Facebook", "app activated: " + context.getPackageName());
        }
    }
}
