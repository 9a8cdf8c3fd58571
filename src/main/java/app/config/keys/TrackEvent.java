package app.config.keys;

/**
 * Event names and keys of the AppsFlyer outcome events.
 */
public class TrackEvent {
    public static final String AF_APPSFLYER_ERROR = "AF_APPSFLYER_ERROR";
    public static final String AF_APPSFLYER_ERROR_PARAM1 = "AF_APPSFLYER_ERROR_PARAM1";
    public static final String SDK_INIT_SUCCESS = "SDK_INIT_SUCCESS";
    public static final String SDK_INIT_SUCCESS_PARAM1 = "SDK_INIT_SUCCESS_PARAM1";
}
