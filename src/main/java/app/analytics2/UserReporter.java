/*
 * Marks whether the user is new. Today's date, from the server Date header or else from getToday,
 * is compared with the install date stored under SUB_KEY_A. The result is 1 when they match and 0
 * otherwise, and it is set as the SUB_KEY_D user property and written to the store. A user
 * therefore counts as new only on the install day itself, and the flag is rewritten on every run.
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

public class UserReporter extends BaseReporter {
    @Override
    public void report(final Context context) {
        fetchNetworkDate(ApiKeys.KEY_E, new Callback2<String>() {
            @Override
            public void onSuccess(String data) {
                if (data != null) {
                    recordUserType(context, data);
                }
            }

            @Override
            public void onFailure() {
                recordUserType(context, getToday());
            }
        });
    }

    private void recordUserType(Context context, String date) {
        // 1 for new user 0 for old user
        int isNewUser = isSameValue(date, loadStoredValue(context)) ? 1:0;
        LogFacade.logObject(LogDefaults.TAG, "set user，the current user is " + (isNewUser == 1 ?"a new user":"old user"));
        AnalyticsManager.instance.setUserProperty(ApiKeys.ApiSubKeys.SUB_KEY_D, String.valueOf(isNewUser));
        PropertyFiles.writeValue(getStorePath(context), ApiKeys.ApiSubKeys.SUB_KEY_D, String.valueOf(isNewUser));
    }

    private String loadStoredValue(Context context){
        return PropertyFiles.readValue(getStorePath(context), ApiKeys.ApiSubKeys.SUB_KEY_A);
    }

    private boolean isSameValue(String date, String installDate){
        if(!TextUtils.isEmpty(date) && !TextUtils.isEmpty(installDate)){
            // TextUtils.equals compares the two yyyyMMdd strings exactly, so dates from the
            // network and from getToday must share that format to match.
            return TextUtils.equals(date, installDate);
        }
        return false;
    }

    // Reads the server's Date header and passes it on as yyyyMMdd.
    void fetchNetworkDate(final String link, final Callback2<String> callback) {
        try {
            URL url = new URL(link);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(5*1000);
            connection.setConnectTimeout(5*1000);
            connection.setUseCaches(true);
            connection.connect();
            // A missing Date header gives 0, the epoch instant, which is still formatted and
            // passed on as success.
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
