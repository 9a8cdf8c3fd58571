/*
 * Saves attribution values in one preferences file, reports them as tracking events, and copies
 * them into the static RequestParams fields that other code reads. storeAttribution takes values
 * from an attribution map, persists five of them through storeValue, emits four events and then
 * sets RequestParams. restoreFromCache later refills the same five RequestParams fields from
 * preferences through loadValue. migrateCacheVersion keeps a version string in the same
 * preferences file.
 */
package app.callbacks;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import app.config.AppConfig;
import app.config.keys.EventTracker;
import app.config.keys.TrackingKeys;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.net.ApiEndpoints;
import app.net.RequestParams;
import app.overlay.SharedPrefs;

/**
 * Persists attribution values under ApiEndpoints.prefsName preferences and mirrors them into
 * RequestParams.
 */
public class AttributionCache {
    /**
     * Empty values are logged and skipped rather than written, so an earlier non-empty value under
     * the same key stays in place; a null value throws NullPointerException at isEmpty.
     */
    public static void storeValue(Context context, String key, String value) {
        if (!value.isEmpty()) {
            SharedPrefs.putString(context, ApiEndpoints.prefsName, key, value);
            LogFacade.logObject(LogDefaults.TAG + AppConfig.getSettingValue("10149"), String.format(AppConfig.getSettingValue("10150"), key, value));
        } else {
            LogFacade.logObject(LogDefaults.TAG + AppConfig.getSettingValue("10149"), String.format(AppConfig.getSettingValue("10151"), key));
        }
    }

    /**
     * A key that is absent or maps to null yields defaultValue; otherwise the value's toString is
     * returned, so an Integer 7 becomes "7". A null map returns setting 10154 instead of
     * defaultValue, so every lookup in storeAttribution gets that one value when attribution is
     * null.
     */
    public static String getStringOrDefault(Map<String, Object> params, String key, String defaultValue) {
        if (params == null) {
            return AppConfig.getSettingValue("10154");
        }
        return params.containsKey(key) && params.get(key) != null ? params.get(key).toString() : defaultValue;
    }

    /**
     * Logs key and stored value before choosing; an empty stored value is treated like a missing
     * one and replaced by defaultValue.
     */
    public static String loadValue(Context context, String key, String defaultValue) {
        String value = SharedPrefs.getString(context, ApiEndpoints.prefsName, key);
        LogFacade.logObject(LogDefaults.TAG + AppConfig.getSettingValue("10152"), String.format(AppConfig.getSettingValue("10153"), key, value));
        return !value.isEmpty() ? value : defaultValue;
    }

    public static boolean restoreFromCache(@NonNull Context context) {
        // Only the presence of the campaign entry under campaignIdKey gates the restore. The other
        // entries fall back to their defaults when they are missing.
        if (SharedPrefs.contains(context, ApiEndpoints.prefsName, ApiEndpoints.campaignIdKey)) {
            // campaignId and mediaSource default to setting 10163, while the other three default
            // to an empty string.
            RequestParams.campaignId = loadValue(context, ApiEndpoints.campaignIdKey, AppConfig.getSettingValue("10163"));
            RequestParams.mediaSource = loadValue(context, ApiEndpoints.mediaSourceKey, AppConfig.getSettingValue("10163"));
            RequestParams.authToken = loadValue(context, ApiEndpoints.authTokenKey, "");
            RequestParams.orderId = loadValue(context, ApiEndpoints.orderIdKey, "");
            RequestParams.reportId = loadValue(context, ApiEndpoints.reportIdKey, "");
            EventTracker.instance.trackVarargs(TrackingKeys.attributionEvent, new String[]{TrackingKeys.attributionData}, "from cache, mediaSource: " + RequestParams.mediaSource);
            return true;
        }
        return false;
    }

    public static void storeAttribution(@NonNull Context context, @NonNull Map<String, Object> attribution, long timestamp) {
        // defaultSource is the value under the setting-10155 key, or "Organic" when that key is
        // absent. campaignId and mediaSource fall back to it, so a map without either key sets
        // both to the same source.
        String defaultSource = getStringOrDefault(attribution, AppConfig.getSettingValue("10155"), "Organic");
        String campaignId = getStringOrDefault(attribution, AppConfig.getSettingValue("10157"), defaultSource);
        String mediaSource = getStringOrDefault(attribution, AppConfig.getSettingValue("10158"), defaultSource);
        // authToken, creative and siteId each try a first key, then a second key, and only then
        // use an empty string. The second keys are settings 10420, 10421 and 10422, the same ids
        // as TrackingKeys.dimensionFour, dimensionFive and dimensionSix.
        String authToken = getStringOrDefault(attribution, AppConfig.getSettingValue("10159"), getStringOrDefault(attribution, AppConfig.getSettingValue("10420"), ""));
        String creative = getStringOrDefault(attribution, AppConfig.getSettingValue("10425"), getStringOrDefault(attribution, AppConfig.getSettingValue("10421"), ""));
        String siteId = getStringOrDefault(attribution, AppConfig.getSettingValue("10426"), getStringOrDefault(attribution, AppConfig.getSettingValue("10422"), ""));
        String tier = getStringOrDefault(attribution, AppConfig.getSettingValue("10423"), "");
        String campaign = getStringOrDefault(attribution, AppConfig.getSettingValue("10424"), "");
        String orderId = getStringOrDefault(attribution, AppConfig.getSettingValue("10160"), "");
        String reportId = getStringOrDefault(attribution, AppConfig.getSettingValue("10161"), "");
        // Only these five values are persisted; creative, siteId, tier, campaign and installDate
        // reach only the tracking events below.
        storeValue(context, ApiEndpoints.campaignIdKey, campaignId);
        storeValue(context, ApiEndpoints.mediaSourceKey, mediaSource);
        storeValue(context, ApiEndpoints.authTokenKey, authToken);
        storeValue(context, ApiEndpoints.orderIdKey, orderId);
        storeValue(context, ApiEndpoints.reportIdKey, reportId);
        String installDate = getStringOrDefault(attribution, AppConfig.getSettingValue("10156"), "");
        // The eight dimension keys pair by position with the eight values after the key array,
        // timestamp first and campaign last.
        EventTracker.instance.trackVarargs(TrackingKeys.installEvent, new String[]{TrackingKeys.dimensionOne, TrackingKeys.dimensionTwo, TrackingKeys.dimensionThree, TrackingKeys.dimensionFour, TrackingKeys.dimensionFive, TrackingKeys.dimensionSix, TrackingKeys.dimensionSeven, TrackingKeys.dimensionEight}, timestamp, campaignId, mediaSource, authToken, creative, siteId, tier, campaign);
        EventTracker.instance.trackVarargs(TrackingKeys.campaignEvent, new String[]{TrackingKeys.campaignId}, campaignId);
        EventTracker.instance.trackVarargs(TrackingKeys.installDateEvent, new String[]{TrackingKeys.installDate}, installDate);
        // A null attribution map adds nothing after the setting-10162 prefix.
        EventTracker.instance.trackVarargs(TrackingKeys.attributionEvent, new String[]{TrackingKeys.attributionData}, AppConfig.getSettingValue("10162") + (attribution != null ? attribution.toString() : ""));
        // RequestParams is set last, after storing and tracking. When all five values are
        // non-empty, it then matches what restoreFromCache would load.
        RequestParams.campaignId = campaignId;
        RequestParams.mediaSource = mediaSource;
        RequestParams.authToken = authToken;
        RequestParams.orderId = orderId;
        RequestParams.reportId = reportId;
    }

    public static boolean migrateCacheVersion(Context context) {
        String currentVersion = SharedPrefs.getString(context, ApiEndpoints.prefsName, ApiEndpoints.cacheVersionKey);
        // 46670518 is "1.0.1".hashCode()
        boolean versionChanged = currentVersion.hashCode() < 46670518;
        // When the hash check passes, the stored version is overwritten with "1.0.1" and the old
        // and new values are logged. The return value tells the caller whether that write
        // happened.
        if (versionChanged) {
            SharedPrefs.putString(context, ApiEndpoints.prefsName, ApiEndpoints.cacheVersionKey, "1.0.1");
            LogFacade.logInfo(LogDefaults.TAG + AppConfig.getSettingValue("10147"), String.format(AppConfig.getSettingValue("10148"), currentVersion, "1.0.1"));
        }
        return versionChanged;
    }
}
