/*
 * Serves as a completion listener for a Deferred. A null throwable means success, so the value is
 * read and passed to complete. A CancellationException marks the callback cancelled. Any other
 * error goes to fail.
 */
package app.concurrent.futures

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

import futures.CameraXFutures

/**
 * Passes the outcome of [deferred] on to [callback]; on cancellation it cancels the
 * pending future and clears the callback's state.
 */
class DeferredCompletionHandler(
    private val callback: CameraXFutures.AsyncCallback<Any?>,
    private val deferred: Deferred<Any?>,
) : (Throwable?) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is CancellationException) {
                callback.cancelled = true
                val pending = callback.task
                // State is cleared only when a task exists and cancel(true) on its future returns
                // true. Otherwise cancelled stays true while result, task and pending are kept.
                if (pending != null && pending.future.cancel(true)) {
                    callback.result = null
                    callback.task = null
                    callback.pending = null
                }
            } else {
                callback.fail(throwable)
            }
        } else {
            // getCompleted only works on a finished Deferred, so this relies on being called after
            // completion.
            callback.complete(deferred.getCompleted())
        }
    }
}
