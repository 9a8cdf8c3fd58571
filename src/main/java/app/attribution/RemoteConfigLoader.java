package app.attribution;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callbacks.LifecycleManager;
import app.net.ApiEndpoints;
import app.net.LogUploader;
import app.net.ParamKeys;
import app.overlay.DeviceInfo;
import app.overlay.SharedPrefs;

/**
 * Loads the remote config through LogUploader's config request (which keeps the token) and caches
 * the answer's app info. The config's country list decides the attribution source.
 */
public class RemoteConfigLoader extends LogUploader {
    public static final String facebookKey = ParamKeys.keyFacebookKey;
    private static final String CACHE_KEY = ParamKeys.keyAppInfo;
    private static boolean answered;

    public interface ConfigCallback {
        void onResult(boolean success, String message, MatchState matchState);
    }

    public static void loadConfig(final Context context, final ConfigCallback callback) {
        answered = false;
        requestConfig(context, new DoneCallback() {
            @Override
            public void onComplete() {
                if (!answered) {
                    callback.onResult(false, ApiEndpoints.getConfigUrl(), null);
                    return;
                }
                MatchState matchState = new MatchState();
                matchState.setTarget(DeviceInfo.getCountryCode(context));
                JSONArray countries = appInfo(context).optJSONArray(ParamKeys.keyCountry);
                for (int i = 0; countries != null && i < countries.length(); i++) {
                    matchState.matches(countries.optString(i));
                }
                callback.onResult(true, "", matchState);
            }
        });
    }

    /**
     * Called by the config request with the answer's data object.
     */
    public static void cacheConfig(Context context, JSONObject data) {
        JSONObject appInfo = data.optJSONObject(ParamKeys.keyAppInfo);
        SharedPrefs.putString(context, ApiEndpoints.prefsName, CACHE_KEY, appInfo != null ? appInfo.toString() : "{}");
        answered = true;
    }

    private static JSONObject appInfo(Context context) {
        try {
            return new JSONObject(SharedPrefs.getString(context, ApiEndpoints.prefsName, CACHE_KEY));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static String getValue(String key) {
        return appInfo(LifecycleManager.appContext).optString(key, "");
    }

    public static void initCache(Context context) {
        SharedPrefs.putString(context, ApiEndpoints.prefsName, CACHE_KEY, "");
    }
}
