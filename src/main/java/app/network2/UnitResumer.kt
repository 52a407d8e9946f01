/*
 * Callback that resumes a waiting coroutine with Unit once a Customer arrives, ignoring the
 * customer itself.
 */
package app.network2

import app.contacts.Customer

class UnitResumer(
    private val continuation: kotlinx.coroutines.CancellableContinuation<Unit>
) : (Customer) -> Unit {

    override fun invoke(customer: Customer) {
        continuation.resumeWith(Result.success(Unit))
    }
}
