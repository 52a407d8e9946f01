@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orders4

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes fetchOrderIds after it suspends. The result and label fields carry its state between
 * entries.
 */
internal class ResumeLoadOrdersContinuation(@JvmField val model: OrdersModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keep the raw result and flag the resumed call before re-entering the suspending function.
        this.result = result.value
        label = (label) or Int.MIN_VALUE
        return model.fetchOrderIds(orderIdKey = null, cursor = null, continuation = this)
    }
}
