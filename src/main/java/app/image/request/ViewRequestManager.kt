/*
 * Tracks the request bound to one view and reacts to attach and detach events. startRequest either
 * reuses the current ViewDeferredRequest with a new deferred, or cancels the stored job and
 * records a fresh one. Attaching re-enqueues the tracked request and sets restartPending, so the
 * next main-thread startRequest reuses the existing request. Detaching cancels the tracked job and
 * passes target and observer to the lifecycle's c, but keeps requestInfo.
 */
package app.image.request

import android.os.Looper
import android.view.View
import androidx.lifecycle.x_2
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

public class ViewRequestManager(
    val view: View,
) : View.OnAttachStateChangeListener {

    var requestInfo: ViewTargetRequestObserver? = null

    var currentRequest: ViewDeferredRequest? = null
    var job: Job? = null
    var restartPending = false

    /**
     * It is synchronized so that reading and clearing restartPending happens atomically with the
     * reuse decision.
     */
    @Synchronized
    fun startRequest(deferred: Deferred<Result2>): ViewDeferredRequest {
        val currentRequest = currentRequest
        // Reuse the current request when the view was just reattached on the main thread.
        if (currentRequest != null && Looper.myLooper() == Looper.getMainLooper() && restartPending) {
            restartPending = false
            currentRequest.deferred = deferred
            return currentRequest
        }
        job?.cancel(null)
        job = null

        return ViewDeferredRequest(view, deferred).also { this.currentRequest = it }
    }

    override fun onViewAttachedToWindow(v: View) {
        val requestInfo = requestInfo ?: return
        restartPending = true
        requestInfo.request.enqueue(requestInfo.listener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        requestInfo?.let { requestInfo ->
            requestInfo.job.cancel(null)
            val target = requestInfo.target
            val lifecycle = requestInfo.lifecycle
            if (target is x_2) lifecycle.c(target)
            lifecycle.c(requestInfo)
        }
    }
}
