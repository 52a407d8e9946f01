/*
 * Runs a function at most once per interval. The time check and update happen under a lock, but
 * the call happens outside it, so a slow function does not hold other callers. throttleAsync does
 * the same on the io scheduler.
 */
package app.core2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class Throttler @JvmOverloads constructor(
    private val intervalMillis: Long,
    private var lastRunTime: Long = 0
) {
    private val lock = Any()

    fun throttle(function: () -> Unit) {
        var run = false
        synchronized(lock) {
            val now = System.currentTimeMillis()
            val lastRun = lastRunTime
            // The comparison is strictly greater: with interval 1000 and last run 5000, a call at
            // 6000 is skipped and one at 6001 runs.
            run = now - lastRun > intervalMillis
            if (run) {
                lastRunTime = now
            }
        }
        if (run) {
            function()
        }
    }

    fun throttleAsync(function: () -> Unit) {
        Single.fromCallable { throttle(function) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnitCallback, IgnoreThrowable)
    }
}
