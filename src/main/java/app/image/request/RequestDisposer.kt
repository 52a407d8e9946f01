/*
 * Runs as a suspend function that drops the manager's tracked request: it cancels the job, passes
 * the target (only if it is an x_2) and then the observer to the lifecycle's c, and finally sets
 * requestInfo to null.
 */
package app.image.request

import androidx.lifecycle.x_2
import kotlinx.coroutines.CoroutineScope

public class RequestDisposer(private val manager: ViewRequestManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.requestInfo?.let { requestInfo ->
            requestInfo.job.cancel(null)
            val target = requestInfo.target
            val lifecycle = requestInfo.lifecycle
            if (target is x_2) lifecycle.c(target)
            lifecycle.c(requestInfo)
        }
        // This runs even when nothing was tracked, so the slot always ends up empty.
        manager.requestInfo = null
    }
}
