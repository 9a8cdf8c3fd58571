/*
 * Connects the app to the AppsFlyer SDK. init first attaches the device code under a configured
 * key as additional data. When tracking is enabled, it then registers a conversion listener that
 * hands attribution data and elapsed time to the caller's callback; otherwise it calls the
 * callback at once. In both cases init ends by starting the SDK. The shared initialized flag stops
 * the failure path from calling the callback after a success or after an earlier failure.
 */
package app.appsflyer

import android.content.Context

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

import app.callbacks.LifecycleManager
import app.config.AppConfig
import app.config.keys.EventTracker
import app.config.keys.TrackEvent
import app.logger.LogDefaults
import app.logger.output.LogFacade

import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

object AppsFlyerTracker {
    /**
     * Map key for the device code in init, read from config setting "4002".
     */
    private val KEY_ACCOUNT_ID = AppConfig.getSettingValue("4002")
    /**
     * Shared by every listener instance. Success sets it; failure only calls back if it can flip
     * it from false to true.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Built fresh by each init call with that call's start time. The callback gets the data map or
     * null, plus elapsed milliseconds.
     */
    class AppsFlyerConversionCallback(
        val startTime: Long,
        val callback: (Map<String, Any>?, Long) -> Unit
    ) : AppsFlyerConversionListener {

        // Deep-link attribution is only logged here; the caller's callback is never invoked.
        override fun onAppOpenAttribution(conversionData: Map<String?, String?>) {
            for (attr in conversionData.keys) {
                LogFacade.logDebug(
                    LogDefaults.TAG + "-appsflyer", "onAppOpenAttribution attribute: " + attr + " = " + conversionData[attr]
                )
            }
        }

        override fun onAttributionFailure(errorMessage: String) {
            LogFacade.logError(LogDefaults.TAG + "-appsflyer", "error onAttributionFailure : $errorMessage")
        }

        override fun onConversionDataFail(errorMessage: String) {
            LogFacade.logError(LogDefaults.TAG + "-appsflyer", "error getting conversion data: $errorMessage")
            // The error text is sent as the single parameter of the error tracking event.
            EventTracker.instance.trackVarargs(
                TrackEvent.AF_APPSFLYER_ERROR,
                arrayOf(TrackEvent.AF_APPSFLYER_ERROR_PARAM1),
                " errorMessage:$errorMessage"
            )
            // This lets the failure report null and 0 at most once, and never after a success.
            if (initialized.compareAndSet(false, true)) {
                callback(null, 0L)
            }
        }

        override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            for (attr in conversionData.keys) {
                LogFacade.logInfo(
                    LogDefaults.TAG + "-appsflyer",
                    "onConversionDataSuccess attribute: " + attr + " = " + conversionData[attr]
                )
            }
            EventTracker.instance.trackVarargs(
                TrackEvent.SDK_INIT_SUCCESS,
                arrayOf(TrackEvent.SDK_INIT_SUCCESS_PARAM1),
                System.currentTimeMillis().toString()
            )
            // Elapsed milliseconds since init registered the listener; for example, a start at
            // 1000 and data at 3500 gives 2500.
            val endTime = System.currentTimeMillis() - startTime
            // The callback runs before the flag is set; setting the flag then keeps any later
            // failure from calling back with null.
            callback(conversionData, endTime)
            initialized.set(true)
            // Removing the listener after the first success stops further conversion callbacks.
            AppsFlyerLib.getInstance().unregisterConversionListener()
        }
    }

    /**
     * Only logs the outcome of start; nothing else depends on it.
     */
    class AppsFlyerStartListener : AppsFlyerRequestListener {
        override fun onError(errorCode: Int, message: String) {
            LogFacade.logError(LogDefaults.TAG, "-appsflyer-error: $message")
        }

        override fun onSuccess() {
            LogFacade.logInfo(LogDefaults.TAG, "-appsflyer-start: onSuccess")
        }
    }

    fun startSdk(application: Context, appsflyerKey: String) {
        AppsFlyerLib.getInstance().start(application, appsflyerKey, AppsFlyerStartListener())
    }

    fun init(deviceCode: String, appsflyerKey: String, trackerEnabled: Boolean, callback: (Map<String, Any>?, Long) -> Unit) {
        // SDK debug logging follows the app's debuggable flag.
        AppsFlyerLib.getInstance().setDebugLog(LifecycleManager.instance.isDebuggable)
        val application = LifecycleManager.instance.appContext
        val map = HashMap<String, Any>()
        map[KEY_ACCOUNT_ID] = deviceCode
        // The account data is set before init and start are called below.
        AppsFlyerLib.getInstance().setAdditionalData(map)

        if (trackerEnabled) {
            val start = System.currentTimeMillis()
            AppsFlyerLib.getInstance().init(appsflyerKey, AppsFlyerConversionCallback(start, callback), application)

            // The device code also serves as the customer ID.
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(deviceCode, application)
        } else {
            // Restored from the cache: the callback fires at once with null data and 0 ms, and no
            // conversion listener is registered. The SDK is still started below.
            callback(null, 0L)
        }

        startSdk(application, appsflyerKey);
    }

    /**
     * Any exception from logEvent is printed and swallowed, so callers never see a failure.
     */
    fun trackEvent(context: Context?, eventName: String?, eventValues: Map<String, Any>?) {
        try {
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
