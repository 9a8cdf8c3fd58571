/*
 * Holds the server URLs, the preference names and keys, and the response-code checks used by the
 * networking classes. Every string comes from settingValue when the class initializes, while each
 * URL getter joins an AppConfig host with a configured path at call time.
 */
package app.net;

import static app.config.AppConfig.settingValue;

import org.json.JSONObject;

import app.config.AppConfig;

/**
 * 接口配置文件
 */
public final class ApiEndpoints {
    public static String appTag = settingValue("10084");

    static {
        settingValue("10085");
    }

    public static String prefsName = settingValue("10086");

    static {
        settingValue("10087");
    }

    public static String cacheVersionKey = settingValue("10088");
    public static String campaignIdKey = settingValue("10089");
    public static String mediaSourceKey = settingValue("10090");
    public static String authTokenKey = settingValue("10091");
    public static String orderIdKey = settingValue("10092");
    public static String reportIdKey = settingValue("10093");
    public static String reviewCapKey = settingValue("10094");
    public static String reviewCountKey = settingValue("10095");
    public static String keyTimeout = settingValue("10407");
    public static String logPrefsName = settingValue("10096");
    public static String logEnabledKey = settingValue("10097");
    public static String logLevelKey = settingValue("10098");
    /**
     * Both codes are public and mutable. isSuccess compares against this value, and LogUploader's
     * upload check compares against its text form, "200".
     */
    public static int SUCCESS_CODE = 200;
    public static int UNAUTHORIZED_CODE = 406;

    /**
     * The code field is read with optInt, which yields 0 when the field is missing or not numeric,
     * so a null or codeless object returns false.
     */
    public static boolean isUnauthorized(JSONObject jsonObject) {
        if (jsonObject != null) {
            int code = jsonObject.optInt(settingValue("10099"));
            if (code == UNAUTHORIZED_CODE) {
                return true;
            }
        }
        return false;
    }

    /**
     * The host and path are joined by plain concatenation, so any separator must come from one of
     * the two values. The host is read on every call.
     */
    public static String getConfigUrl() {
        return AppConfig.getApiHost() + settingValue("10079");
    }

    /**
     * The only URL built on the alternate host instead of the API host.
     */
    public static String getPayUrl() {
        return AppConfig.getAltHost() + settingValue("10082");
    }

    public static String getApiUrl() {
        return AppConfig.getApiHost() + settingValue("10080");
    }

    public static String getLogUrl() {
        return AppConfig.getApiHost() + settingValue("10081");
    }

    public static boolean isSuccess(JSONObject jsonObject) {
        if (jsonObject != null) {
            int code = jsonObject.optInt(settingValue("10099"));
            if (code == SUCCESS_CODE) {
                return true;
            }
        }
        return false;
    }
}
