/*
 * Error path paired with ClearDataCallback: records the throwable as non-fatal, then hands it to
 * the callback as a failure.
 */
package app.account

class ErrorResultCallback(
    private val callback: (Result<Unit>) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AccountStore.exceptionManager.recordNonFatal(throwable)
        callback(Result.failure(throwable))
    }
}
