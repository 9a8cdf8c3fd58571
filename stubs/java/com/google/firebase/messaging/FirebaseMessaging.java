// Stand-in for Firebase Cloud Messaging: the push token is made once per installation.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        if (FirebaseApp.app() == null) {
            return new Task<>(null, new IllegalStateException("Firebase is not initialised"));
        }
        SharedPreferences prefs = FirebaseApp.app().getSharedPreferences("fcm", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            // FCM gets the token from its servers; this stub makes a random 32-character hex
            // string.
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return new Task<>(token, null);
    }
}
