/*
 * Combines attribution from two sources, the AppsFlyer callback and the Kochava attribution
 * listener. A remote config result decides which source counts, and the manager hands one stored
 * result, plus device info, to the ResultListener given to start. initSdk must run first: it sets
 * initState to 1 and starts both trackers. reportAttribution is then re-entered from each tracker
 * callback, from the config result and from a 10-second timeout, until resultReady, afAttribution
 * and pendingCallback are all set. The remaining public methods forward to LifecycleManager,
 * EventRegistry, PurchaseHelper, EventTracker and PaymentBridge through one lazily created
 * instance.
 */
package app.attribution;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvarex.payer_max.PaymentBridge;
import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.AnalyticsManager;
import app.appsflyer.AppsFlyerTracker;
import app.attribution.report.ResultReporter;
import app.billing.PurchaseHelper;
import app.callbacks.AppExecutors;
import app.callbacks.AttributionCache;
import app.callbacks.BooleanCallback;
import app.callbacks.CompletionCallback;
import app.callbacks.LifecycleManager;
import app.callbacks.ResultListener;
import app.callbacks.StatusCallback;
import app.callbacks.StatusListener;
import app.callbacks.StringCallback;
import app.config.AppConfig;
import app.config.keys.EventTracker;
import app.config.keys.TrackingKeys;
import app.dispatch.AdEventDispatcher;
import app.facebook.FacebookAnalytics;
import app.logger.LogDefaults;
import app.logger.output.LogFacade;
import app.net.RequestParams;
import app.overlay.DeviceInfo;
import app.overlay.PackageInfos;
import app.pay.model.TierInfo;
import app.registry.EventRegistry;
import app.registry.RegistryOptions;
import app.review.ReviewPrompt;
import app.timing.ElapsedTimer;

import org.json.JSONObject;

public class AttributionManager {
    // 0: not started, 1: initializing, 2: completed
    private AtomicInteger initState = new AtomicInteger(0);
    /**
     * Becomes true once a result is stored or waiting is over. It is set by the timeout, by
     * initSdk when a cached result was restored, when the config picks Kochava, or when data is
     * stored.
     */
    private AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Null until the remote config succeeds. True then selects the AppsFlyer data, and false
     * selects the Kochava data. While it is null, reportAttribution neither stores data nor calls
     * the listener.
     */
    private @Nullable AtomicBoolean afAttribution = null;
    private Map<String, Object> afData = null;
    private Long afTimestamp = 0L;
    private Map<String, Object> kochavaData = null;
    /**
     * Milliseconds from Kochava configuration to its attribution update, measured in the listener.
     */
    private Long kochavaTimestamp = 0L;

    private StringCallback callback;
    private CopyOnWriteArrayList<StatusListener> listeners = new CopyOnWriteArrayList<>();
    private @Nullable ResultListener pendingCallback = null;
    private @NonNull WeakReference<Activity> activityRef;
    /**
     * Guards storeAttribution so the cache is written at most once per instance.
     */
    private AtomicBoolean sentFlag = new AtomicBoolean(false);
    /**
     * True only when initSdk found no cached attribution to restore. While false, no Kochava
     * listener or timeout is set up and nothing is stored.
     */
    private boolean trackerEnabled;

    /**
     * Synchronized because the AppsFlyer callback, the Kochava listener, the config result and the
     * timeout all enter it. With timedOut true it only updates readiness. A result arriving after
     * the timeout is still stored by a later non-timeout call while sentFlag is unset.
     */
    private synchronized void reportAttribution(boolean timedOut){
        //存储归因结果，10s最长等待时间
        if (trackerEnabled) {
            if (afAttribution != null) {
                // When Kochava is the chosen source, readiness is granted without waiting for its
                // data, so the listener is not held back by it.
                if (!afAttribution.get()){
                    resultReady.set(true);
                }
                if (!timedOut) {
                    // Example: afAttribution true but afData still null stores nothing now. The
                    // next AppsFlyer callback re-enters and stores it.
                    Map<String, Object> data = afAttribution.get()? afData : kochavaData;
                    Long timestamp = afAttribution.get()? afTimestamp : kochavaTimestamp;
                    if (data != null && !sentFlag.get()) {
                        sentFlag.set(true);
                        resultReady.set(true);
                        AttributionCache.storeAttribution(LifecycleManager.appContext, data, timestamp);
                    }
                }
            }
        }

        // The listener fires only in state 1, after start set pendingCallback and the config set
        // afAttribution. Without start, or before initSdk (state 0), it never fires. When
        // trackerEnabled is false, resultReady is already true, so the config result alone
        // triggers it.
        if (initState.get() == 1 && pendingCallback != null
                && resultReady.get() && afAttribution != null) {
            AppExecutors.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // State 2 is set together with the call, so any later start returns early.
                    initState.set(2);
                    if (pendingCallback != null) {
                        pendingCallback.onOutcome(true, RequestParams.buildDeviceInfo(LifecycleManager.appContext));
                    }
                    // Cleared so that a second queued run, from another call that passed the check
                    // before this one ran, sees null and skips.
                    pendingCallback = null;
                }
            });
            LogFacade.logInfo(LogDefaults.TAG + AppConfig.getSettingValue("3056"),
                    AppConfig.getSettingValue("3057"));
        }
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, with thread safety from
     * JVM class initialization.
     */
    private static class InstanceHolder {
        public static AttributionManager instance = new AttributionManager();
    }

    public static AttributionManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Delivers to the callback stored by setCallback; does nothing if none was set.
     */
    public void notifyCallback(String deviceInfo) {
        StringCallback cb = this.callback;
        if (cb != null) {
            cb.onValue(deviceInfo);
        }
    }

    public boolean checkFeature(String type) {
        return EventRegistry.getInstance().hide(type);
    }

    public void onActivityCreated(@NonNull Activity activity) {
        LifecycleManager.instance.dispatchCreate();
    }

    /**
     * Starts a purchase of commodityId through PurchaseHelper; cb receives its status.
     */
    public void addDataListener(String commodityId, StatusCallback cb) {
        PurchaseHelper.INSTANCE.purchase(commodityId, cb);
    }

    public void initialize() {
        ReviewPrompt.showPrompt();
    }

    public void onActivityDestroyed(@NonNull Activity activity) {
        LifecycleManager.instance.dispatchStop();
    }

    public void trackEvent(String type, int index) {
        EventRegistry.getInstance().show(type, index, null);
    }

    public @NonNull String getVersion() {
        return RequestParams.getDeviceInfoJson();
    }

    /**
     * fromFacade is false, so multi-part events go through trackVarargs.
     */
    public boolean sendEvent(String event) {
        return dispatchEvent(event, false);
    }

    public void onActivityPaused(@NonNull Activity activity) {
        LifecycleManager.instance.dispatchDestroy();
    }

    /**
     * Called from InitProvider.onCreate; it must precede start, whose listener needs initState 1.
     */
    @SuppressLint("Range")
    public void initSdk(Context context) {
        String appGuid = "";
        ElapsedTimer.getInstance().start();
        // The remote config cache is reinitialised only when the cache version migration reports
        // true.
        if (AttributionCache.migrateCacheVersion(context.getApplicationContext())) {
            RemoteConfigLoader.initCache(context.getApplicationContext());
        }
        RequestParams.deviceUuid = DeviceInfo.getDeviceUuid(context);
        String afKey = "", taAppId = "";
        String taCallback = AppConfig.getSettingValue("10333");
        // If the package lookup throws, the three values stay empty. A missing metadata key can
        // make getString return null, which the log line below tolerates.
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            afKey = ai.metaData.getString(AppConfig.getSettingValue("10331"));
            taAppId = ai.metaData.getString(AppConfig.getSettingValue("10332"));
            appGuid = ai.metaData.getString(AppConfig.getSettingValue("10409"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initState.set(1);
        // A non-empty afKey is masked as "***"; a null or empty one is printed as it is.
        LogFacade.logObject(LogDefaults.TAG, String.format("afKey: %s taAppId: %s taCallback: %s",
                afKey == null || afKey.isEmpty() ? afKey : "***", taAppId, taCallback));

        // A restored cached attribution disables listening, and the cached result stands in for a
        // fresh one.
        trackerEnabled = !AttributionCache.restoreFromCache(context.getApplicationContext());

        // AppsFlyer is initialised in both branches with the enabled flag passed through; null
        // results are ignored.
        AppsFlyerTracker.INSTANCE.init(RequestParams.deviceUuid, afKey, trackerEnabled, new Function2<Map<String, ? extends Object>, Long, Unit>(){
            @MainThread
            @Override
            public Unit invoke(Map<String, ?> result, Long time) {
                if (result != null) {
                    // Both fields are written before reportAttribution so it can pick them if
                    // AppsFlyer is the chosen source.
                    afData = (Map<String, Object>) result;
                    afTimestamp = time;
                    reportAttribution(false);
                }
                return null;
            }
        });
        if (trackerEnabled) {
            //启动kochava
            final long startTime = System.currentTimeMillis();
            Tracker.configure(new Tracker.Configuration(context)
                    .setAppGuid(appGuid)
                    .setAttributionUpdateListener(new AttributionUpdateListener() {
                        @Override
                        public void onAttributionUpdated(@NonNull String attribution) {
                            LogFacade.logObject(LogDefaults.TAG + "-kochava", "onAttributionUpdated: " + attribution);
                            // Elapsed milliseconds since configure, stored as the Kochava
                            // timestamp.
                            long timestamp = System.currentTimeMillis() - startTime;
                            try {
                                Map<String, Object> data = new HashMap<>();
                                JSONObject object = new JSONObject(attribution);
                                // Fields are bracketed and joined; for example network "x" with no
                                // install_network gives "[x][Organic]".
                                String tracker = String.format("[%s]", object.optString("tracker", ""));
                                String network = String.format("[%s][%s]", object.optString("network", ""), object.optString("install_network", "Organic"));
                                String creative = String.format("[%s][%s][%s]",
                                        object.optString("creative_id",  ""),
                                        object.optString("install_creative", ""),
                                        object.optString("creative", ""));
                                String siteId = String.format("[%s][%s]", object.optString("site", ""), object.optString("install_site", ""));
                                String tier = object.optString("tier", "");
                                String campaign = object.optString("campaign", "");

                                LogFacade.logObject(LogDefaults.TAG + "-kochava", "onAttributionUpdated: campaign-install_network: "+ tracker +"-"+network);
                                // Map keys come from AppConfig settings, so they match whatever
                                // the cache reader expects.
                                data.put(AppConfig.getSettingValue("10157"), tracker);
                                data.put(AppConfig.getSettingValue("10158"), network);
                                data.put(AppConfig.getSettingValue("10421"), creative);
                                data.put(AppConfig.getSettingValue("10422"), siteId);
                                data.put(AppConfig.getSettingValue("10423"), tier);
                                data.put(AppConfig.getSettingValue("10424"), campaign);

                                // Set before reportAttribution so the Kochava branch can store it.
                                kochavaData = data;
                                kochavaTimestamp = timestamp;
                                reportAttribution(false);

                                // The raw attribution JSON is also routed as a tracking event.
                                EventTracker.instance.trackVarargs(TrackingKeys.attributionEvent,
                                        new String[]{TrackingKeys.attributionData}, attribution);
                            } catch (Exception e) {
                                // Malformed JSON lands here and leaves kochavaData unchanged.
                                LogFacade.logError(LogDefaults.TAG + "-kochava", e.getMessage());
                            }

                        }
                    })
                    .setLogLevel(LifecycleManager.instance.isDebuggable() ? 4 : 3));

            // 附加超时检测， 防止长时间无法返回归因信息
            AppExecutors.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    LogFacade.logWarn(LogDefaults.TAG + "-attribution", "attribution overtime in 10s");
                    resultReady.set(true);
                    reportAttribution(true);
                }
            }, 10 * 1000);
        } else {
            // Readiness is immediate because the cached result is used. This call fires the
            // listener only if start and the config already completed; otherwise the config result
            // triggers it later.
            resultReady.set(true);
            Tracker.configure(new Tracker.Configuration(context)
                    .setAppGuid(appGuid)
                    .setLogLevel(LifecycleManager.instance.isDebuggable() ? 4 : 3));
            reportAttribution(false);
        }
    }

    /**
     * Must run before getActivity, start or setupTracking, since activityRef has no value until
     * this line.
     */
    public void setActivity(Activity activity) {
        if (activity == null) {
            throw new ExceptionInInitializerError(AppConfig.getSettingValue("3055"));
        }
        LifecycleManager.instance.setActivity(activity);
        activityRef = new WeakReference<>(activity);
    }

    public void onActivityStopped(@NonNull Activity activity) {
        LifecycleManager.instance.dispatchStart();
    }

    /**
     * Wraps tier and size into a TierInfo for the registry.
     */
    public void trackEventWithPair(String type, int index, int tier, Pair<Integer, Integer> size) {
        EventRegistry.getInstance().show(type, index, new TierInfo(tier, size));
    }

    public boolean checkEvent(String type) {
        // Logs before and after the lookup, so a stuck call shows only the first line.
        LogFacade.logInfo(LogDefaults.TAG, AppConfig.getSettingValue("3061") + type);
        boolean result = EventRegistry.getInstance().isAvailable(type);
        LogFacade.logInfo(LogDefaults.TAG, AppConfig.getSettingValue("3061") + type + " " + result);
        return result;
    }

    public void setUserId(String userId) {
    }

    public @NonNull String getDeviceId() {
        return PurchaseHelper.INSTANCE.getGoodsJson();
    }

    /**
     * Only success true reaches listeners; a false call does nothing.
     */
    @Deprecated
    public void notifyListeners(boolean success, String message) {
        if (success) {
            for (StatusListener l : listeners) {
                l.onSuccess(success, message);
            }
        }
    }

    /**
     * Besides the lifecycle forward, it disconnects the purchase helper and releases the ad
     * dispatcher.
     */
    public void onActivityStarted(@NonNull Activity activity) {
        LifecycleManager.instance.dispatchRestart();
        PurchaseHelper.INSTANCE.disconnect();
        AdEventDispatcher.INSTANCE.release();
    }

    public void setCallback(StringCallback callback) {
        // A null argument keeps the existing callback.
        if (callback != null) {
            this.callback = callback;
        }
    }

    public void addListener(StatusListener listener) {
        listeners.add(listener);
    }

    /**
     * Records the setup time, passes the '|' parts of flag to the registry (for example "a|b"
     * gives {"a","b"}), and records whether the package named by a setting is installed.
     */
    public void setupTracking(@NonNull String flag, @NonNull BooleanCallback cb) {
        EventTracker.instance.trackVarargs(TrackingKeys.adSetupEvent, new String[]{TrackingKeys.adSetupTime},
                String.valueOf(System.currentTimeMillis()));
        String[] parts = flag.split("\\|");
        EventRegistry.getInstance().setup(getActivity(), parts, cb);

        boolean isAppInstalled = PackageInfos.isInstalled(getActivity(), AppConfig.getSettingValue("3060"));
        EventTracker.instance.trackVarargs(TrackingKeys.appInstalledEvent, new String[]{TrackingKeys.appInstalled},
                isAppInstalled ? "yes" : "no");
    }

    public void start(String deviceCode, @NonNull ResultListener cb) {
        // After completion, start only logs an error; the listener is not called again.
        if (initState.get() == 2) {
            LogFacade.logError(LogDefaults.TAG + AppConfig.getSettingValue("3056"),
                    AppConfig.getSettingValue("3058"));
            return;
        }
        EventTracker.instance.trackVarargs(TrackingKeys.startEvent, new String[]{TrackingKeys.startTime},
                System.currentTimeMillis());

        RemoteConfigLoader.loadConfig(LifecycleManager.appContext, new RemoteConfigLoader.ConfigCallback() {
            @Override
            @MainThread
            public void onResult(boolean success, String message, MatchState matchState) {
                if (success) {
                    LogFacade.logObject(LogDefaults.TAG, "onAttributionUpdated: isAfAttribution " + matchState.isMatched());
                    // A match selects AppsFlyer data; no match selects Kochava data.
                    afAttribution = new AtomicBoolean(matchState.isMatched());
                    reportAttribution(false);
                } else {
                    // On failure afAttribution stays null, so this path never fires the listener.
                    LogFacade.logError(LogDefaults.TAG + AppConfig.getSettingValue("3056"),
                            AppConfig.getSettingValue("3010") + message);
                }
            }
        });
        // Calling start again while in state 1 replaces the earlier pending listener.
        this.pendingCallback = cb;
        onActivityCreated(getActivity());
        AnalyticsManager.instance.startSession(deviceCode);
        FacebookAnalytics.INSTANCE.trackUser(RemoteConfigLoader.getValue(RemoteConfigLoader.facebookKey));
        AnalyticsManager.instance.requestPushToken();
        AdEventDispatcher.INSTANCE.attach(EventRegistry.getInstance(), RegistryOptions.create());
    }

    /**
     * Returns null once the weakly held activity has been collected.
     */
    public @NonNull Activity getActivity() {
        return activityRef.get();
    }

    public void onActivitySaveInstanceState(@NonNull Activity activity) {
        LifecycleManager.instance.dispatchPause();
    }

    /**
     * Expects "name|label|value|label|value". "buy|sku|a1|qty|2" gives labels {sku, qty} and
     * values {a1, "2"}. An even part count such as "buy|sku|a1|qty" overruns the arrays, is
     * caught, and returns false. "|" splits to zero parts and takes the error branch.
     */
    public boolean dispatchEvent(String raw, boolean fromFacade) {
        String[] parts = raw.split("\\|");
        if (parts.length == 1) {
            EventTracker.instance.trackWithFlag(fromFacade, parts[0]);
        } else if (parts.length > 1) {
            try {
                String[] labels = new String[(parts.length - 1) / 2];
                Object[] values = new Object[labels.length];
                for (int i = 1, idx = 0; i < parts.length; i += 2) {
                    labels[idx] = parts[i];
                    values[idx] = parts[i + 1];
                    idx++;
                }
                // fromFacade picks trackValues; otherwise trackVarargs is used.
                if (fromFacade) {
                    EventTracker.instance.trackValues(parts[0], labels, values);
                } else {
                    EventTracker.instance.trackVarargs(parts[0], labels, values);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogFacade.logError(LogDefaults.TAG, AppConfig.getSettingValue("3062") + e.getMessage());
                return false;
            }
        } else {
            LogFacade.logError(LogDefaults.TAG, String.format(AppConfig.getSettingValue("3063"), raw));
            return false;
        }
        return true;
    }

    public void notifyCallbacks(boolean success, int errorCode, String errorMessage) {
        // Reports 1 or 0 for success, then calls onFailure on every listener whatever the outcome.
        ResultReporter.report(success ? 1 : 0, errorCode, errorMessage);
        for (StatusListener l : listeners) {
            l.onFailure(success, errorMessage);
        }
    }

    public void fetchPayment(String orderId, @NonNull CompletionCallback cb) {
        PaymentBridge.INSTANCE.queryPayment(orderId, new Function3<Boolean, String, String, Unit>(){

            @Override
            public Unit invoke(Boolean success, String bizCode, String result) {
                // The query outcome is tracked before cb receives the result string.
                EventTracker.instance.trackVarargs(TrackingKeys.paymentQueryEvent,
                        new String[]{TrackingKeys.paymentQueryStatus, TrackingKeys.paymentQueryCode, TrackingKeys.paymentQueryResult},
                        success ? "success" : "faild", bizCode, result);
                cb.onComplete(success, result);
                return null;
            }
        });
    }

    public void onActivityResumed(@NonNull Activity activity) {
        LifecycleManager.instance.dispatchResume();
    }

    private AttributionManager() {
    }
}
