/*
 * Boots the SDK at app start from a ContentProvider whose data methods do nothing. onCreate loads
 * the settings blob and reads a session key from manifest metadata. It then sets up logging,
 * analytics and the advertising id, installs the EventTracker.doOnTrack routing function, runs
 * AttributionManager.initSdk and registers activity lifecycle callbacks. Those callbacks count
 * started activities to emit foreground and background events. They also keep per-activity start
 * times to emit a duration in seconds on each stop.
 */
package app.attribution;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.base.Tracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import java.util.HashMap;

import app.analytics.AnalyticsManager;
import app.appsflyer.AppsFlyerTracker;
import app.callbacks.LifecycleManager;
import app.config.AppConfig;
import app.config.keys.EventTracker;
import app.config.keys.TrackingKeys;
import app.crypto.AesCodec;
import app.logger.LogDefaults;
import app.logger.LogManager;
import app.logger.output.LogFacade;
import app.overlay.DeviceInfo;

import org.json.JSONObject;

public class InitProvider extends ContentProvider {
    private static final String TAG = InitProvider.class.getSimpleName();
    private Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Set by a stop during a configuration change and consumed by the next start.
        private boolean changingConfig;
        // Keyed by activity.hashCode; each stop removes its entry after reporting.
        private HashMap<Integer, Long> startTimes = new HashMap<>();
        // Started activities counted so only the 0→1 and 1→0 transitions emit foreground or
        // background events.
        private int activityCount = 0;

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            LogFacade.logObject(LogDefaults.TAG, "onActivityCreated: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            LogFacade.logObject(LogDefaults.TAG, "onActivityDestroyed: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            LogFacade.logObject(LogDefaults.TAG, "onActivityPaused: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            LogFacade.logObject(LogDefaults.TAG, "onActivityResumed: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            LogFacade.logObject(LogDefaults.TAG, "onActivitySaveInstanceState: " + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            LogFacade.logObject(LogDefaults.TAG, "onActivityStarted: " + activity.getClass().getSimpleName()
                    + " isChangingConfigurations: " + activity.isChangingConfigurations());
            // The stop half of a configuration change left the count one too high. Here it is
            // evened out, so a rotation leaves the count unchanged: 1 → 0 → 1 on stop, then 1 → 0
            // → 1 on start. No foreground event is sent; the new instance gets its own start time,
            // since the stop reported the old one's duration.
            if (changingConfig) {
                changingConfig = false;
                activityCount--;
                startTimes.put(activity.hashCode(), System.currentTimeMillis());
            } else {
                long timestamp = System.currentTimeMillis();
                startTimes.put(activity.hashCode(), timestamp);
                // Foreground is sent only when no other activity was started.
                if (activityCount == 0) {
                    EventTracker.instance.trackVarargs(TrackingKeys.foregroundEvent, new String[]{TrackingKeys.foregroundTime}, timestamp);
                }
            }
            activityCount++;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            LogFacade.logObject(LogDefaults.TAG, "onActivityStopped: " + activity.getClass().getSimpleName()
                    + " isChangingConfigurations: " + activity.isChangingConfigurations());
            // Decremented first so the check below sees the count after this stop.
            activityCount--;
            if (activity.isChangingConfigurations()) {
                changingConfig = true;
                // Restoring the count keeps a rotation from emitting a background event.
                activityCount++;
            } else {
                if (activityCount == 0) {
                    EventTracker.instance.trackVarargs(TrackingKeys.backgroundEvent, new String[]{TrackingKeys.backgroundTime},
                            System.currentTimeMillis());
                }
            }
            if (startTimes.containsKey(activity.hashCode())) {
                long now = System.currentTimeMillis();
                // Whole seconds by integer division: 90,500 ms gives 90.
                long duration = (now - startTimes.get(activity.hashCode())) / 1000;
                startTimes.remove(activity.hashCode());
                LogFacade.logObject(LogDefaults.TAG, "gammingDuration: " + duration + "s");
                //分发gamming Duration路由事件
                EventTracker.instance.trackVarargs(TrackingKeys.gamingDurationEvent, new String[]{TrackingKeys.gamingDuration}, duration);
            } else {
                // Reached when a stop has no recorded start, so no duration is sent.
                LogFacade.logError(LogDefaults.TAG, "get duration error");
            }
        }
    };

    @Override
    public boolean onCreate() {
        // Order matters: the settings must be loaded before any getSettingValue call, including
        // the metadata key lookup below.
        Context context = getContext().getApplicationContext();
        boolean debuggable = LifecycleManager.instance.initDebuggable(context);

        try {
            // A debuggable app uses the blob as it is; otherwise it is decrypted first.
            JSONObject settings = new JSONObject(debuggable ? AppConfig.encodedBlob : AesCodec.decryptPayload(AppConfig.encodedBlob));
            AppConfig.setSettings(settings);
            ApplicationInfo ai = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            String sessionKey = ai.metaData.getString(AppConfig.getSettingValue("10321"));
            if (sessionKey != null) {
                AppConfig.setSessionKey(sessionKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogManager.getInstance().init(context);
        LogFacade.logInfo(LogDefaults.TAG, AppConfig.getSettingValue("3031") + TAG);
        AnalyticsManager.instance.setup(context, !debuggable);
        DeviceInfo.fetchAdvertisingId(getContext());

        // 设置路由实际处理实体
        EventTracker.doOnTrack = new Function4<Boolean, String, Bundle, HashMap<String, Object>, Unit>() {
            @Override
            public Unit invoke(Boolean useKochava, String eventName, Bundle bundle, HashMap<String, Object> values) {
                if (useKochava) {
                    // Kochava gets the values map as a string, or "" when there are none.
                    Tracker.sendEvent(eventName, values != null ? values.toString() : "");
                } else {
                    // The other path sends the Bundle to analytics and the values map to
                    // AppsFlyer.
                    AnalyticsManager.instance.logEvent(eventName, bundle);
                    AppsFlyerTracker.INSTANCE.trackEvent(getContext(), eventName, values);
                }
                return null;
            }
        };
        AttributionManager.getInstance().initSdk(getContext());
        ((Application) context).registerActivityLifecycleCallbacks(activityCallbacks);
        return false;
    }

    @Override
    public @Nullable Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public @Nullable String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public @Nullable Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
