/*
 * Stores the app's version name under SUB_KEY_B and sets it as a user property. It does so only
 * when the name is non-empty and no version is stored yet, so the first version recorded stays
 * through later updates.
 */
package app.analytics2;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.AnalyticsManager;
import app.config.keys.ApiKeys;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.overlay.PackageInfos;
import app.overlay.PropertyFiles;

public class VersionReporter extends BaseReporter {

    @Override
    public void report(Context context) {
        String version = PackageInfos.getVersionName(context);
        LogFacade.logObject(LogDefaults.TAG, "version name: " + version);
        saveVersion(context, version);
    }

    private void saveVersion(Context context, String version) {
        if(!TextUtils.isEmpty(version) && isVersionMissing(context)){
            LogFacade.logObject(LogDefaults.TAG, "set version，version name: " + version);
            AnalyticsManager.instance.setUserProperty(ApiKeys.ApiSubKeys.SUB_KEY_B, version);
            PropertyFiles.writeValue(getStorePath(context), ApiKeys.ApiSubKeys.SUB_KEY_B, version);
        }
    }

    /**
     * Returns true when reading SUB_KEY_B from the store gives null or an empty string.
     */
    boolean isVersionMissing(Context context){
        return TextUtils.isEmpty(PropertyFiles.readValue(getStorePath(context), ApiKeys.ApiSubKeys.SUB_KEY_B));
    }

}
