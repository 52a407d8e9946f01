/*
 * Delegates every ClosableDispatcher member to the wrapped dispatcher except close, which releases
 * the value obtained at construction before it closes the delegate. The constructor blocks its
 * calling thread until q_2.a returns on the delegate's dispatcher.
 */
package app.dispatch

import io.realm.kotlin.internal.interop.q_2
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class ScopedRealm(
    @JvmField val delegate: ClosableDispatcher
) : ClosableDispatcher by delegate {
    // Created on the delegate's dispatcher and released together with it.
    private val realmPointer = runBlocking(EmptyCoroutineContext) {
        withContext(delegate.dispatcher) {
            q_2.a(delegate.dispatcher)
        }
    }

    override fun close() {
        realmPointer.release()
        delegate.close()
    }
}
