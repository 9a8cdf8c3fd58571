/*
 * Reads the region code of the device's primary locale and upper-cases it. When that code is
 * non-empty, it is logged, set as the SUB_KEY_C user property and written to the store. Unlike the
 * install-date and version reporters, it overwrites the stored value on every run.
 */
package app.analytics2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import app.analytics.AnalyticsManager;
import app.config.keys.ApiKeys;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.overlay.PropertyFiles;

public class CountryReporter extends BaseReporter {

    @Override
    public void report(Context context) {
        // The region code of the primary locale.
        String countryCode = getCountry(context);
        LogFacade.logObject(LogDefaults.TAG, "The countries acquired from the language are: "+ countryCode);
        saveCountry(context, countryCode);
    }

    private void saveCountry(Context context, String countryCode) {
        // A locale with no region gives an empty string, and then nothing is set or stored.
        if(!TextUtils.isEmpty(countryCode)){
            LogFacade.logObject(LogDefaults.TAG, "set country : " + countryCode);
            AnalyticsManager.instance.setUserProperty(ApiKeys.ApiSubKeys.SUB_KEY_C, countryCode);
            PropertyFiles.writeValue(getStorePath(context), ApiKeys.ApiSubKeys.SUB_KEY_C, countryCode);
        }
    }

    private String getCountry(Context context) {
        Locale locale;
        // From API 24 the configuration holds a LocaleList, so its first entry is used; older
        // releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        String country = locale.getCountry();
        return country.toUpperCase();
    }

}
