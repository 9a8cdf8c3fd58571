/*
 * Holds one current Activity and application Context and fans activity lifecycle events out to a
 * set of registered callbacks. initDebuggable sets appContext and caches the debuggable flag, and
 * activity must be assigned before addListener or any dispatch call reads it. Listeners live in a
 * HashSet, so adding one twice has no effect.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo

object LifecycleManager {
    @JvmField
    val instance = this


    lateinit var activity: Activity
    lateinit var appContext: Context

    private val listeners = HashSet<ActivityLifecycleCallback>()
    private var debuggable = false

    val isDebuggable get() = debuggable

    fun initDebuggable(context: Context): Boolean {
        appContext = context.applicationContext
        return try {
            // Kotlin's infix and binds tighter than !=, so this is (flags and FLAG_DEBUGGABLE) !=
            // 0.
            debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            debuggable
        } catch (exception: Exception) {
            // On failure the previously cached value is returned, which is false unless an earlier
            // call set it.
            debuggable
        }
    }

    // A newly added listener is immediately brought up to date with the current activity.
    fun addListener(callback: ActivityLifecycleCallback?) {
        // HashSet.add returns false for a duplicate, so an already registered callback is not
        // replayed.
        if (callback != null && listeners.add(callback)) {
            callback.onActivityCreated(activity)
            callback.onActivityStarted(activity)
        }
    }

    fun dispatchCreate() = listeners.forEach { it.onActivityCreated(activity) }
    fun dispatchStart() = listeners.forEach { it.onActivityStarted(activity) }
    fun dispatchResume() = listeners.forEach { it.onResume(activity) }
    fun dispatchPause() = listeners.forEach { it.onPause(activity) }
    fun dispatchStop() = listeners.forEach { it.onActivityStopped(activity) }
    fun dispatchDestroy() = listeners.forEach { it.onActivityDestroyed(activity) }
    /**
     * A restart is reported to listeners as another onActivityStarted.
     */
    fun dispatchRestart() = listeners.forEach { it.onActivityStarted(activity) }
}
