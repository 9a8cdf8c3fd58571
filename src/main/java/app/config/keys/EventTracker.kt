/*
 * Turns app events into a Bundle plus a parallel map and hands them, with a useKochava flag, to
 * the externally assigned doOnTrack. Each public method funnels into dispatch. dispatch logs the
 * event in debug builds and then invokes doOnTrack, so doOnTrack must be assigned before the first
 * call or the lateinit access throws. The two key/value methods differ only in the flag they pass
 * and in accepting null values.
 */
package app.config.keys

import android.os.Bundle
import app.callbacks.LifecycleManager
import app.config.AppConfig
import app.logger.LogDefaults
import app.logger.output.LogFacade

object EventTracker {
    @JvmField
    val instance = this

    // 事件回调，需在使用前由外部赋值
    lateinit var doOnTrack: (Boolean, String, Bundle?, HashMap<String?, Any?>?) -> Unit

    /**
     * Sends the event with useKochava false and no params.
     */
    fun track(event: String) {
        dispatch(false, event, null, null)
    }

    fun trackWithFlag(useKochava: Boolean, event: String) {
        dispatch(useKochava, event, null, null)
    }

    /**
     * Keys and values are paired by index. If the lengths differ, the event is still sent, with no
     * params and useKochava true.
     */
    fun trackValues(event: String, keys: Array<String>, values: Array<Any>) {
        if (keys.size != values.size) {
            dispatch(true, event, null, null)
            return
        }
        val params = Bundle()
        // safeParams takes every value, including types the Bundle branch skips. For example, a
        // Char lands only in this map.
        val safeParams: HashMap<String?, Any?> = HashMap<String?, Any?>()
        try {
            // Sizes were checked equal above, so keys[i] is always in range.
            for (i in values.indices) {
                val key = keys[i]
                val value = values[i]
                when (value) {
                    is String -> params.putString(key, value)
                    is Int -> params.putInt(key, value)
                    is Boolean -> params.putBoolean(key, value)
                    is Long -> params.putLong(key, value)
                    is Double -> params.putDouble(key, value)
                    is Float -> params.putFloat(key, value)
                }
                // A repeated key overwrites the earlier value in both the Bundle and the map.
                safeParams[key] = value
            }
        } catch (ex: Exception) {
            // An exception stops the loop, and the params filled so far are still dispatched.
            LogFacade.logError(LogDefaults.TAG, AppConfig.getSettingValue("10190") + ex.message)
            ex.printStackTrace()
        }
        dispatch(true, event, params, safeParams)
    }

    /**
     * Works like trackValues but always passes useKochava false and accepts nulls. A null goes only
     * into safeParams.
     */
    @JvmStatic
    fun trackVarargs(event: String, keys: Array<String>, vararg values: Any?) {
        if (keys.size != values.size) {
            dispatch(false, event, null, null)
            return
        }
        val params = Bundle()
        val safeParams: HashMap<String?, Any?> = HashMap<String?, Any?>()
        try {
            for (i in values.indices) {
                val key = keys[i]
                val value = values[i]
                when (value) {
                    is String -> params.putString(key, value)
                    is Int -> params.putInt(key, value)
                    is Boolean -> params.putBoolean(key, value)
                    is Long -> params.putLong(key, value)
                    is Double -> params.putDouble(key, value)
                    is Float -> params.putFloat(key, value)
                }
                // Null values and unlisted types still reach safeParams, so the map can hold keys
                // the Bundle lacks.
                safeParams[key] = value
            }
        } catch (ex: Exception) {
            LogFacade.logError(LogDefaults.TAG, AppConfig.getSettingValue("10190") + ex.message)
            ex.printStackTrace()
        }
        dispatch(false, event, params, safeParams)
    }

    // 调试模式下打印事件及参数，然后交给 doOnTrack 处理
    private fun dispatch(useKochava: Boolean, event: String, params: Bundle?, safeParams: HashMap<String?, Any?>?) {
        // The log is built only in debuggable builds, so release builds skip the Bundle iteration.
        if (LifecycleManager.isDebuggable) {
            val eventBuilder = StringBuilder(event + ":")
            if (params != null) {
                // Only values are appended, not keys. Event "buy" with count=5 logs as "buy: [5]".
                for (i in params.keySet()) eventBuilder.append(" [").append(params.getSerializable(i)).append("]")
            }
            val eventLog = eventBuilder.toString()
            LogFacade.logDebug(LogDefaults.EVENT_TAG, eventLog)
        }
        // useKochava is passed through unchanged.
        doOnTrack(useKochava, event, params, safeParams)
    }

}
