package app.config;

import org.json.JSONObject;

/**
 * The SDK's numbered settings. InitProvider parses encodedBlob (plain JSON in debuggable builds,
 * else through AesCodec) and hands it to setSettings. A setting that is absent reads as its own id.
 */
public class AppConfig {
    public static String encodedBlob = "{}";

    private static JSONObject settings = new JSONObject();
    private static String sessionKey = "";

    public static void setSettings(JSONObject values) {
        settings = values;
    }

    public static String getSettingValue(String id) {
        return settings.optString(id, id);
    }

    public static String settingValue(String id) {
        return getSettingValue(id);
    }

    public static void setSessionKey(String key) {
        sessionKey = key;
    }

    public static String getSessionKey() {
        return sessionKey;
    }

    /**
     * The backend's base address, ending in "/". Unset, it is no address and requests fail.
     */
    public static String getApiHost() {
        return getSettingValue("apiHost");
    }

    public static String getAltHost() {
        return getSettingValue("altHost");
    }
}
