package app.overlay;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named preference files. Getters default to "", false and 0.
 */
public class SharedPrefs {

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String name, String key) {
        return prefs(context, name).getString(key, "");
    }

    public static void putString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static boolean contains(Context context, String name, String key) {
        return prefs(context, name).contains(key);
    }

    public static boolean getBoolean(Context context, String name, String key) {
        return getBooleanOr(context, name, key, false);
    }

    public static boolean getBooleanOr(Context context, String name, String key, boolean defaultValue) {
        return prefs(context, name).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String name, String key) {
        return getIntOr(context, name, key, 0);
    }

    public static int getIntOr(Context context, String name, String key, int defaultValue) {
        return prefs(context, name).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String name, String key, int value) {
        prefs(context, name).edit().putInt(key, value).apply();
    }
}
