/*
 * Shared base for reporters that each work out one value, set it as an analytics user property and
 * write it under a key to the store file at getStorePath. It also supplies today's date as
 * yyyyMMdd and the success or failure callback type the reporters use.
 */
package app.analytics2;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.config.keys.ApiKeys;
import app.overlay.FileUtils;

public abstract class BaseReporter {
    public abstract void report(Context context);

    /**
     * Uses the device's default time zone, and returns null only if parsing throws.
     */
    String getToday() {
        String dateTime = null;
        try {
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyyMMdd", Locale.US);
            String current = simpleDateFormat.format(Calendar.getInstance().getTime());
            Date startDate =  simpleDateFormat.parse(current);
            dateTime = simpleDateFormat.format(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    String getStorePath(Context context){
        return FileUtils.getCacheDirectory(context).getAbsolutePath() + ApiKeys.KEY_A;
    }

    interface Callback2<T>{
        void onSuccess(T data);
        void onFailure();
    }
}
