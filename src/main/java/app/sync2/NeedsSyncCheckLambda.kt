/*
 * Decides whether a full sync is needed. It returns true when the local date is unset, and
 * otherwise only when the stored coupon count is zero.
 */
package app.sync2

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class NeedsSyncCheckLambda(private val parent: SyncParams) : Function0<Boolean> {
    override fun invoke(): Boolean {
        if (parent.localDateUnset) {
            return true
        } else {
            // Blocks on the coupon count read through ReadStorageCoroutine.
            val countVal = runBlocking(EmptyCoroutineContext) { ReadStorageCoroutine().run() }
            return countVal == 0L
        }
    }
}
