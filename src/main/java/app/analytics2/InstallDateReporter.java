/*
 * Records the first install date as a yyyyMMdd string. report asks the server at KEY_E for its
 * Date header and falls back to getToday on any failure. saveInstallDate stores the value under
 * SUB_KEY_A only while that key is still empty, so the first recorded date stays.
 * InstallDaysReporter and UserReporter read that same key to count install days and to tell new
 * users from old.
 */
package app.analytics2;

import android.content.Context;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.analytics.AnalyticsManager;
import app.config.keys.ApiKeys;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.overlay.PropertyFiles;

public class InstallDateReporter extends BaseReporter {

    @Override
    public void report(final Context context) {
        fetchNetworkDate(ApiKeys.KEY_E, new Callback2<String>() {
            @Override
            public void onSuccess(String data) {
                if(data != null){
                    saveInstallDate(context, data);
                }
            }

            @Override
            public void onFailure() {
                // The fallback uses the device clock and time zone; a null result is rejected in
                // saveInstallDate.
                saveInstallDate(context, getToday());
            }
        });
    }

    private void saveInstallDate(Context context, String dateTime) {
       if(!TextUtils.isEmpty(dateTime) && isInstallDateMissing(context)){
           LogFacade.logObject(LogDefaults.TAG, "set date, installation date: "+ dateTime);
           AnalyticsManager.instance.setUserProperty(ApiKeys.ApiSubKeys.SUB_KEY_A, dateTime);
           PropertyFiles.writeValue(getStorePath(context),ApiKeys.ApiSubKeys.SUB_KEY_A, dateTime);
       }
    }

    boolean isInstallDateMissing(Context context){
        return TextUtils.isEmpty(PropertyFiles.readValue(getStorePath(context), ApiKeys.ApiSubKeys.SUB_KEY_A));
    }

    // Reads the server's Date header and passes it on as yyyyMMdd.
    void fetchNetworkDate(final String link, final Callback2<String> callback) {
        try {
            // The whole exchange runs on the calling thread, so the callback fires before this
            // method returns. Any exception, including a malformed URL or a timeout after 5
            // seconds, ends in onFailure.
            URL url = new URL(link);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(5*1000);
            connection.setConnectTimeout(5*1000);
            connection.setUseCaches(true);
            connection.connect();
            // A response with no Date header yields the default 0, the epoch instant, which is
            // still formatted and passed to onSuccess.
            long gmt = connection.getHeaderFieldDate("Date", 0);
            connection.disconnect();
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMdd",Locale.US);
            String dateTime = simpleDateFormat.format(new Date(gmt));
            if(!TextUtils.isEmpty(dateTime)){
                callback.onSuccess(dateTime);
            }else{
                callback.onFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure();
        }
    }

}
