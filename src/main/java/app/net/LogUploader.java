/*
 * Sends the device report to fetch remote config and a session token, and uploads log files.
 * requestConfig posts an AES-encrypted report built by RequestParams, then decrypts the reply. On
 * success it stores the token both in preferences and in RequestParams.sessionToken, which
 * uploadLogFile later sends with each upload. uploadLogFile seals the log with a fresh RSA key
 * pair, zips the sealed copy, uploads the zip and removes it, keeping file logging paused until
 * there is an outcome. requestConfig reaches onComplete on every path, but uploadLogFile gives no
 * callback when sealing or zipping fails.
 */
package app.net;

import static app.config.AppConfig.settingValue;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import app.attribution.RemoteConfigLoader;
import app.callbacks.LifecycleManager;
import app.config.keys.ApiKeys;
import app.config.keys.HttpClient;
import app.crypto.AesCodec;
import app.crypto.RsaCrypto;
import app.logger.LogDefaults;
import app.logger.LogManager;
import app.logger.output.LogFacade;
import app.overlay.FileUtils;
import app.overlay.PackageInfos;
import app.overlay.SharedPrefs;
import app.overlay.ZipUtils;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 日志上传与配置请求
 */
public class LogUploader {

    public static final String logTag = settingValue("10017");
    public static final String logPrefix = settingValue("10076");
    public static final String ERROR_JSON_PARSE = "ERROR_JSON_PARSE";
    public static final String ERROR_REQUEST = "ERROR_REQUEST";


    public interface DoneCallback {
        void onComplete();
    }

    /**
     * Posts the encrypted device report to the config URL. On a success code, the token from the
     * data object is saved under ApiKeys.KEY_TOKEN in preferences named by prefsName. onComplete is
     * reached on failure and after success handling.
     */
    protected static void requestConfig(final Context context, final DoneCallback callback) {
        // The report is already encrypted by RequestParams, so this log line shows the encrypted
        // text.
        String payload = RequestParams.buildDeviceReport(context);
        LogFacade.logObject(LogDefaults.TAG, settingValue("10077") + payload);
        HttpClient.getInstance().post(ApiEndpoints.getConfigUrl(), payload, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(Response response) {
                // Any failure while reading, decrypting or parsing, including a null body, ends in
                // onComplete with nothing stored.
                ResponseBody body = response.body();
                JSONObject result = null;
                try {
                    InputStream stream = body.byteStream();
                    String jsonString = AesCodec.decryptStream(stream);
                    result = new JSONObject(jsonString);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onComplete();
                    return;
                }
                // A non-success code skips storing but still falls through to onComplete below.
                if (ApiEndpoints.isSuccess(result)) {
                    JSONObject data = result.optJSONObject(ParamKeys.keyData);
                    // optString turns a missing token into an empty string, and that empty string
                    // is then stored and kept as the token.
                    String token = data.optString(ParamKeys.keyToken);
                    SharedPrefs.putString(context, ApiEndpoints.prefsName, ApiKeys.KEY_TOKEN, token);
                    // The in-memory copy is what later device bodies and log uploads send.
                    RequestParams.sessionToken = token;
                    // The whole data object is handed on only after the token has been saved.
                    RemoteConfigLoader.cacheConfig(context, data);
                    LogFacade.logObject(LogDefaults.TAG, settingValue("10078"));
                }
                callback.onComplete();
            }

            @Override
            public void onFailure() {
                callback.onComplete();
            }
        });
    }

    /**
     * success is true only when the server replies with exactly the success code as text.
     */
    public interface UploadCallback {
        void onFinished(boolean success);
    }

    /**
     * 上传日志
     */
    public static void uploadLogFile(@NonNull final String filePath, @Nullable final UploadCallback callback) {
        LogFacade.logObject(LogDefaults.TAG, settingValue("10025") + filePath);

        // The name has a two-digit year, then month, day, hour and minute. Locale.US keeps the
        // digits ASCII on any device. Because the name only goes down to the minute, two uploads
        // in the same minute share a name.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.US);
        Date date = new Date();
        final String fileName = sdf.format(date) + ".zip";


        // Resumed in both upload callbacks, or when sealing or zipping fails.
        LogManager.getInstance().setFileLoggingPaused(true);
        String privateKey;
        final String finalFilePath;

        /* 对文件进行加密 */
        String stage = settingValue("10026");
        try {
            // The temporary files sit in the log file's directory. For "/logs/app.log" the prefix
            // is "/logs/", the sealed copy is "/logs/N.csv" and the zip is "/logs/N.zip", with N
            // between 0 and 9999. A path without "/" gives an empty prefix, so both are relative
            // paths.
            Random random = new Random();
            int value = random.nextInt(10000);
            String randTag = String.valueOf(value);
            String prefix = filePath.substring(0, filePath.lastIndexOf("/") + 1);
            String name = prefix + randTag + ".csv";

            // A new key pair is made for each upload. The file is sealed with the public half, and
            // the private half is sent with the upload at the call below.
            Map<String, Object> map = RsaCrypto.generateKeyMap();
            String publicKey = RsaCrypto.getPublicKeyString(map);
            privateKey = RsaCrypto.getPrivateKeyString(map);
            RsaCrypto.sealFile(filePath, name, publicKey);
            stage = settingValue("10027");

            finalFilePath = name.replace(".csv", ".zip");
            ZipUtils.zipDirectory(name, finalFilePath);
            // Only the intermediate .csv is removed here. The original filePath stays until the
            // server confirms the upload.
            FileUtils.deleteRecursively(name);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while sealing or zipping returns without uploading; stage shows whether
            // sealing had finished.
            LogFacade.logException(LogDefaults.TAG, e, settingValue("10028") + stage);
            LogManager.getInstance().setFileLoggingPaused(false);
            return;
        }
        final Context appContext = LifecycleManager.instance.getAppContext();
        String url = ApiEndpoints.getLogUrl();

        // The token is whatever the last successful requestConfig stored, or an empty string
        // before that.
        HttpClient.getInstance().upload(url, RequestParams.sessionToken, finalFilePath, fileName,
                privateKey, PackageInfos.getPackageName(appContext), new HttpClient.HttpCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        ResponseBody body = response.body();
                        String res = "";
                        if (body != null) {
                            try {
                                res = body.string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A null or unreadable body leaves res as "", and any reply text other
                        // than exactly "200" counts as failure.
                        if (String.valueOf(ApiEndpoints.SUCCESS_CODE).equals(res)) {
                            // This is the only place the original log is deleted. On any failure
                            // it stays on disk.
                            boolean deleteSuccess = FileUtils.deleteRecursively(filePath);
                            LogFacade.logObject(LogDefaults.TAG, String.format(settingValue("10029"), deleteSuccess, filePath));
                            if (callback != null) {
                                callback.onFinished(true);
                            }
                        } else {
                            LogFacade.logWarn(LogDefaults.TAG, settingValue("10030") + res);
                            LogFacade.logObject(LogDefaults.TAG, settingValue("10030") + res + " " + filePath);
                            if (callback != null) {
                                callback.onFinished(false);
                            }
                        }
                        // The callback has already run by now, before logging resumes and before
                        // the zip is deleted. The zip is removed in either outcome.
                        LogManager.getInstance().setFileLoggingPaused(false);
                        boolean deleteSuccess = FileUtils.deleteRecursively(finalFilePath);
                        LogFacade.logObject(LogDefaults.TAG, String.format(settingValue("10031"), deleteSuccess, finalFilePath));
                    }

                    @Override
                    public void onFailure() {
                        // Unlike onSuccess, logging resumes before the callback runs.
                        LogManager.getInstance().setFileLoggingPaused(false);
                        LogFacade.logWarn(LogDefaults.TAG, settingValue("10032"));
                        LogFacade.logObject(LogDefaults.TAG, settingValue("10033") + filePath);
                        if (callback != null) {
                            callback.onFinished(false);
                        }
                        boolean deleteSuccess = FileUtils.deleteRecursively(finalFilePath);
                        LogFacade.logWarn(LogDefaults.TAG, settingValue("10034"));
                        LogFacade.logObject(LogDefaults.TAG, settingValue("10035") + deleteSuccess + " " + finalFilePath);
                    }
                });
    }
}
