@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orders4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes hasPendingSync after it suspends. On each resume the label keeps its suspension point
 * and gets its sign bit set.
 */
internal class ResumeLoadContinuation(@JvmField val model: OrdersModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result and flag the resumed call before re-entering the suspending function.
        this.result = result.value
        label = (label) or Int.MIN_VALUE
        return model.hasPendingSync(this)
    }
}
