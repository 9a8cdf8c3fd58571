/*
 * Shows the Play in-app review at most cap times. The cap and the count of prompts shown so far
 * are read from shared preferences. When the count is below the cap, it shows a spinner overlay,
 * requests review info, removes the overlay and launches the review flow. The stored count rises
 * as soon as the prompt is attempted, whatever the flow later returns. Once the cap is reached, it
 * only logs a debug message.
 */
package app.review

import android.widget.Toast
import app.callbacks.LifecycleManager
import app.config.AppConfig
import app.logger.LogDefaults
import app.logger.output.LogFacade
import app.net.ApiEndpoints
import app.overlay.SharedPrefs
import app.overlay.SpinnerOverlay
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

object ReviewPrompt {
    // 已展示次数未达上限时弹出应用内评价，并累加展示次数
    @JvmStatic
    fun showPrompt() {
        val activity = LifecycleManager.activity
        // Defaults are cap 1 and shown 0, so the first call prompts and stores 1. The next call
        // sees 1 < 1 as false and stops.
        val cap = SharedPrefs.getIntOr(activity, ApiEndpoints.prefsName, ApiEndpoints.reviewCapKey, 1)
        val shown = SharedPrefs.getIntOr(activity, ApiEndpoints.prefsName, ApiEndpoints.reviewCountKey, 0)
        
        LogFacade.logDebug(LogDefaults.TAG, String.format(AppConfig.getSettingValue("3064"), cap, shown))
        if (shown < cap) {
            SpinnerOverlay.show(activity) { windowManager, layout ->
                val manager = ReviewManagerFactory.create(activity)
                manager.requestReviewFlow().addOnCompleteListener(object : OnCompleteListener<ReviewInfo> {
                    override fun onComplete(task: Task<ReviewInfo>) {
                        // The overlay is removed before branching, so it goes away on both success
                        // and failure. The attached check avoids removing a view that is already
                        // detached.
                        if (layout.isAttachedToWindow()) windowManager.removeView(layout)

                        if (task.isSuccessful()) {
                            val reviewInfo = task.getResult()
                            manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(object :
                                OnCompleteListener<Void> {
                                override fun onComplete(task: Task<Void>) {
                                    // The toast appears only in debuggable builds and shows the
                                    // task's exception, which is null when the flow ended
                                    // normally.
                                    if (LifecycleManager.isDebuggable) Toast.makeText(
                                        activity,
                                        AppConfig.getSettingValue("3065") + task.exception,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            })
                        } else {
                            val errMsg = task.exception?.message
                            // errMsg may be null when the task carries no exception message.
                            Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
            // The count is written when this branch runs, without waiting for the review request,
            // so a failed request still uses up one prompt.
            SharedPrefs.putInt(activity, ApiEndpoints.prefsName, ApiEndpoints.reviewCountKey, shown + 1)
        } else {
            LogFacade.logDebug(LogDefaults.TAG, AppConfig.getSettingValue("3066"))
        }
    }
}
