/*
 * Keeps pager.load's state across a suspension in public fields that load can fill. On resume it
 * stores the result, sets the sign bit of stateBits and calls pager.load again, with null and zero
 * arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RefreshContinuation(
    private val pager: Pager<Any>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var pagerRef: Pager<Any>? = null
    var pages: List<Any?>? = null
    var prependState: LoadState? = null
    var appendState: LoadState? = null
    var loadParams: PagingRequest? = null
    var loadType: LoadType? = null
    var loadIndex: Int = 0
    var pageCount: Int = 0
    var fromRefresh: Boolean = false
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result throws here, and load is not re-entered.
        this.result = result.getOrThrow()
        // Flags the continuation as resumed before re-entering the load
        this.stateBits = stateBits or Integer.MIN_VALUE
        return pager.load(null, 0, 0, false, null, null, null, this)
    }
}
