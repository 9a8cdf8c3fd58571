// Stand-in for SafeDK's ad-click detection: records the intent that an ad click opens.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "click from " + sdkPackage + ": " + intent.getData());
    }
}
