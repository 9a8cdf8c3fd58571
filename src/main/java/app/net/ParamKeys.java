/*
 * Names of JSON fields used in server requests and responses. Each one is resolved through
 * settingValue once, when the class initializes. The fields are public and non-final, so any
 * caller can reassign one, and every later reader then sees the new name. LogUploader reads the
 * response's data object through keyData and the token inside it through keyToken. Because these
 * are plain strings, a wrong value here makes lookups quietly return defaults instead of failing.
 */
package app.net;

import static app.config.AppConfig.settingValue;

public class ParamKeys {
    /**
     * The object found under this key is also what requestConfig passes whole to
     * RemoteConfigLoader.cacheConfig.
     */
    public static String keyData = settingValue("10109");
    /**
     * Read with optString after a success code, so if this key does not match the response, an
     * empty token gets stored.
     */
    public static String keyToken = settingValue("10110");
    public static String keyTime = settingValue("10111");
    public static String keyGrayValue = settingValue("10112");
    public static String keyAppInfo = settingValue("10113");

    static {
        settingValue("10114");
    }

    public static String keyFacebookKey = settingValue("10115");
    public static String keyMopubKey = settingValue("10116");
    public static String keyAppsflyerKey = settingValue("10117");
    public static String keyApplovinKey = settingValue("10118");
    public static String keyAddition = settingValue("10119");
    public static String keyMintegral = settingValue("10120");
    public static String keyAppKey = settingValue("10121");
    public static String keyAppId = settingValue("10122");
    public static String keyCode = settingValue("10123");

    static {
        settingValue("10124");
        settingValue("10125");
        settingValue("10126");
        settingValue("10127");
    }

    public static String keyAdType = settingValue("10128");
    public static String keyBiz = settingValue("10129");
    public static String keyTrace = settingValue("10130");
    public static String key10318 = settingValue("10318");
    public static String key10320 = settingValue("10320");
    public static String key10319 = settingValue("10319");
    public static String key10322 = settingValue("10322");
    public static String key10323 = settingValue("10323");
    public static String key10324 = settingValue("10324");
    public static String key10410 = settingValue("10410");
    public static String key10411 = settingValue("10411");
    public static String keyCountry = settingValue("10131");
    public static String key10009 = settingValue("10009");
    public static String key10008 = settingValue("10008");
    public static String keyProductId = settingValue("10134");
    public static String keyTs = settingValue("10135");
    public static String keySign = settingValue("10136");
    public static String keyUnitId = settingValue("10137");
    public static String keyPlacement = settingValue("10138");
    public static String keyNonce = settingValue("10139");
    public static String keyAlgorithm = settingValue("10140");
    public static String keyVersion = settingValue("10141");
    public static String keySecret = settingValue("10142");
    public static String keyQuantity = settingValue("10143");
    public static String keyAccount = settingValue("10144");
    public static String keyRegion = settingValue("10145");
    public static String keyNetwork = settingValue("10146");

}
