/*
 * Runs each reporter in list order with the application context, on whichever thread executes it.
 */
package app.analytics

import app.analytics2.BaseReporter
import app.callbacks.LifecycleManager

internal class InitRunnable(private val list: MutableList<BaseReporter>) : Runnable {
    override fun run() {
        for (reporter in list) reporter.report(LifecycleManager.appContext)
    }
}
