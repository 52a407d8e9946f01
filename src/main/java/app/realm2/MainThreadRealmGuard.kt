/*
 * Reports Realm use on the Android main thread without throwing, by comparing the current thread
 * with the main looper's thread. On a match it builds two marker exceptions from the thread's live
 * stack. One has its first six frames dropped and is logged as a warning. The other keeps the full
 * stack and is recorded as a non-fatal.
 */
package app.realm2

import android.os.Looper
import com.ecwid.android.utils.NonFatalExceptionsManager
import com.ecwid.android.utils.WorkingWithRealmInMainThreadException
import logging.Logger2

class MainThreadRealmGuard(
    private val logger: Logger2?
) {

    private val dispatchers = AppDispatchers
    private val nonFatalExceptions = NonFatalExceptionsManager

    fun assertNotOnMainThread() {
        val currentThead = Thread.currentThread()
        val mainThread = Looper.getMainLooper().thread
        if (mainThread == currentThead) {
            val fatalSample = WorkingWithRealmInMainThreadException()
            trimStackTrace(
                fatalSample,
                currentThead,
                skippedFrames = 6
            )

            val nonFatalSample = WorkingWithRealmInMainThreadException()
            trimStackTrace(
                nonFatalSample,
                currentThead,
                skippedFrames = null
            )

            // With a null logger the warning is skipped, but the non-fatal is still recorded.
            logger?.warn(fatalSample.stackTraceToString())

            nonFatalExceptions.recordNonFatal(nonFatalSample)
        }
    }

    companion object {
        fun trimStackTrace(
            throwable: WorkingWithRealmInMainThreadException,
            thisThread: Thread,
            skippedFrames: Int?
        ) {
            val threadStack = thisThread.stackTrace
            // A null skippedFrames keeps the whole stack; otherwise drop removes that many leading
            // frames, and a count larger than the stack leaves an empty trace.
            throwable.stackTrace = if (skippedFrames == null) {
                threadStack
            } else {
                val trimmedStack = threadStack
                    .drop(skippedFrames)
                trimmedStack.toTypedArray()
            }
        }
    }

}
