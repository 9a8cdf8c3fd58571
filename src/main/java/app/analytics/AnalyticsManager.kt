/*
 * Wraps Firebase Analytics, Crashlytics and Messaging behind one singleton. setup must run first:
 * it stores the FirebaseAnalytics instance, and until then logEvent and setUserProperty log an
 * error and drop their input. startSession sends an app_info event with the package, version and
 * device code. It then loads a property file from the cache directory and hands five reporters to
 * a background thread through InitRunnable. requestPushToken is independent and only logs the
 * token through TokenLogger.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.analytics2.BaseReporter
import app.analytics2.CountryReporter
import app.analytics2.InstallDateReporter
import app.analytics2.InstallDaysReporter
import app.analytics2.UserReporter
import app.analytics2.VersionReporter
import app.callbacks.AppExecutors
import app.callbacks.LifecycleManager
import app.config.keys.ApiKeys
import app.logger.LogDefaults
import app.logger.output.LogFacade
import app.overlay.PackageInfos
import app.overlay.FileUtils
import app.overlay.PropertyFiles
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayList

object AnalyticsManager {
    @JvmField
    val instance = this

    /**
     * Null until setup runs. ensureInitialized checks it, so calls made earlier are dropped with
     * an error log instead of throwing.
     */
    private var analytics: FirebaseAnalytics? = null

    fun setup(context: Context?, enableCrashlytics: Boolean) {
        // A null context makes the !! throw here, before Firebase is initialized or Crashlytics is
        // configured.
        analytics = FirebaseAnalytics.getInstance(context!!)
        FirebaseApp.initializeApp(LifecycleManager.appContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enableCrashlytics)
    }

    fun setUserProperty(propertyName: String?, value: String?) {
        if (ensureInitialized()) {
            analytics!!.setUserProperty(propertyName!!, value)
        }
    }

    private fun ensureInitialized(): Boolean {
        if (analytics == null) {
            LogFacade.logError(LogDefaults.TAG, "checkNotNull:FirebaseAnalytics is null, please call init first")
            return false
        }
        return true
    }

    /**
     * The lock is the object itself, so logEvent calls from several threads run one at a time.
     */
    @Synchronized
    fun logEvent(eventName: String?, params: Bundle?) {
        if (ensureInitialized()) {
            analytics!!.logEvent(eventName!!, params)
        }
    }

    fun requestPushToken() {
        val messaging = FirebaseMessaging.getInstance()
        // The token arrives asynchronously, after this method has returned.
        messaging.token.addOnCompleteListener(TokenLogger)
    }

    fun startSession(deviceCode: String) {
        val propertiesPath = FileUtils.getCacheDirectory(LifecycleManager.appContext).absolutePath + ApiKeys.KEY_A
        val packageName = LifecycleManager.appContext.packageName
        val versionName: String? = PackageInfos.getVersionName(LifecycleManager.appContext)
        val params = Bundle()
        params.putString("package_name", packageName)
        params.putString("version_name", versionName)
        params.putString("device_code", deviceCode)
        logEvent("app_info", params)
        // This load happens on the calling thread and finishes before the reporters are queued
        // below.
        PropertyFiles.loadProperties(propertiesPath)
        val list: MutableList<BaseReporter> = ArrayList<BaseReporter>()
        list.add(InstallDateReporter())
        list.add(VersionReporter())
        list.add(CountryReporter())
        list.add(UserReporter())
        list.add(InstallDaysReporter())
        // InitRunnable runs the reporters one after another in the order added, starting with
        // InstallDateReporter.
        AppExecutors.runInBackground(InitRunnable(list))
    }
}
