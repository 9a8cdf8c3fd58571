/*
 * Receives the push-token task result and logs the token at info level, only when the task
 * succeeded. Failures are ignored.
 */
package app.analytics

import app.logger.LogDefaults
import app.logger.output.LogFacade
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

internal object TokenLogger : OnCompleteListener<String?> {
    override fun onComplete(task: Task<String?>) {
        if (task.isSuccessful()) {
            val token = task.getResult()
            LogFacade.logInfo(LogDefaults.TAG, " messaging token:" + token)
        }
    }
}
