/*
 * Computes how many whole days have passed since the install date stored under SUB_KEY_A, then
 * sets and stores that count under SUB_KEY_E. Today's date comes from the server's Date header
 * through fetchNetworkDate, or from getToday if that fails. The count is written on every run. It
 * is 0 when no install date has been stored yet, so a useful value depends on InstallDateReporter
 * having saved one.
 */
package app.analytics2;

import android.content.Context;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.analytics.AnalyticsManager;
import app.config.keys.ApiKeys;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.overlay.PropertyFiles;

public class InstallDaysReporter extends BaseReporter {

    @Override
    public void report(final Context context) {
        fetchNetworkDate(ApiKeys.KEY_E, new Callback2<String>() {
            @Override
            public void onSuccess(String data) {
                if(data != null){
                    // data arrives as yyyyMMdd, the same format the install date is stored in, so
                    // both parse with one pattern.
                    saveInstallDays(context, calcInstallDays(context, data));
                }
            }

            @Override
            public void onFailure() {
                // getToday returns null only on a parse failure, and in that case no count is
                // written.
                if(!TextUtils.isEmpty(getToday())){
                    saveInstallDays(context, calcInstallDays(context, getToday()));
                }
            }
        });
    }

    private String getStoredInstallDate(Context context){
        return PropertyFiles.readValue(getStorePath(context), ApiKeys.ApiSubKeys.SUB_KEY_A);
    }

    /**
     * Both dates parse to midnight UTC, so a daylight-saving change between them shortens no day.
     * For example, install 20000101 and today 20000104 give 259200 s / 86400 = 3. If no install
     * date is stored, the result is 0.
     */
    private int calcInstallDays(Context context, String today) {
        if(!TextUtils.isEmpty(getStoredInstallDate(context))){
            // both values are in seconds
            return (int)((parseDateToSeconds(today)-parseDateToSeconds(getStoredInstallDate(context)))/(24*60*60));
        }
        return 0;
    }

    private void saveInstallDays(Context context, int installDays) {
        LogFacade.logObject(LogDefaults.TAG, "set install day，installation day: " + installDays);
        AnalyticsManager.instance.setUserProperty(ApiKeys.ApiSubKeys.SUB_KEY_E, String.valueOf(installDays));
        PropertyFiles.writeValue(getStorePath(context), ApiKeys.ApiSubKeys.SUB_KEY_E, String.valueOf(installDays));
    }

    private long parseDateToSeconds(String dateTime){
        long secondsTime = 0;
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMdd",Locale.US);
        // Parsing in UTC makes every yyyyMMdd value a whole multiple of 86400 seconds, so the day
        // division above is exact.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date =simpleDateFormat.parse(dateTime);
            secondsTime = date.getTime()/1000;
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return secondsTime;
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
            // treated as success.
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
