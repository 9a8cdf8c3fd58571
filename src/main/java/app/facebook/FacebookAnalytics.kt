package app.facebook

import com.facebook.appevents.x_2
import com.facebook.g_2

import app.callbacks.LifecycleManager

object FacebookAnalytics {
    fun trackUser(key: String) {
        // An empty key skips all three calls.
        if (key.isNotEmpty()) {
            g_2.ix(key)
            g_2.ei(LifecycleManager.instance.appContext)
            x_2.g(LifecycleManager.instance.appContext)
        }
    }
}
