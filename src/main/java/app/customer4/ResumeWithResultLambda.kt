/*
 * Resumes the waiting coroutine with the customer, which may be null, wrapped in a successful
 * inner Result.
 */
package app.customer4

import app.contacts.Customer
import kotlinx.coroutines.CancellableContinuation

class ResumeWithResultLambda(
    private val continuation: CancellableContinuation<Result<Customer?>>
) : (Customer?) -> Unit {

    override fun invoke(p1: Customer?) {
        continuation.resumeWith(Result.success(Result.success(p1)))
    }

}
