package app.status2

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation(
    val repository: ApplicationStatusRepository,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumed call, so the repository method continues from its saved
        // label instead of starting afresh.
        this.label = this.label or Int.MIN_VALUE
        val outcome = repository.loadStatusWithPayments(this)
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // The call hands back the bare value of a Result, so it is wrapped again here
        return Result.success(outcome)
    }
}
