/*
 * Sets the Facebook application ID from the key, initialises the SDK and activates app-event
 * logging on the app context; an empty key skips all three steps.
 */
package app.facebook

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

import app.callbacks.LifecycleManager

object FacebookAnalytics {
    fun trackUser(key: String) {
        if (key.isNotEmpty()) {
            FacebookSdk.setApplicationId(key)
            FacebookSdk.sdkInitialize(LifecycleManager.instance.appContext)
            AppEventsLogger.activateApp(LifecycleManager.instance.appContext)
        }
    }
}
