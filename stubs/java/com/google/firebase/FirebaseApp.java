// Stand-in for Firebase's app initialisation: remembers the application context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static Context app;

    public static void initializeApp(Context context) {
        app = context.getApplicationContext();
    }

    public static Context app() {
        return app;
    }
}
