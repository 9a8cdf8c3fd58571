/*
 * Builds request bodies from static request state and device facts. The static strings campaignId,
 * mediaSource, authToken, orderId, reportId, sessionToken and proxyUrl are public and writable,
 * and they are read each time a body is built, so a body reflects their values at that moment.
 * buildDeviceReport wraps a device object under keyDevice and AES-encrypts it for the config
 * request. buildDeviceInfo builds a nearly identical object, keeps it in the static deviceInfo
 * field and encodes it with ByteCodec instead. The two order builders encrypt small payment
 * payloads, and getDeviceInfoJson returns the last stored deviceInfo as text.
 */
package app.net;

import static app.config.AppConfig.settingValue;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import app.crypto.AesCodec;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.overlay.ByteCodec;
import app.overlay.DeviceInfo;
import app.overlay.NetworkUtils;
import app.overlay.PackageInfos;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求信息
 */
public class RequestParams {
    /**
     * Used as the error-log prefix only in buildDeviceReport.
     */
    public static final String logTagPrefix = settingValue("10039");
    private static final String keyOrderNo = settingValue("10040");
    private static final String keyDevice = settingValue("10041");
    /**
     * buildDeviceReport writes the session token under this key, while buildDeviceInfo writes the
     * same token under keyExtraToken.
     */
    private static final String keySessionToken = settingValue("10042");
    private static final String keyCampaignId = settingValue("10043");
    private static final String keyMediaSource = settingValue("10044");
    private static final String keyPackageName = settingValue("10045");
    private static final String keyVersionCode = settingValue("10046");
    private static final String keyVersionName = settingValue("10047");
    private static final String keyAppVersion = settingValue("10048");
    private static final String keyProxyUrl = settingValue("10049");

    private static final String keyChannel = settingValue("10050");
    private static final String keyOsRelease = settingValue("10051");
    private static final String keyCountryCode = settingValue("10052");
    private static final String keyBrand = settingValue("10053");
    private static final String keyModel = settingValue("10054");
    private static final String keyScreenHeight = settingValue("10055");
    private static final String keyScreenWidth = settingValue("10056");
    private static final String keyDensityDpi = settingValue("10057");
    private static final String keyNetworkType = settingValue("10058");

    private static final String keyAuthToken = settingValue("10059");
    private static final String keyOrderId = settingValue("10060");

    private static final String keyReportId = settingValue("10061");

    private static final String keyChannelCode = settingValue("10062");

    private static final String keyPayParams = settingValue("10063");
    private static final String keyProductId = settingValue("10064");
    private static final String keyProductName = settingValue("10065");
    private static final String keyExtraInfo = settingValue("10066");
    public static final String keyBatchId = settingValue("10303");
    public static final String keyTraceId = settingValue("10304");
    public static final String keyNonce = settingValue("10305");
    public static final String keySign = settingValue("10306");
    /**
     * Empty until requestConfig stores a token. Both device builders send it even when empty,
     * unlike the optional fields below.
     */
    public static String sessionToken = "";
    public static String proxyUrl = "";
    private static final String keyQuantity = settingValue("10067");

    static {
        settingValue("10068");
        settingValue("10069");
        settingValue("10070");
    }

    /**
     * Both fields start from the same configured value. If that value is empty, both are left out
     * of device bodies until they are assigned.
     */
    public static String campaignId = settingValue("10071");
    public static String mediaSource = settingValue("10071");
    /**
     * Each of these three is added to a device body only when non-empty.
     */
    public static String authToken = "";
    public static String orderId = "";
    public static String reportId = "";
    /**
     * Null until the first buildDeviceInfo call, and replaced by a fresh object at the start of
     * every call.
     */
    public static JSONObject deviceInfo = null;
    public static String deviceUuid = "";
    private static final String keyExtraToken = settingValue("10317");

    /**
     * The shared field is reset before filling, and the inner object is attached only by the last
     * put in the try. So a JSONException partway through leaves deviceInfo as "{}", and that is
     * what gets encoded and returned. Both paths return the same encoding.
     */
    public static String buildDeviceInfo(Context context) {
        RequestParams.deviceInfo = new JSONObject();
        JSONObject deviceInfo = new JSONObject();
        try {
            if (!RequestParams.campaignId.isEmpty()) {
                deviceInfo.put(keyCampaignId, RequestParams.campaignId);
            }
            if (!RequestParams.mediaSource.isEmpty()) {
                deviceInfo.put(keyMediaSource, RequestParams.mediaSource);
            }
            if (!RequestParams.authToken.isEmpty()) {
                deviceInfo.put(keyAuthToken, RequestParams.authToken);
            }
            if (!RequestParams.orderId.isEmpty()) {
                deviceInfo.put(keyOrderId, RequestParams.orderId);
            }
            if (!RequestParams.reportId.isEmpty()) {
                deviceInfo.put(keyReportId, RequestParams.reportId);
            }
            // Always written, even when empty.
            deviceInfo.put(keyExtraToken, RequestParams.sessionToken);

            deviceInfo.put(keyPackageName, PackageInfos.getPackageName(context));
            deviceInfo.put(keyVersionCode, PackageInfos.getVersionCode(context));
            deviceInfo.put(keyVersionName, PackageInfos.getVersionName(context));
            // A fixed version string in both device builders, not read from the package.
            deviceInfo.put(keyAppVersion, "1.0.1");
            deviceInfo.put(keyProxyUrl, RequestParams.proxyUrl);
            deviceInfo.put(keyChannel, settingValue("10072"));
            deviceInfo.put(keyOsRelease, Build.VERSION.RELEASE);
            deviceInfo.put(keyCountryCode, DeviceInfo.getCountryCode(context));
            deviceInfo.put(keyBrand, Build.BRAND);
            deviceInfo.put(keyModel, Build.MODEL);
            // Height is taken from y and width from x.
            Point result = DeviceInfo.getScreenSize(context);
            deviceInfo.put(keyScreenHeight, result.y);
            deviceInfo.put(keyScreenWidth, result.x);
            DisplayMetrics displayMetrics = DeviceInfo.getDisplayMetrics(context);
            deviceInfo.put(keyDensityDpi, displayMetrics.densityDpi);
            String type = NetworkUtils.getNetworkType(context);
            deviceInfo.put(keyNetworkType, type);
            RequestParams.deviceInfo.put(keyDevice, deviceInfo);
            LogFacade.logObject(LogDefaults.PARAMS_TAG, settingValue("10074") + RequestParams.deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.logError(LogDefaults.PARAMS_TAG, settingValue("10074") + RequestParams.deviceInfo);
            return ByteCodec.getInstance().encode(RequestParams.deviceInfo.toString().getBytes());
        }
        // The bytes come from the platform default charset, which is UTF-8 on Android.
        return ByteCodec.getInstance().encode(RequestParams.deviceInfo.toString().getBytes());
    }

    /**
     * Order number and channel code sit at the top level, with the product fields nested in a
     * payParams object. If a JSONException occurs, whatever was put so far is still encrypted and
     * returned, so the caller always gets a string.
     */
    public static String buildOrderParams(@NonNull String orderNo, @NonNull String channelCode, @NonNull String productId, @NonNull String productName, @NonNull String extraInfo) {
        JSONObject json = new JSONObject();
        JSONObject payParams;
        try {
            json.put(keyOrderNo, orderNo);
            json.put(keyChannelCode, channelCode);
            payParams = new JSONObject();
            payParams.put(keyProductId, productId);
            payParams.put(keyProductName, productName);
            payParams.put(keyExtraInfo, extraInfo);
            json.put(keyPayParams, payParams);
            LogFacade.logObject(LogDefaults.PARAMS_TAG, settingValue("10075") + json);
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.logError(LogDefaults.PARAMS_TAG, settingValue("10075") + json);
            return AesCodec.encryptPayload(json.toString());
        }
        return AesCodec.encryptPayload(json.toString());
    }

    /**
     * Two-field payload carrying the token and the product index, encrypted like buildOrderParams.
     */
    public static String buildCreatePayOrderParams(@NonNull String token, @NonNull int productIndex) {
        JSONObject json = new JSONObject();
        try {
            // The token goes under the order-number key and the index under the quantity key.
            json.put(keyOrderNo, token);
            json.put(keyQuantity, productIndex);
            LogFacade.logObject(LogDefaults.PARAMS_TAG, "buildCreatePayOrderParams" + json);
        } catch (JSONException e) {
            e.printStackTrace();
            LogFacade.logError(LogDefaults.PARAMS_TAG, "buildCreatePayOrderParams" + json);
            return AesCodec.encryptPayload(json.toString());
        }
        return AesCodec.encryptPayload(json.toString());
    }

    /**
     * If a JSONException occurs before the final put, the outer object is still empty, so an
     * encrypted "{}" is returned instead of a partial device object.
     */
    public static String buildDeviceReport(Context context) {
        JSONObject deviceInfo = new JSONObject();
        JSONObject devJson;
        try {

            devJson = new JSONObject();
            if (!RequestParams.campaignId.isEmpty()) {
                devJson.put(keyCampaignId, RequestParams.campaignId);
            }
            if (!RequestParams.mediaSource.isEmpty()) {
                devJson.put(keyMediaSource, RequestParams.mediaSource);
            }
            if (!RequestParams.authToken.isEmpty()) {
                devJson.put(keyAuthToken, RequestParams.authToken);
            }
            if (!RequestParams.orderId.isEmpty()) {
                devJson.put(keyOrderId, RequestParams.orderId);
            }
            if (!RequestParams.reportId.isEmpty()) {
                devJson.put(keyReportId, RequestParams.reportId);
            }
            // Always included, so a config request made before any token exists sends an empty
            // token.
            devJson.put(keySessionToken, RequestParams.sessionToken);
            devJson.put(keyPackageName, PackageInfos.getPackageName(context));
            devJson.put(keyVersionCode, PackageInfos.getVersionCode(context));
            devJson.put(keyVersionName, PackageInfos.getVersionName(context));
            devJson.put(keyAppVersion, "1.0.1");
            devJson.put(keyProxyUrl, RequestParams.proxyUrl);
            devJson.put(keyChannel, settingValue("10072"));
            devJson.put(keyOsRelease, Build.VERSION.RELEASE);
            devJson.put(keyCountryCode, DeviceInfo.getCountryCode(context));
            devJson.put(keyBrand, Build.BRAND);
            devJson.put(keyModel, Build.MODEL);
            Point result = DeviceInfo.getScreenSize(context);
            devJson.put(keyScreenHeight, result.y);
            devJson.put(keyScreenWidth, result.x);
            DisplayMetrics displayMetrics = DeviceInfo.getDisplayMetrics(context);
            devJson.put(keyDensityDpi, displayMetrics.densityDpi);

            String type = NetworkUtils.getNetworkType(context);
            devJson.put(keyNetworkType, type);
            deviceInfo.put(keyDevice, devJson);
            LogFacade.logObject(LogDefaults.PARAMS_TAG, settingValue("10073") + deviceInfo);
        } catch (
                JSONException e) {
            e.printStackTrace();
            LogFacade.logError(LogDefaults.PARAMS_TAG, logTagPrefix + deviceInfo);
            return AesCodec.encryptPayload(deviceInfo.toString());
        }
        return AesCodec.encryptPayload(deviceInfo.toString());
    }

    /**
     * Returns "" rather than null before buildDeviceInfo has run, and "{}" after a build that
     * threw.
     */
    public static String getDeviceInfoJson() {
        if (deviceInfo != null) {
            return deviceInfo.toString();
        }
        return "";
    }
}
