/*
 * Callback that dispatches received CustomerExtras through CustomerSync, then resumes the waiting
 * coroutine with the same value.
 */
package app.network2

import app.contacts.CustomerExtras

class ResumeWithResult(
    private val continuation: kotlinx.coroutines.CancellableContinuation<CustomerExtras>
) : (CustomerExtras) -> Unit {

    override fun invoke(customerExtras: CustomerExtras) {
        CustomerSync.dispatch(customerExtras)
        continuation.resumeWith(Result.success(customerExtras))
    }
}
