/*
 * Holds the saved locals, step counter and last result of a suspended SessionRunner.runSession
 * call; invokeSuspend stores the result and re-enters runSession with this same object.
 */
package app.session

import kotlinx.coroutines.sync.Mutex

internal class SessionStateContinuation(private val owner: SessionRunner) {
    var target: SessionProvider.SessionTarget? = null
    var iterator: Iterator<*>? = null
    var results: Map<*, *>? = null
    var mutex: Mutex? = null
    var pending: Map<*, *>? = null
    var value: Any? = null
    var suspendResult: Any? = null

    var state: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        suspendResult = result
        // The sign bit flags the call as a resumption
        state = state or Int.MIN_VALUE
        return owner.runSession(this)
    }
}
