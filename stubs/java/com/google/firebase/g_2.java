// Stand-in for Firebase's app initialisation: remembers the application context.
package com.google.firebase;

import android.content.Context;

public class g_2 {
    private static Context app;

    public static void e(Context context) {
        app = context.getApplicationContext();
    }

    public static Context app() {
        return app;
    }
}
